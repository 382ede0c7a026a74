/*
 * Checks the credit sale screen against a database file made fresh for the class. A credit bill
 * must be stored in sale2 with its voucher_entry rows, and a payment received must be split over
 * the party's opening balance and then its bills. Refused input must leave both tables unchanged.
 * @BeforeAll fills the shared database once, so each test sees the rows the others write. Each
 * test builds its screen through screen, which types a party name and lets setPartyName pick the
 * account, and all screen work runs on the event thread through Ui, which answers and records
 * dialogs.
 */
package telverel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telverel.Ui.addLine;
import static telverel.Ui.field;
import static telverel.Ui.rows;
import static telverel.Ui.text;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The credit sale screen: credit bills, payments received, and its refusals.
 */
class CreditSaleTest {

    @BeforeAll
    static void data(@TempDir Path dir) throws Exception {
        Ui.freshDatabase(dir);
        Ui.items();
        // The payment test reads the last value of each account row as the opening balance: SHYAM
        // STORES starts at 500, the other two at 0.
        Ui.insert("Account_master", "RAM TRADERS", "MAIN ROAD", "9876543210", "", "", "", "Sale", 0);
        Ui.insert("Account_master", "SHYAM STORES", "STATION ROAD", "9123456780", "", "", "", "Sale", 500);
        // The apostrophes in this account and in the item below are what
        // typedTextWithAQuoteFindsPartyAndItemAndIsStored searches for and stores.
        Ui.insert("Account_master", "D'SOUZA STORES", "CHURCH ROAD", "9000000001", "", "", "", "Sale", 0);
        // This item sells at 200 per kg with 12 % tax, so 0.5 kg comes to 100.0 and a net of
        // 112.0.
        Ui.insert("master_item", "HALDIRAM'S BHUJIA", "8903003", "SNACKS", 200, "kg", 0, 0, 0, 0, 0, 0, "", "%", "2106", 12);
    }

    static SaleMakeCredit screen(String party) throws Exception {
        // A one-element array carries the screen out of the lambda, which can only capture
        // effectively final locals.
        SaleMakeCredit[] s = new SaleMakeCredit[1];
        Ui.onEdt(() -> {
            s[0] = new SaleMakeCredit("", "", "", null);
            Ui.setText(s[0], "customerNameTf", party);
            s[0].setPartyName();
        });
        return s[0];
    }

    @Test
    void creditBillIsPostedToTheTypedParty() throws Exception {
        // The text "Customer Name" leaves all three accounts in the list, while "ram" below
        // narrows it to one and fills in that party's mobile number.
        assertEquals(3, ((JComboBox<?>) field(screen("Customer Name"), "customerNameCb")).getItemCount());
        SaleMakeCredit s = screen("ram");
        JComboBox<?> party = field(s, "customerNameCb");
        assertEquals(1, party.getItemCount());
        assertEquals("RAM TRADERS", party.getSelectedItem());
        assertEquals("9876543210", text(s, "mobileNoTf"));
        // 1.2 kg at 80 is 96.0, and 5 % IGST adds 4.8 for 100.8; the bill rounds to 101.0 and
        // posts 0.2 as round-off.
        Ui.onEdt(() -> assertTrue(addLine(s, "SUGAR", null, "1.2", null, null)));
        String billno = text(s, "billNoLb");
        assertEquals(List.of(List.of("Credit", "RAM TRADERS", "MAIN ROAD", "101.0")),
                rows("select sale_type, party_name, address, net_amount from sale2 where bill_no=?", billno));
        // The party is debited the rounded 101.0, while sale, IGST and round-off are credited 96.0
        // + 4.8 + 0.2, so the voucher balances.
        assertEquals(List.of(List.of("Sale", "0.0", "96.0"), List.of("IGST", "0.0", "4.8"), List.of("RAM TRADERS", "101.0", "0.0"),
                List.of("ROUND-OFF INSIDE", "0.0", "0.2")),
                rows("select ac_name, dr_amt, cr_amt from voucher_entry where bill_no=? and v_type='Credit Sale' order by entry_no", billno));
    }

    @Test
    void typedTextWithAQuoteFindsPartyAndItemAndIsStored() throws Exception {
        SaleMakeCredit s = screen("d'souza");
        assertEquals("D'SOUZA STORES", ((JComboBox<?>) field(s, "customerNameCb")).getSelectedItem());
        assertEquals("9000000001", text(s, "mobileNoTf"));
        Ui.onEdt(() -> {
            // The description is typed before addLine so that the line stores it with its quote
            // intact.
            Ui.setText(s, "jTextArea1", "10' roll");
            assertTrue(addLine(s, "haldiram's", null, "0.5", null, null));
        });
        String billno = text(s, "billNoLb");
        assertEquals(List.of(List.of("HALDIRAM'S BHUJIA", "10' roll", "100.0")), rows("select item_nm, description, sale_amt from sale1 where bill_no=?", billno));
        assertEquals(List.of(List.of("D'SOUZA STORES", "112.0")), rows("select party_name, net_amount from sale2 where bill_no=?", billno));
        Ui.answering(null, () -> {
            Ui.setText(s, "receiveCashTf", "50");
            assertTrue(s.updateReceivePayment());
        });
        // The 50 received is set against this party's only open bill, since it has no opening
        // balance.
        assertEquals(List.of(List.of(billno, "50.0")), rows("select bill_no, credit_amt from adj_received_payment_detail where ac_no=?", "D'SOUZA STORES"));
        // The party's ledger shows the bill's 112.0 as a debit and the payment as a 50.0 credit.
        assertEquals(List.of(List.of("D'SOUZA STORES", "112.0", "0.0"), List.of("D'SOUZA STORES", "0.0", "50.0")),
                rows("select ac_name, dr_amt, cr_amt from voucher_entry where ac_name=? order by entry_no", "D'SOUZA STORES"));
    }

