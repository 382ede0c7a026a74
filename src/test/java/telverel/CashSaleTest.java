/*
 * Drives the cash sale screen on the event thread against one database built for the class,
 * holding the items and one party whose address and PAN are in lower case. Each test makes its own
 * screen, adds lines through Ui.addLine, and checks what lands in sale2, sale1 and the Sale
 * postings of voucher_entry. Because the tests share the database, the test that changes a
 * remembered setting puts it back. The refusal test compares bill counts before and after rather
 * than against a fixed number.
 */
package telverel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telverel.Ui.addLine;
import static telverel.Ui.field;
import static telverel.Ui.rows;
import static telverel.Ui.text;

import java.awt.event.ActionEvent;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The cash sale screen: bills, units, GST type, customer, GST-inclusive rate, old bills, and its
 * refusals.
 */
class CashSaleTest {

    @BeforeAll
    static void data(@TempDir Path dir) throws Exception {
        Ui.freshDatabase(dir);
        Ui.items();
        Ui.insert("Account_master", "RAM TRADERS", "main road", "9876543210", "27ABCDE1234F1Z5", "abcde1234f", "123412341234", "Sale", 0);
    }

    /**
     * The one-element array carries the screen out of the lambda, which cannot assign a local.
     */
    static SaleMake screen() throws Exception {
        SaleMake[] s = new SaleMake[1];
        Ui.onEdt(() -> s[0] = new SaleMake("", "", "", null));
        return s[0];
    }

    /**
     * Account, debit and credit of each Sale posting of one bill, in entry order.
     */
    static List<List<String>> postings(String billno) throws Exception {
        return rows("select ac_name, dr_amt, cr_amt from voucher_entry where bill_no=? and v_type='Sale' order by entry_no", billno);
    }

