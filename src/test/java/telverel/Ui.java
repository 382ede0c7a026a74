package telverel;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helpers: a fresh database, the screens' private fields, work on the event thread with its
 * dialogs answered, and SQL with parameters.
 */
final class Ui {

    interface Action {
        void run() throws Exception;
    }

    /**
     * Points the program at a new database file; each test class runs in its own JVM.
     */
    static void freshDatabase(Path dir) {
        System.setProperty("telverel.db", dir.resolve("shop.accdb").toString());
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object screen, String name) {
        try {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(screen);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    /**
     * Runs the action on the event thread, answering any dialog, and rethrows what it threw.
     */
    static void onEdt(Action action) throws Exception {
        answering(null, action);
    }

    /**
     * Runs the action on the event thread while every dialog it opens is answered: Yes or OK,
     * the given text in an input dialog, and the first button of a screen's own dialog. Returns
     * the messages of the option panes, in order.
     */
    static List<String> answering(String input, Action action) throws Exception {
        List<String> messages = Collections.synchronizedList(new ArrayList<String>());
        Thread answerer = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                SwingUtilities.invokeLater(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            answer((JDialog) w, input, messages);
                        }
                    }
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        answerer.start();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    action.run();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            });
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause() instanceof RuntimeException && ex.getCause().getCause() != null
                    ? ex.getCause().getCause() : ex.getCause();
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw (Exception) cause;
        } finally {
            answerer.interrupt();
            answerer.join();
        }
        return messages;
    }

    private static void answer(JDialog dialog, String input, List<String> messages) {
        for (Component c : dialog.getContentPane().getComponents()) {
            if (c instanceof JOptionPane) {
                JOptionPane pane = (JOptionPane) c;
                messages.add(String.valueOf(pane.getMessage()));
                if (pane.getWantsInput()) {
                    pane.setInputValue(input);
                }
                pane.setValue(JOptionPane.OK_OPTION);
                return;
            }
            if (c instanceof JButton) {
                ((JButton) c).doClick();
                return;
            }
        }
    }

    /**
     * Picks an item on a sale screen the way typing its name does, sets the unit (null keeps the
     * item's rate unit), quantity and discount (null keeps the item's), then adds the line.
     */
    static boolean addLine(Object screen, String item, String unit, String qty, String discount, String discountType) throws Exception {
        ((JTextField) field(screen, "ItemNameTf")).setText(item);
        screen.getClass().getMethod("setItemByItemName").invoke(screen);
        if (unit != null) {
            ((JComboBox<?>) field(screen, "UnitCb")).setSelectedItem(unit);
        }
        ((JTextField) field(screen, "QtyTf")).setText(qty);
        if (discount != null) {
            ((JTextField) field(screen, "DiscountTf")).setText(discount);
            ((JComboBox<?>) field(screen, "DiscountCb")).setSelectedItem(discountType);
        }
        return (Boolean) screen.getClass().getMethod("setInTable").invoke(screen);
    }

    /**
     * Sets a report's dates, runs its Show and waits for the rows it loads. Returns what it said.
     */
    static List<String> show(Object report, String from, String to) throws Exception {
        return answering(null, () -> {
            setText(report, "jFormattedTextField1", from);
            setText(report, "jFormattedTextField2", to);
            assertTrue((Boolean) report.getClass().getMethod("showdata").invoke(report));
        });
    }

    /**
     * A report's seven totals, from goods amount to net amount.
     */
    static List<String> totals(Object report) {
        return List.of(text(report, "jLabel8"), text(report, "jLabel7"), text(report, "jLabel6"), text(report, "jLabel5"), text(report, "jLabel4"),
                text(report, "jLabel9"), text(report, "jLabel10"));
    }

    /**
     * What a sale screen says to the lines it must refuse, in the order refusedLines tries them.
     */
    static final List<String> REFUSALS = List.of("Error! Invalid Bill date found.", "Sorry! No item in your list.", "Error! Enter quantity.",
            "Error! Invalid quantity found.", "Error! Enter sale rate.", "Error! Invalid sale rate found.", "Sorry! First you set HSN code.");

    /**
     * Tries on new screens the lines a sale screen must refuse: an invalid bill date, no item, a
     * blank or invalid quantity or rate, and, with the HSN setting on, an item without HSN.
     * Returns the messages shown.
     */
    static List<String> refusedLines(Callable<Object> newScreen) throws Exception {
        insert("master_item", "LOOSE TEA", "", "GROCERY", 300, "kg", 0, 0, 0, 0, 0, 0, "", "%", "", 5);
        Object s = newScreen.call();
        List<String> said = answering(null, () -> {
            setText(s, "billDateTf", "31-02-2026");
            assertFalse(addLine(s, "SUGAR", null, "1", null, null));
            setText(s, "billDateTf", "17-12-2026");
            assertFalse(addLine(s, "NO SUCH ITEM", null, "1", null, null));
            assertFalse(addLine(s, "SUGAR", null, "", null, null));
            assertFalse(addLine(s, "SUGAR", null, "2 ", null, null));
            setText(s, "ItemNameTf", "SUGAR");
            s.getClass().getMethod("setItemByItemName").invoke(s);
            setText(s, "MrpTf", "");
            assertFalse((Boolean) s.getClass().getMethod("setInTable").invoke(s));
            setText(s, "MrpTf", "8o");
            assertFalse((Boolean) s.getClass().getMethod("setInTable").invoke(s));
        });
        update("update setting_details set field_value='true' where for_order=18");
        Object strict = newScreen.call();
        said.addAll(answering(null, () -> assertFalse(addLine(strict, "LOOSE TEA", null, "1", null, null))));
        update("update setting_details set field_value='false' where for_order=18");
        return said;
    }

    static void setText(Object screen, String name, String text) {
        ((JTextComponent) field(screen, name)).setText(text);
    }

    static String text(Object screen, String name) {
        Object c = field(screen, name);
        return c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText();
    }

    /**
     * Rows of a select as text, values given as parameters.
     */
    static List<List<String>> rows(String qry, Object... values) throws Exception {
        List<List<String>> rows = new ArrayList<List<String>>();
        try (PreparedStatement ps = Utility.getConnection().prepareStatement(qry)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ResultSet rs = ps.executeQuery();
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                List<String> row = new ArrayList<String>();
                for (int i = 1; i <= n; i++) {
                    row.add(rs.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Runs an insert or update, values given as parameters.
     */
    static void update(String qry, Object... values) throws Exception {
        try (PreparedStatement ps = Utility.getConnection().prepareStatement(qry)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    static void insert(String table, Object... values) throws Exception {
        update("insert into " + table + " values(?" + ", ?".repeat(values.length - 1) + ")", values);
    }

    /**
     * The two items the sale tests sell: sugar at 80 per kg with 5 % GST, and soap at 25 per pc
     * (120 a pkt of 5, 1100 a box of 10 pkt) with Rs. 2 off a unit and 18 % GST.
     */
    static void items() throws Exception {
        insert("master_item", "SUGAR", "8901001", "GROCERY", 80, "kg", 0, 0, 0, 0, 0, 0, "", "%", "1701", 5);
        insert("master_item", "SOAP", "8902002", "BATH", 25, "pc", 120, 1100, 0, 5, 10, 0, "2", "Rs", "3401", 18);
    }
}