    @Test
    void paymentIsAdjustedAgainstOpeningBalanceThenOldestBills() throws Exception {
        SaleMakeCredit s = screen("shyam");
        Ui.onEdt(() -> {
            // This 2 kg bill (160 + 8 = 168.0) is made first but carries the later date, so the
            // payment test shows that bills are settled by date, not by the order they were made.
            Ui.setText(s, "billDateTf", "10-12-2026");
            assertTrue(addLine(s, "SUGAR", null, "2", null, null));
        });
        String later = text(s, "billNoLb");
        Ui.onEdt(() -> {
            // clearScreen drops the party, so it is typed and chosen again before the second bill.
            s.clearScreen();
            Ui.setText(s, "customerNameTf", "shyam");
            s.setPartyName();
            Ui.setText(s, "billDateTf", "05-12-2026");
            // 1 kg on the older date 05-12-2026 comes to 80 + 4 = 84.0.
            assertTrue(addLine(s, "SUGAR", null, "1", null, null));
        });
        String older = text(s, "billNoLb");
        List<String> said = Ui.answering(null, () -> {
            s.clearScreen();
            Ui.setText(s, "customerNameTf", "shyam");
            s.setPartyName();
            Ui.setText(s, "billDateTf", "12-12-2026");
            // 600 covers the opening 500 and the older bill's 84, leaving 600 - 500 - 84 = 16 for
            // the later bill.
            Ui.setText(s, "receiveCashTf", "600");
            assertTrue(s.updateReceivePayment());
        });
        assertEquals(List.of("Payment received successfully."), said);
        assertEquals(List.of(List.of("Opening", "500.0"), List.of(older, "84.0"), List.of(later, "16.0")),
                rows("select bill_no, credit_amt from adj_received_payment_detail where ac_no='SHYAM STORES'"));
        // The receipt posts as v_type Receive on the typed entry date, crediting the party 600 and
        // debiting Cash 600.
        assertEquals(List.of(List.of("SHYAM STORES", "0.0", "600.0", "2026-12-12 00:00:00.000000"), List.of("Cash", "600.0", "0.0", "2026-12-12 00:00:00.000000")),
                rows("select ac_name, dr_amt, cr_amt, [Date] from voucher_entry where v_type='Receive' and [Date]=#12/12/2026# order by entry_no"));
    }

    @Test
    void refusedLinesAndPaymentsStoreNothing() throws Exception {
        // Counts are taken first because the shared database already holds other tests' rows; the
        // check at the end is only that they do not grow.
        int bills = rows("select * from sale2").size();
        int vouchers = rows("select * from voucher_entry").size();
        // refusedLines tries the bad lines on new RAM TRADERS screens and must get exactly the
        // messages in REFUSALS, in order.
        assertEquals(Ui.REFUSALS, Ui.refusedLines(() -> screen("ram")));
        SaleMakeCredit s = screen("ram");
        List<String> said = Ui.answering(null, () -> {
            // 31-02-2026 is not a real date, so the payment is refused with the date message.
            Ui.setText(s, "billDateTf", "31-02-2026");
            Ui.setText(s, "receiveCashTf", "600");
            assertFalse(s.updateReceivePayment());
            Ui.setText(s, "billDateTf", "17-12-2026");
            // A blank amount and "6oo", with the letter o in place of zero, each get their own
            // message.
            Ui.setText(s, "receiveCashTf", " ");
            assertFalse(s.updateReceivePayment());
            Ui.setText(s, "receiveCashTf", "6oo");
            assertFalse(s.updateReceivePayment());
        });
        SaleMakeCredit empty = screen("ram");
        Ui.onEdt(() -> {
            // Every focus listener on jTextField4 of a screen with no lines is fired by hand;
            // onEdt rethrows, so the test fails if any listener throws, and any dialog is answered
            // but not collected.
            JTextField freight = field(empty, "jTextField4");
            for (FocusListener l : freight.getFocusListeners()) {
                l.focusLost(new FocusEvent(freight, FocusEvent.FOCUS_LOST));
            }
        });
        // "nobody" matches no account, so adding a line is refused with the party message.
        SaleMakeCredit nobody = screen("nobody");
        said.addAll(Ui.answering(null, () -> assertFalse(addLine(nobody, "SUGAR", null, "1", null, null))));
        assertEquals(List.of("Error! Invalid entry date.", "Error! Enter received amount.", "Error! Invalid received amount.",
                "Error! First you create a party name to sale."), said);
        // No refused case wrote a bill header or a voucher.
        assertEquals(bills, rows("select * from sale2").size());
        assertEquals(vouchers, rows("select * from voucher_entry").size());
    }
}