    /**
     * Runs what the field binds to Ctrl+Space.
     */
    static void ctrlSpace(JTextField field) {
        // The bound action is run directly, so no key event or focus is needed.
        Object key = field.getInputMap().get(KeyStroke.getKeyStroke("control SPACE"));
        field.getActionMap().get(key).actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, null));
    }

    @Test
    void cashBillIsStoredWithItsLinesAndPostings() throws Exception {
        SaleMake s = screen();
        Ui.onEdt(() -> {
            Ui.setText(s, "billDateTf", "05-12-2026");
            assertTrue(addLine(s, "SUGAR", null, "2", "10", "%"));
            assertTrue(addLine(s, "SOAP", null, "3", null, null));
            // SUGAR, 2 kg at 80 less 10%, is 144 plus 7.20 GST (5% of 144), giving 151.20. SOAP, 3
            // at 25 less 6.00, is 69 plus 12.42 GST (18% of 69), giving 81.42. The total of 232.62
            // is paid as 233.
            assertEquals("233", text(s, "pleasePayAmtLb"));
            s.saveData();
        });
        String billno = text(s, "billNoLb");
        assertEquals(List.of(List.of("Cash", "235.0", "22.0", "19.62", "0.0", "0.0", "0.0", "233.0")),
                rows("select sale_type, amount, discount, igst, cgst, sgst, freight, net_amount from sale2 where bill_no=?", billno));
        assertEquals(List.of(List.of("1", "SUGAR", "2.0", "kg", "160.0", "16.00", "7.2", "151.2"),
                List.of("2", "SOAP", "3.0", "pc", "75.0", "6.00", "12.42", "81.42")),
                rows("select s_no, item_nm, qty, unit, sale_amt, discount_amt, gst_amt, payable_amt from sale1 where bill_no=? order by s_no", billno));
        // The postings balance. Debits 22 + 233 = 255 match credits 235 + 19.62 + 0.38 = 255,
        // where 0.38 is what rounding 232.62 up to 233 adds.
        assertEquals(List.of(List.of("Sale", "0.0", "235.0"), List.of("IGST", "0.0", "19.62"), List.of("Sale Discount", "22.0", "0.0"),
                List.of("Cash", "233.0", "0.0"), List.of("ROUND-OFF INSIDE", "0.0", "0.38")), postings(billno));
        // All five entries of the bill carry the bill's own date: the count matches the five
        // postings, and the max shows that date.
        assertEquals(List.of(List.of("2026-12-05 00:00:00.000000", "5")),
                rows("select max([Date]), count(*) from voucher_entry where bill_no=? and [Date]=(select [Date] from sale2 where bill_no=?)", billno, billno));
    }

    @Test
    void otherUnitsOfTheRateUnitArePriced() throws Exception {
        SaleMake s = screen();
        Ui.onEdt(() -> {
            JComboBox<?> unit = field(s, "UnitCb");
            Ui.setText(s, "ItemNameTf", "SUGAR");
            s.setItemByItemName();
            // SUGAR offers three units and starts on kg, the unit its rate is quoted in.
            assertEquals(3, unit.getItemCount());
            assertEquals("kg", unit.getSelectedItem());
            assertTrue(addLine(s, "SUGAR", "gm", "500", null, null));
            assertTrue(addLine(s, "SOAP", "box", "1", "", "%"));
        });
        // Each line keeps the rate in its quoted unit, so 500 gm at 80 per kg comes to 0.5 x 80 =
        // 40.
        assertEquals(List.of(List.of("gm", "80.0", "per kg", "40.0"), List.of("box", "1100.0", "per Box", "1100.0")),
                rows("select unit, rate, rate_unit, sale_amt from sale1 where bill_no=? order by s_no", text(s, "billNoLb")));
    }

    @Test
    void gstTypeSplitsTheGstAndIsRememberedOnClose() throws Exception {
        SaleMake s = screen();
        Ui.onEdt(() -> {
            assertEquals("I.G.S.T.", ((JComboBox<?>) field(s, "jComboBox3")).getSelectedItem());
            assertTrue(addLine(s, "SUGAR", null, "1", null, null));
            ((JComboBox<?>) field(s, "jComboBox3")).setSelectedIndex(1);
            ((JButton) field(s, "jButton4")).doClick();
        });
        String billno = text(s, "billNoLb");
        assertEquals(List.of(List.of("0.0", "2.0", "2.0")), rows("select igst, cgst, sgst from sale2 where bill_no=?", billno));
        assertEquals(List.of(List.of("Sale", "0.0", "80.0"), List.of("CGST", "0.0", "2.0"), List.of("SGST", "0.0", "2.0"),
                List.of("Cash", "84.0", "0.0")), postings(billno));
        // A new screen starts on the type the closed one used.
        SaleMake next = screen();
        assertEquals("C.G.S.T.+S.G.S.T.", ((JComboBox<?>) field(next, "jComboBox3")).getSelectedItem());
        // Puts the remembered type back, so the other tests, whose order is not fixed, start on
        // I.G.S.T. as this test's first assertion expects. This line is not reached if an
        // assertion above fails.
        Ui.update("update last_used set last_used_gst_cashsale='I.G.S.T.'");
    }

    @Test
    void pickedPartyFillsTheCustomerAndIsStored() throws Exception {
        SaleMake s = screen();
        // RAM TRADERS is the only party, so the pick gives it. The stored address and PAN come out
        // in capitals, though they were inserted in lower case.
        Ui.answering(null, () -> ctrlSpace(field(s, "customerNameTf")));
        Ui.onEdt(() -> assertTrue(addLine(s, "SUGAR", null, "1", null, null)));
        assertEquals(List.of(List.of("RAM TRADERS", "MAIN ROAD", "9876543210", "27ABCDE1234F1Z5", "ABCDE1234F", "123412341234")),
                rows("select party_name, address, phone, gstno, panno, aadharno from sale2 where bill_no=?", text(s, "billNoLb")));
    }

    @Test
    void gstInclusiveRateBecomesTheRateBeforeGst() throws Exception {
        SaleMake s = screen();
        Ui.onEdt(() -> {
            Ui.setText(s, "ItemNameTf", "SUGAR");
            s.setItemByItemName();
        });
        // For SUGAR, whose GST is 5% in the other tests, 105 entered as a GST-inclusive rate gives
        // 105 / 1.05 = 100.00.
        Ui.answering("105", () -> ctrlSpace(field(s, "MrpTf")));
        assertEquals("100.00", text(s, "MrpTf"));
    }

    @Test
    void oldBillOpensAndItsLinesAreEditedDeletedAndCleared() throws Exception {
        SaleMake first = screen();
        Ui.onEdt(() -> {
            Ui.setText(first, "billDateTf", "06-12-2026");
            assertTrue(addLine(first, "SUGAR", null, "1.1", null, null));
            assertTrue(addLine(first, "SOAP", null, "2", "", "%"));
        });
        String billno = text(first, "billNoLb");
        // 1.1 kg of SUGAR gives 88.00 + 4.40, and two SOAP with the empty discount give 50.00 +
        // 9.00. Together they make 151.40, paid as 151, so the round-off is -0.40.
        assertEquals("-0.40", text(first, "roffAmtLb"));
        Ui.onEdt(() -> ((JButton) field(first, "jButton5")).doClick());
        // jButton5 leaves the bill and clears the screen, which sets its round-off back to 0.
        assertEquals("0", text(first, "roffAmtLb"));
        SaleMake[] opened = new SaleMake[1];
        // A bill number as the first argument opens that stored bill with its lines and date.
        Ui.onEdt(() -> opened[0] = new SaleMake(billno, "", "", null));
        SaleMake old = opened[0];
        JTable table = field(old, "jTable1");
        assertEquals(2, table.getRowCount());
        assertEquals("06-12-2026", text(old, "billDateTf"));
        List<String> asked = Ui.answering(null, () -> {
            table.setRowSelectionInterval(0, 0);
            ((JMenuItem) field(old, "jMenuItem2")).doClick();
        });
        assertEquals(List.of("Delete information?"), asked);
        // Deleting the first line renumbers the remaining SOAP line to 1 and brings the bill's
        // amount down to 50.00.
        assertEquals(List.of(List.of("1", "SOAP", "50.0")), rows("select s_no, item_nm, sale_amt from sale1 where bill_no=?", billno));
        assertEquals(List.of(List.of("50.0")), rows("select amount from sale2 where bill_no=?", billno));
        Ui.answering(null, () -> {
            table.setRowSelectionInterval(0, 0);
            ((JMenuItem) field(old, "jMenuItem1")).doClick();
        });
        // Editing a line takes it out of the table and puts its item, quantity and rate back in
        // the entry fields.
        assertEquals(0, table.getRowCount());
        assertEquals("SOAP", ((JComboBox<?>) field(old, "ItemNameCb")).getSelectedItem());
        assertEquals("2", text(old, "QtyTf"));
        assertEquals("25.00", text(old, "MrpTf"));
        Ui.onEdt(() -> ((JButton) field(old, "jButton5")).doClick());
        // Clearing an opened old bill moves the screen on to a different bill number.
        assertFalse(billno.equals(text(old, "billNoLb")));
    }

    @Test
    void refusedLinesStoreNothing() throws Exception {
        int bills = rows("select * from sale2").size();
        // Counting bills before and after keeps this check true whatever bills the other tests
        // stored.
        assertEquals(Ui.REFUSALS, Ui.refusedLines(CashSaleTest::screen));
        assertEquals(bills, rows("select * from sale2").size());
    }
}
