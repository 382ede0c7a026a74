/*
 * Checks the daily credit sale report against three credit bills stored once: SHYAM STORES at the
 * screen's starting date, RAM TRADERS on 02-12-2026 and SHYAM STORES again on 04-12-2026. Before
 * each bill the party is typed in lower case and resolved by setPartyName. The test shows date
 * ranges, reads the report's totals and narrows the rows with the party filter. It then opens a
 * bill through Edit and shows that Delete removes only the later SHYAM STORES bill.
 */
package telverel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telverel.Ui.addLine;
import static telverel.Ui.field;
import static telverel.Ui.rows;
import static telverel.Ui.text;

import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The daily credit sale report and its party filter.
 */
class CreditReportTest {

    /**
     * today holds the bill left at the starting date; ram and shyam hold the two dated bills.
     */
    static String today;
    static String ram;
    static String shyam;

    @BeforeAll
    static void bills(@TempDir Path dir) throws Exception {
        Ui.freshDatabase(dir);
        Ui.items();
        Ui.insert("Account_master", "RAM TRADERS", "MAIN ROAD", "9876543210", "", "", "", "Sale", 0);
        Ui.insert("Account_master", "SHYAM STORES", "STATION ROAD", "9123456780", "", "", "", "Sale", 0);
        String[] billno = new String[3];
        Ui.onEdt(() -> {
            SaleMakeCredit s = new SaleMakeCredit("", "", "", null);
            Ui.setText(s, "customerNameTf", "shyam");
            s.setPartyName();
            assertTrue(addLine(s, "SOAP", null, "1", null, null));
            billno[2] = text(s, "billNoLb");
            s.clearScreen();
            Ui.setText(s, "customerNameTf", "ram");
            s.setPartyName();
            Ui.setText(s, "billDateTf", "02-12-2026");
            assertTrue(addLine(s, "SUGAR", null, "1", null, null));
            billno[0] = text(s, "billNoLb");
            s.clearScreen();
            Ui.setText(s, "customerNameTf", "shyam");
            s.setPartyName();
            Ui.setText(s, "billDateTf", "04-12-2026");
            assertTrue(addLine(s, "SOAP", null, "3", null, null));
            billno[1] = text(s, "billNoLb");
        });
        ram = billno[0];
        shyam = billno[1];
        today = billno[2];
    }

    @Test
    void reportFiltersByPartyEditsAndDeletesOnlyTheLastBill() throws Exception {
        Daily_Sale_Report[] r = new Daily_Sale_Report[1];
        Ui.onEdt(() -> {
            // The main window is built but never shown. Its constructor creates the static desktop
            // that Edit opens bills on.
            new Master();
            r[0] = new Daily_Sale_Report();
        });
        Daily_Sale_Report report = r[0];
        JTable table = field(report, "jTable1");
        assertEquals(1, table.getRowCount());
        assertEquals(List.of("Oops! there is no record found."), Ui.show(report, "20-11-2026", "25-11-2026"));
        assertEquals(0, table.getRowCount());
        assertEquals(List.of("0.00", "0.00", "0.00", "0.00", "0.00", "0.00", "0.00"), Ui.totals(report));
        Ui.show(report, "01-12-2026", "10-12-2026");
        assertEquals(2, table.getRowCount());
        // These labels are amount, discount, GST and net. Amount is 80 + 75; discount is 6.00,
        // from the SOAP line; GST is 4.00 + 12.42. Net is 84 + 81, because the second bill's 81.42
        // is rounded to whole rupees.
        assertEquals(List.of("155.00", "6.00", "16.42", "165.00"),
                List.of(text(report, "jLabel8"), text(report, "jLabel7"), text(report, "jLabel6"), text(report, "jLabel10")));
        Ui.onEdt(() -> {
            Ui.setText(report, "jTextField1", "ram");
            // The filter takes effect when the range is shown again, leaving only the RAM TRADERS
            // bill.
            report.searchpartyname();
        });
        Ui.show(report, "01-12-2026", "10-12-2026");
        assertEquals(1, table.getRowCount());
        assertEquals("RAM TRADERS", table.getValueAt(0, 4));

        Ui.onEdt(() -> {
            // Edit here works from the selected row, with no popup raised.
            table.setRowSelectionInterval(0, 0);
            ((JMenuItem) field(report, "jMenuItem1")).doClick();
        });
        JInternalFrame opened = Master.jDesktopPane1.getAllFrames()[0];
        assertEquals(ram, text(opened, "billNoLb"));
        assertEquals(1, ((JTable) field(opened, "jTable1")).getRowCount());

        // Row 0 is the RAM TRADERS bill, and Delete refuses it after its two prompts.
        List<String> said = Ui.answering("7412", () -> ((JMenuItem) field(report, "jMenuItem2")).doClick());
        assertEquals("Sorry! You can delete last Bill only.", said.get(2));
        Ui.onEdt(() -> {
            Ui.setText(report, "jTextField1", "");
            report.searchpartyname();
        });
        // With the filter cleared and the range ending today, all three bills are listed.
        Ui.show(report, "01-12-2026", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        said = Ui.answering("7412", () -> {
            table.setRowSelectionInterval(0, 0);
            table.addRowSelectionInterval(2, 2);
            ((JMenuItem) field(report, "jMenuItem2")).doClick();
        });
        assertEquals(List.of("Sorry! You can delete last Bill only.", "Bill deleted."), said.subList(2, 4));
        assertEquals(2, table.getRowCount());
        // Ordered by bill_no_int, the bills left are the starting-date one and RAM TRADERS. The
        // later SHYAM STORES bill is also gone from sale1 and voucher_entry.
        assertEquals(List.of(List.of(today), List.of(ram)), rows("select bill_no from sale2 order by bill_no_int"));
        assertEquals(0, rows("select * from sale1 where bill_no=?", shyam).size() + rows("select * from voucher_entry where bill_no=?", shyam).size());
    }
}
