/*
 * Checks the daily cash sale report against three cash bills stored once for the whole class: one
 * left at the sale screen's starting date, one dated 01-12-2026 and one dated 03-12-2026. The
 * single test shows date ranges and reads the seven totals. It then opens a bill through the
 * popup's Edit and tries the popup's Delete, which refuses first and removes second.
 */
package telverel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telverel.Ui.addLine;
import static telverel.Ui.field;
import static telverel.Ui.rows;
import static telverel.Ui.text;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The daily cash sale report.
 */
class CashReportTest {

    /**
     * Bill numbers of the bills dated 01-12-2026 and 03-12-2026, read from the screen after each
     * is stored.
     */
    static String first;
    static String second;

    @BeforeAll
    static void bills(@TempDir Path dir) throws Exception {
        Ui.freshDatabase(dir);
        Ui.items();
        String[] billno = new String[2];
        // clearScreen between bills starts a new bill on the same screen. No save is called in
        // this class, yet the later queries find the bills, so they are stored as addLine adds
        // their lines.
        Ui.onEdt(() -> {
            SaleMake s = new SaleMake("", "", "", null);
            assertTrue(addLine(s, "SOAP", null, "1", null, null));
            s.clearScreen();
            Ui.setText(s, "billDateTf", "01-12-2026");
            assertTrue(addLine(s, "SUGAR", null, "1", null, null));
            billno[0] = text(s, "billNoLb");
            s.clearScreen();
            Ui.setText(s, "billDateTf", "03-12-2026");
            assertTrue(addLine(s, "SUGAR", null, "2", "10", "%"));
            billno[1] = text(s, "billNoLb");
        });
        first = billno[0];
        second = billno[1];
    }

    @Test
    void reportListsTotalsEditsAndDeletesOnlyTheLastBill() throws Exception {
        Daily_cash_Sale_Report[] r = new Daily_cash_Sale_Report[1];
        Ui.onEdt(() -> {
            new Master().setVisible(true);
            r[0] = new Daily_cash_Sale_Report();
            Master.jDesktopPane1.add(r[0]);
            r[0].setVisible(true);
        });
        Daily_cash_Sale_Report report = r[0];
        JTable table = field(report, "jTable1");
        // The report is already filled when it opens, before any range is given.
        assertEquals(1, table.getRowCount());
        assertEquals(List.of("Oops there is no record found!"), Ui.show(report, "20-11-2026", "25-11-2026"));
        assertEquals(0, table.getRowCount());
        // After an empty range each of the seven totals reads 0.00.
        assertEquals(List.of("0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00"), Ui.totals(report));
        Ui.show(report, "02-12-2026", "10-12-2026");
        assertEquals(1, table.getRowCount());
        assertEquals(second, table.getValueAt(0, 3));
        Ui.show(report, "01-12-2026", "10-12-2026");
        assertEquals(2, table.getRowCount());
        // Only first and second fall in this range. Amount is 80 + 160 and discount is 16 on
        // second only. IGST is 4.00 + 7.20. Net is 84 + 151, because second's payable of 151.20 is
        // rounded to whole rupees.
        assertEquals(List.of("240.00", "16.00", "11.20", "0.00", "0.00", "0.00", "235.00"), Ui.totals(report));

        Ui.onEdt(() -> {
            Rectangle cell = table.getCellRect(0, 3, false);
            // A right-button press with the popup flag set, on row 0's bill number cell, raises
            // the popup. Edit then opens first, the earliest bill in this range.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_MASK, cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3));
            ((JMenuItem) field(report, "jMenuItem1")).doClick();
            ((JPopupMenu) field(report, "jPopupMenu1")).setVisible(false);
        });
        JInternalFrame opened = Master.jDesktopPane1.getAllFrames()[0];
        assertEquals(first, text(opened, "billNoLb"));
        assertEquals(1, ((JTable) field(opened, "jTable1")).getRowCount());

        // Row 0 is still selected, so Delete is tried on first. Message 2, after the two
        // confirmation texts, is the refusal, and first stays stored.
        List<String> said = Ui.answering("7412", () -> ((JMenuItem) field(report, "jMenuItem2")).doClick());
        assertEquals("Sorry! You can delete last Bill only.", said.get(2));
        assertEquals(1, rows("select * from sale2 where bill_no=?", first).size());
        // Ending the range today lists all three bills, so row 2 exists for the second selection.
        Ui.show(report, "01-12-2026", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        said = Ui.answering("7412", () -> {
            table.setRowSelectionInterval(0, 0);
            table.addRowSelectionInterval(2, 2);
            ((JMenuItem) field(report, "jMenuItem2")).doClick();
        });
        // Both selected rows share one confirmation. The row for first is refused, and the other
        // deletion removes second from sale1, sale2 and voucher_entry.
        assertEquals(List.of("Are you sure?", "Type '7412' to confirm delete : ", "Sorry! You can delete last Bill only.", "Bill deleted."), said);
        assertEquals(2, table.getRowCount());
        assertEquals(2, rows("select * from sale2").size());
        assertEquals(0, rows("select * from sale1 where bill_no=?", second).size() + rows("select * from sale2 where bill_no=?", second).size()
                + rows("select * from voucher_entry where bill_no=?", second).size());
    }
}
