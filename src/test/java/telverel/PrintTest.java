/*
 * Checks bill printing by building sale_printing for a bill and reading back the strings each page
 * draws. The bill is either saved through the SaleMake screen or put straight into sale2 and
 * sale1. print gathers any message the constructor shows, page returns a page's drawn text or null
 * past the last page, and the tests look for whole expected lines in that text. The database is
 * made once for the class and the saved bill's number is kept in billno.
 */
package telverel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telverel.Ui.addLine;
import static telverel.Ui.text;

import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DebugGraphics;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The bill print, drawn onto an image through a graphics that logs each string drawn.
 * Where no printer is set up, the print job's error is answered like any dialog.
 */
class PrintTest {

    static String billno;

    @BeforeAll
    static void bill(@TempDir Path dir) throws Exception {
        Ui.freshDatabase(dir);
        Ui.items();
        String[] b = new String[1];
        Ui.onEdt(() -> {
            SaleMake s = new SaleMake("", "", "", null);
            Ui.setText(s, "customerNameTf", "RAM TRADERS");
            // 2 kg of sugar at 80 is 160.00 with a 10 % discount of 16.00; 144 plus 5 % GST prints
            // as 151.20.
            assertTrue(addLine(s, "SUGAR", null, "2", "10", "%"));
            // 3 soap at 25 is 75 less Rs. 2 a unit, 6.00; 69 plus 18 % GST prints as 81.42.
            assertTrue(addLine(s, "SOAP", null, "3", null, null));
            b[0] = text(s, "billNoLb");
        });
        billno = b[0];
    }

    static sale_printing print(String billno, String saletype, List<String> said) throws Exception {
        sale_printing[] p = new sale_printing[1];
        // The constructor runs under answering, so a "Sorry! Wrong bill no." dialog or a print job
        // error is answered and its text added to said.
        said.addAll(Ui.answering(null, () -> p[0] = new sale_printing(billno, saletype)));
        return p[0];
    }

    /**
     * What one page draws, or null when the page does not exist. The page is drawn twice, as Java
     * does, and both drawings must be the same.
     */
    static String page(sale_printing p, int page) throws Exception {
        String[] drawn = new String[2];
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            // The log stream is static in DebugGraphics, so it is set anew for each drawing to
            // keep the two logs apart.
            DebugGraphics.setLogStream(new PrintStream(log, true));
            DebugGraphics g = new DebugGraphics(new BufferedImage(600, 850, BufferedImage.TYPE_INT_RGB).createGraphics());
            g.setDebugOptions(DebugGraphics.LOG_OPTION);
            // Pages are counted from 0; NO_SUCH_PAGE returns null before any log is read.
            if (p.print(g, new PageFormat(), page) == Printable.NO_SUCH_PAGE) {
                return null;
            }
            StringBuilder strings = new StringBuilder();
            // Only drawString calls are kept, one string per line, so tests can match whole lines.
            Matcher m = Pattern.compile("Drawing string: \"(.*)\" at").matcher(log.toString());
            while (m.find()) {
                strings.append(m.group(1)).append('\n');
            }
            drawn[i] = strings.toString();
        }
        assertEquals(drawn[0], drawn[1]);
        return drawn[0];
    }

    @Test
    void storedBillPrintsItsNumberCustomerLinesAndTotals() throws Exception {
        List<String> said = new ArrayList<String>();
        sale_printing p = print(billno, "Cash", said);
        assertFalse(said.contains("Sorry! Wrong bill no."));
        String page = page(p, 0);
        // 151.20 + 81.42 = 232.62, which the bill shows as the net 233.00.
        for (String s : new String[] {"My Shop", "Cash Bill", "Bill No. : " + billno, "Name : RAM TRADERS", "SUGAR", "2 kg", "80.00 per kg",
            "160.00", "16.00", "151.20", "SOAP", "3 pc", "6.00", "81.42", "Net Amount :", "233.00"}) {
            assertTrue(page.contains(s + "\n"), s + " in\n" + page);
        }
        // A two-line bill fits on one page, so page 1 does not exist.
        assertEquals(null, page(p, 1));
    }

    @Test
    void longBillGoesOnToASecondPageWithTheTotals() throws Exception {
        // The header is stored directly with goods 370, tax 18.5 and net 389, not derived from the
        // lines, so the test only checks where the net appears.
        Ui.insert("sale2", 99, "LONG1", java.sql.Timestamp.valueOf("2026-12-01 00:00:00"), "Cash", "", "", "", "", "", "",
                370, 0, "", "", 0, 18.5, 0, 0, 0, 389, "", "", 0, 0);
        // One line more than ROWS_PER_PAGE, each 1 pc at 10 with 0.5 tax, forces a second page.
        for (int i = 1; i <= sale_printing.ROWS_PER_PAGE + 1; i++) {
            Ui.insert("sale1", "LONG1", "Cash", i, "ITEM " + i, "", "", 1, "pc", 10, "per pc", 10, "", "", "", "5.0", 0.5, 10.5, "", "", "", 0, 0);
        }
        sale_printing p = print("LONG1", "Cash", new ArrayList<String>());
        String first = page(p, 0);
        String second = page(p, 1);
        assertTrue(first.contains("ITEM " + sale_printing.ROWS_PER_PAGE + "\n"));
        // Neither the overflow line nor the totals may appear on the first page.
        assertFalse(first.contains("ITEM " + (sale_printing.ROWS_PER_PAGE + 1) + "\n") || first.contains("Net Amount :"));
        assertTrue(second.contains("ITEM " + (sale_printing.ROWS_PER_PAGE + 1) + "\n") && second.contains("389.00\n"));
        assertEquals(null, page(p, 2));
    }

    @Test
    void unknownBillOrWrongSaleTypePrintsNothing() throws Exception {
        List<String> said = new ArrayList<String>();
        // XX99 was never stored, and the stored bill is a Cash bill, so asking for it as Credit is
        // refused the same way.
        print("XX99", "Cash", said);
        print(billno, "Credit", said);
        assertEquals(List.of("Sorry! Wrong bill no.", "Sorry! Wrong bill no."), said);
    }
}
