package telverel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Prints one stored bill on the default printer as soon as it is created: shop name, bill type,
 * number and date, the customer details that are filled, one row per sale1 line and the sale2
 * totals. The bill is read once here; drawing only reads it, because Java calls print more than
 * once for the same page.
 */
public class sale_printing extends JPanel implements Printable {

    /**
     * Lines per page; the totals follow the lines of the last page.
     */
    static final int ROWS_PER_PAGE = 36;
    String billtype;
    String shopname;
    String[] bill;
    String[][] lines;

    public sale_printing(String billno, String saletype) {
        billtype = saletype;
        String[][] mainarr = Utility.getInformationDD("select bill_no,[Date],party_name,address,phone,gstno,panno,aadharno,amount,discount,igst,cgst,sgst,freight,net_amount from sale2 where bill_no=? and sale_type=?", 15, billno, saletype);
        if (mainarr.length == 0) {
            JOptionPane.showMessageDialog(null, "Sorry! Wrong bill no.", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        bill = mainarr[0];
        lines = Utility.getInformationDD("select s_no,item_nm,hsn_code,qty,unit,rate,rate_unit,sale_amt,discount_amt,gst_pc,gst_amt,payable_amt from sale1 where bill_no=? and sale_type=? order by s_no", 12, billno, saletype);
        shopname = Utility.getSingleValue("select field_value from setting_details where field_name='shop_name'");
        print();
    }

    /**
     * Prints on the default printer, paper 8.27 x 11.75 in, as the reports do.
     */
    private void print() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        Paper paper = new Paper();
        paper.setSize(595.44, 846);
        paper.setImageableArea(10, 10, paper.getWidth() - 20, paper.getHeight() - 20);
        PageFormat pageFormat = printJob.defaultPage();
        pageFormat.setPaper(paper);
        pageFormat.setOrientation(PageFormat.PORTRAIT);
        printJob.setPrintable(this, pageFormat);
        try {
            printJob.print();
        } catch (Exception exception) {
            JOptionPane.showMessageDialog(null, "error2=" + exception);
        }
    }

    public int print(Graphics g, PageFormat pf, int page) throws PrinterException {
        int pages = Math.max(1, (lines.length + ROWS_PER_PAGE - 1) / ROWS_PER_PAGE);
        if (page >= pages) {
            return Printable.NO_SUCH_PAGE;
        }
        g.setColor(Color.black);
        g.translate((int) pf.getImageableX(), (int) pf.getImageableY());
        drawPage(g, page, page == pages - 1);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Draws one page from the bill read in the constructor, between 10 and 570 points across.
     */
    private void drawPage(Graphics g, int page, boolean isLastPage) {
        Font f10 = new Font("Times New Roman", Font.BOLD, 16);
        Font f6 = new Font("Times New Roman", Font.BOLD, 11);
        Font f2 = new Font("Times New Roman", Font.BOLD, 9);
        Font fo7 = new Font("Times New Roman", Font.PLAIN, 9);
        g.setFont(f10);
        FontMetrics fm = g.getFontMetrics();
        String firmname = shopname == null ? "" : shopname;
        g.drawString(firmname, (575 - fm.stringWidth(firmname)) / 2, 20);
        g.setFont(f6);
        fm = g.getFontMetrics();
        String title = billtype.equalsIgnoreCase("Credit") ? "Credit Bill" : "Cash Bill";
        g.drawString(title, (575 - fm.stringWidth(title)) / 2, 38);
        g.drawString("Bill No. : " + bill[0], 15, 58);
        // The stored date reads yyyy-MM-dd hh:mm:ss and is shown as dd-MM-yyyy.
        String[] dt = bill[1].split(" ")[0].split("-");
        String date = "Date : " + dt[2] + "-" + dt[1] + "-" + dt[0];
        g.drawString(date, 565 - fm.stringWidth(date), 58);

        // Customer details: only the filled ones, one a line.
        g.setFont(fo7);
        String[] label = {"Name : ", "Address : ", "Mobile No. : ", "GSTIN No. : ", "PAN No. : ", "Aadhar No. : "};
        int top = 62;
        for (int i = 0; i < label.length; i++) {
            if (!Utility.isBlank(bill[i + 2])) {
                top = top + 13;
                g.drawString(label[i] + bill[i + 2], 15, top);
            }
        }

        // Table heading; amounts are right-aligned on the x given for their column.
        top = 160;
        g.drawLine(10, top, 570, top);
        g.setFont(f2);
        fm = g.getFontMetrics();
        top = top + 12;
        String[] heading = {"S.No.", "Item", "HSN", "Qty.", "Rate", "Sale Amt.", "Dis. Rs.", "GST %", "GST Rs.", "Payable"};
        int[] right = {35, 0, 0, 255, 330, 385, 432, 467, 515, 565};
        int[] left = {0, 42, 160, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < heading.length; i++) {
            g.drawString(heading[i], right[i] > 0 ? right[i] - fm.stringWidth(heading[i]) : left[i], top);
        }
        top = top + 5;
        g.drawLine(10, top, 570, top);

        g.setFont(fo7);
        fm = g.getFontMetrics();
        for (int r = page * ROWS_PER_PAGE; r < lines.length && r < (page + 1) * ROWS_PER_PAGE; r++) {
            String[] ln = lines[r];
            String[] cell = {ln[0], ln[1], ln[2], plain(ln[3]) + " " + ln[4], amount(ln[5]) + " " + ln[6],
                amount(ln[7]), ln[8], ln[9], amount(ln[10]), amount(ln[11])};
            top = top + 13;
            for (int i = 0; i < cell.length; i++) {
                String s = cell[i] == null ? "" : cell[i];
                g.drawString(s, right[i] > 0 ? right[i] - fm.stringWidth(s) : left[i], top);
            }
        }
        top = top + 5;
        g.drawLine(10, top, 570, top);

        if (isLastPage) {
            g.setFont(f6);
            fm = g.getFontMetrics();
            String[] total = {"Amount", "Discount", "IGST", "CGST", "SGST", "Freight", "Net Amount"};
            for (int i = 0; i < total.length; i++) {
                top = top + 14;
                String s = amount(bill[i + 8]);
                g.drawString(total[i] + " :", 432, top);
                g.drawString(s, 565 - fm.stringWidth(s), top);
            }
        }
    }

    /**
     * A stored number to 2 places, e.g. 283.5 gives 283.50.
     */
    private static String amount(String value) {
        return "" + new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_DOWN);
    }

    /**
     * A stored quantity without trailing zeros, e.g. 500.0 gives 500.
     */
    private static String plain(String value) {
        return new BigDecimal(value).stripTrailingZeros().toPlainString();
    }
}
