/*
 * Shows the cash sales from sale2 between two dd-mm-yyyy dates in an internal frame. The frame has
 * per-column totals, a right-click menu to edit, delete or print single bills, and a paged
 * landscape printout of the whole list. showdata checks the two masked date fields, then runs
 * showdataclass on the calling thread, which rebuilds the table model dtm and the seven total
 * labels. The popup actions read bill numbers from the table's hidden column 1, and print() with
 * PrintPanel2 walks the table's rows 35 to a page. Printing keeps its position and running totals
 * in frame fields (NoOfItem, PageNo and the *Sum fields), which print() resets and each drawn page
 * advances, so pages must be drawn in order.
 */
package telverel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.MaskFormatter;

/**
 * The fields hold two groups of state: the table model and load flag used by showdata, and the
 * page position and running sums used by print and PrintPanel2. The two groups meet only through
 * the table's rows.
 */
public class Daily_cash_Sale_Report extends javax.swing.JInternalFrame {

    /**
     * Model behind jTable1, cleared and refilled by each load. Its row count sets the page count
     * in print() and bounds the row loop in drawPage. The constructor assigns it twice, and the
     * second, read-only model is the one the table uses.
     */
    DefaultTableModel dtm;
    /**
     * Starts at 0 so the opening load, run by the constructor, shows no "no record" message;
     * any load sets it to 1, and after that every empty result shows the message.
     */
    public int flag = 0;
    /**
     * Printable built anew by each print(), so its draw-on-every-second-call flag starts false for
     * every print run.
     */
    PrintPanel2 canvas;
    /**
     * Page setup built by print() and handed to the job for every page.
     */
    java.awt.print.PageFormat pageFormat;
    int PageChange = 0;
    /**
     * Pages drawn so far in the current print run. drawPage increments it for the footer, and once
     * it is above 0 a carried-totals line is drawn under the headings.
     */
    int PageNo = 0;
    /**
     * Index of the next table row to print. drawPage starts each page there and adds one per row
     * drawn, so each new job carries on where the previous page stopped.
     */
    int NoOfItem = 0;
    /**
     * Number of print jobs print() runs: the row count divided by 35, rounded up.
     */
    int totalPage;
    /**
     * Running print totals, one per amount column, over every row drawn so far in the current run.
     * print() resets them and drawPage adds each row's displayed text value.
     */
    double GoodsAmtSum = 0.00;
    double DiscountSum = 0.00;
    double IGSTSum = 0.00;
    double CGSTSum = 0.00;
    double SGSTSum = 0.00;
    double FreightSum = 0.00;
    double NetAmtSum = 0.00;

    /**
     * Builds the widgets and installs the twelve-column read-only model with its renderers. It
     * then fills both dates with today and runs the opening load, which stays silent on an empty
     * result because flag is still 0.
     */
    public Daily_cash_Sale_Report() {
        initComponents();
        dtm = new DefaultTableModel();
        DefaultTableCellRenderer CRLeft = new DefaultTableCellRenderer();
        DefaultTableCellRenderer CRRight = new DefaultTableCellRenderer();
        DefaultTableCellRenderer CRCenter = new DefaultTableCellRenderer();
        CRLeft.setHorizontalAlignment(SwingConstants.LEFT);
        CRRight.setHorizontalAlignment(SwingConstants.RIGHT);
        CRCenter.setHorizontalAlignment(SwingConstants.CENTER);
        String heading1[] = {"S.N.", "Purch no.", "Date", "Bill No.", "Account Name", "Goods Amt", "Discount", "IGST",
            "CGST", "SGST", "Freight", "Net Amount"};
        dtm = new DefaultTableModel(heading1, 0) {
            @Override
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }
        };
        jTable1.setModel(dtm);

        // Columns are looked up by header text, so each string here must match heading1 exactly;
        // JTable.getColumn throws IllegalArgumentException when no column has that identifier.
        TableColumn column = jTable1.getColumn("S.N.");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(50);
        // Purch no. stays in the model at zero width. The load fills it with the same bill_no as
        // Bill No., and the popup actions read bill numbers from this column (index 1).
        column = jTable1.getColumn("Purch no.");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(0);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column = jTable1.getColumn("Date");
        column.setCellRenderer(CRCenter);
        column.setPreferredWidth(120);
        column = jTable1.getColumn("Bill No.");
        column.setCellRenderer(CRLeft);
        column.setPreferredWidth(90);
        column = jTable1.getColumn("Account Name");
        column.setCellRenderer(CRLeft);
        column.setPreferredWidth(285);
        column = jTable1.getColumn("Goods Amt");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(90);
        column = jTable1.getColumn("Discount");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(90);
        column = jTable1.getColumn("IGST");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(90);
        column = jTable1.getColumn("CGST");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(90);
        column = jTable1.getColumn("SGST");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(90);
        column = jTable1.getColumn("Freight");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(90);
        column = jTable1.getColumn("Net Amount");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(110);


        // Columns 5 to 9 (Goods Amt through SGST) replace the right-aligned renderer set above
        // with ButtonRenderer, which highlights non-zero amounts. Freight and Net Amount keep the
        // plain right-aligned renderer.
        jTable1.getColumnModel().getColumn(5).setCellRenderer(new ButtonRenderer());

        jTable1.getColumnModel().getColumn(5).setCellEditor(new ButtonEditor(new JTextField()));
        jTable1.getColumnModel().getColumn(6).setCellRenderer(new ButtonRenderer());

        jTable1.getColumnModel().getColumn(6).setCellEditor(new ButtonEditor(new JTextField()));
        jTable1.getColumnModel().getColumn(7).setCellRenderer(new ButtonRenderer());

        jTable1.getColumnModel().getColumn(7).setCellEditor(new ButtonEditor(new JTextField()));
        jTable1.getColumnModel().getColumn(8).setCellRenderer(new ButtonRenderer());

        jTable1.getColumnModel().getColumn(8).setCellEditor(new ButtonEditor(new JTextField()));
        jTable1.getColumnModel().getColumn(9).setCellRenderer(new ButtonRenderer());

        jTable1.getColumnModel().getColumn(9).setCellEditor(new ButtonEditor(new JTextField()));

        // date() must run before showdata(), because the load checks and parses the two date
        // fields it fills.
        date();
        showdata();
    }

    /**
     * Places every widget by absolute coordinates: the date fields and the Show, Print and Close
     * buttons on the top row, the table panel below them, and the seven total labels along the
     * bottom at y 570.
     */
    private void initComponents() {

        jPopupMenu1 = new JPopupMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jFormattedTextField1 = new JFormattedTextField();
        jFormattedTextField2 = new JFormattedTextField();
        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton4 = new JButton();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel4 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jButton2 = new JButton();

        // Popup menu shown by a right-click on the table; each of its items works from the table's
        // current selection.
        jMenuItem1.setText("Edit Bill");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jMenuItem1);

        jMenuItem2.setText("Delete Bill");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jMenuItem2);

        jMenuItem3.setText("Print Bill");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                jMenuItem3ActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jMenuItem3);

        setBackground(new Color(255, 204, 153));
        setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(255, 255, 255), 5, true), BorderFactory.createBevelBorder(BevelBorder.RAISED)));
        setClosable(true);
        setIconifiable(true);
        setTitle("Cash Sale Report");
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        // With a null layout every component below is positioned by setBounds, so moving one means
        // changing its coordinates by hand and checking its neighbours.
        getContentPane().setLayout(null);

        jLabel1.setFont(new Font("Arial", 1, 14));
        jLabel1.setText("Date");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(20, 10, 40, 25);

        jLabel2.setFont(new Font("Arial", 0, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("To");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(210, 10, 20, 25);

        // The mask accepts only digits in day-month-year order. The placeholder '_' makes an
        // untouched field read "__-__-____", which showdata tests for.
        MaskFormatter mask3 = null;
        try {
            mask3 = new MaskFormatter("##-##-####");
            mask3.setPlaceholderCharacter('_');
        } catch (Exception ae) {
            System.out.println("error in setting jFormating textField");
        }
        // Replaces the plain field created at the top of this method, so the listeners and bounds
        // below attach to the masked instance, the one the field holds from here on.
        jFormattedTextField1 = new JFormattedTextField(mask3);
        jFormattedTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        jFormattedTextField1.setFont(new Font("Tahoma", 0, 12));
        jFormattedTextField1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jFormattedTextField1FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jFormattedTextField1FocusLost(evt);
            }
        });
        jFormattedTextField1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jFormattedTextField1KeyPressed(evt);
            }
        });
        getContentPane().add(jFormattedTextField1);
        jFormattedTextField1.setBounds(60, 10, 140, 25);

        MaskFormatter mask2 = null;
        try {
            mask2 = new MaskFormatter("##-##-####");
            mask2.setPlaceholderCharacter('_');
        } catch (Exception ae) {
            System.out.println("error in setting jFormating textField");
        }
        jFormattedTextField2 = new JFormattedTextField(mask2);
        jFormattedTextField2.setHorizontalAlignment(SwingConstants.CENTER);
        jFormattedTextField2.setFont(new Font("Tahoma", 0, 12));
        jFormattedTextField2.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jFormattedTextField2FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jFormattedTextField2FocusLost(evt);
            }
        });
        jFormattedTextField2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jFormattedTextField2KeyPressed(evt);
            }
        });
        getContentPane().add(jFormattedTextField2);
        jFormattedTextField2.setBounds(240, 10, 150, 25);

        // Placeholder four-column model; the constructor swaps in the report model as soon as
        // initComponents returns.
        jTable1.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}},
                new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        // Autoresize is off so the preferred widths set in the constructor are kept, and the
        // scroll pane scrolls sideways when their sum exceeds the view.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTable1.setRowHeight(25);
        jTable1.setShowVerticalLines(false);
        jTable1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jTable1MousePressed(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 1200, Short.MAX_VALUE));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE));
        getContentPane().add(jPanel1);
        jPanel1.setBounds(10, 50, 1200, 510);

        // The button icons load from the classpath under /telverel/images. ImageIcon throws on a
        // null URL, so a missing image stops the frame from being built.
        jButton1.setBackground(new Color(146, 211, 242));
        jButton1.setFont(new Font("Arial", 1, 14));
        jButton1.setIcon(new ImageIcon(getClass().getResource("/telverel/images/search.gif")));
        jButton1.setMnemonic('s');
        jButton1.setText("Show");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jButton1FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jButton1FocusLost(evt);
            }
        });
        jButton1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButton1KeyPressed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(680, 10, 170, 25);

        jButton4.setBackground(new Color(146, 211, 242));
        jButton4.setFont(new Font("Arial", 1, 14));
        jButton4.setIcon(new ImageIcon(getClass().getResource("/telverel/images/Close1.gif")));
        jButton4.setMnemonic('c');
        jButton4.setText("Close");
        jButton4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jButton4.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jButton4FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jButton4FocusLost(evt);
            }
        });
        jButton4.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButton4KeyPressed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(1040, 10, 170, 25);

        // Total labels, left to right: jLabel8 goods, jLabel7 discount, jLabel6 IGST, jLabel5
        // CGST, jLabel4 SGST, jLabel9 freight, jLabel10 net. Their x positions follow the column
        // widths, e.g. 10 + 50 + 120 + 90 + 285 = 555 for Goods Amt against jLabel8 at 550. The
        // colours of jLabel8, 7, 6 and 5 match ButtonRenderer's highlights for columns 5 to 8.
        jLabel5.setBackground(new Color(255, 229, 185));
        jLabel5.setFont(new Font("Arial Black", 1, 14));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("0");
        jLabel5.setBorder(BorderFactory.createLineBorder(new Color(169, 169, 169)));
        jLabel5.setOpaque(true);
        getContentPane().add(jLabel5);
        jLabel5.setBounds(820, 570, 90, 25);

        jLabel6.setBackground(new Color(190, 242, 192));
        jLabel6.setFont(new Font("Arial", 1, 14));
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("0");
        jLabel6.setBorder(BorderFactory.createLineBorder(new Color(169, 169, 169)));
        jLabel6.setOpaque(true);
        getContentPane().add(jLabel6);
        jLabel6.setBounds(730, 570, 90, 25);

        jLabel7.setBackground(new Color(182, 239, 255));
        jLabel7.setFont(new Font("Arial Black", 1, 14));
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("0");
        jLabel7.setBorder(BorderFactory.createLineBorder(new Color(169, 169, 169)));
        jLabel7.setOpaque(true);
        getContentPane().add(jLabel7);
        jLabel7.setBounds(640, 570, 90, 25);

        jLabel8.setBackground(new Color(247, 209, 232));
        jLabel8.setFont(new Font("Arial", 1, 14));
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("0");
        jLabel8.setBorder(BorderFactory.createLineBorder(new Color(169, 169, 169)));
        jLabel8.setOpaque(true);
        getContentPane().add(jLabel8);
        jLabel8.setBounds(550, 570, 90, 25);

        jLabel4.setBackground(new Color(237, 237, 178));
        jLabel4.setFont(new Font("Arial", 1, 14));
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("0");
        jLabel4.setBorder(BorderFactory.createEtchedBorder());
        jLabel4.setOpaque(true);
        getContentPane().add(jLabel4);
        jLabel4.setBounds(910, 570, 90, 25);

        jLabel9.setFont(new Font("Arial", 1, 14));
        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("0");
        jLabel9.setBorder(BorderFactory.createEtchedBorder());
        jLabel9.setOpaque(true);
        getContentPane().add(jLabel9);
        jLabel9.setBounds(1000, 570, 100, 25);

        jLabel10.setFont(new Font("Arial", 1, 14));
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("0");
        jLabel10.setBorder(BorderFactory.createEtchedBorder());
        jLabel10.setOpaque(true);
        getContentPane().add(jLabel10);
        jLabel10.setBounds(1100, 570, 110, 25);

        jButton2.setBackground(new Color(146, 211, 242));
        jButton2.setFont(new Font("Arial", 1, 14));
        jButton2.setIcon(new ImageIcon(getClass().getResource("/telverel/images/PRINT.GIF")));
        jButton2.setMnemonic('P');
        jButton2.setText("Print");
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jButton2.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jButton2FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jButton2FocusLost(evt);
            }
        });
        jButton2.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButton2KeyPressed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(860, 10, 170, 25);

        pack();
    }

    /**
     * Clicking Close and pressing Enter on it both dispose the frame.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Show reloads for the current date fields; the validation result that showdata returns is not
     * used here.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {

        showdata();

    }

    private void jFormattedTextField1KeyPressed(KeyEvent evt) {
        // Enter moves focus from the start date to the end date, then to Show, which loads the
        // data.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jFormattedTextField2.requestFocus();
        }
    }

    private void jFormattedTextField2KeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButton1.requestFocus();
        }
    }

    /**
     * Enter on the focused Show button loads the data, which ends the Enter chain that starts at
     * the date fields.
     */
    private void jButton1KeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            showdata();
        }
    }

    /**
     * On focus the caret moves to the start of the mask so typing fills the day first, and a red
     * 2-pixel border marks the active control. The focus-lost handlers restore a grey 1-pixel
     * border, and the buttons use the same pair.
     */
    private void jFormattedTextField1FocusGained(FocusEvent evt) {
        jFormattedTextField1.setCaretPosition(0);
        jFormattedTextField1.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }

    private void jFormattedTextField2FocusGained(FocusEvent evt) {
        jFormattedTextField2.setCaretPosition(0);
        jFormattedTextField2.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }

    private void jButton4KeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            dispose();
        }
    }

    private void jTable1KeyPressed(KeyEvent evt) {
    }

    private void jFormattedTextField1FocusLost(FocusEvent evt) {
        jFormattedTextField1.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1));
    }

    private void jFormattedTextField2FocusLost(FocusEvent evt) {
        jFormattedTextField2.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1));
    }

    private void jButton1FocusGained(FocusEvent evt) {
        jButton1.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }

    private void jButton1FocusLost(FocusEvent evt) {
        jButton1.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1));
    }

    private void jButton4FocusGained(FocusEvent evt) {
        jButton4.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }

    private void jButton4FocusLost(FocusEvent evt) {
        jButton4.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1));
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton4;
    private JFormattedTextField jFormattedTextField1;
    private JFormattedTextField jFormattedTextField2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JPanel jPanel1;
    private JPopupMenu jPopupMenu1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    // End of variables declaration//GEN-END:variables

    private void jTable1MousePressed(MouseEvent evt) {
        // Only a plain right-click qualifies: the modifiers must equal BUTTON3_MASK exactly, so a
        // right-click with Shift or Ctrl held opens nothing.
        if (evt.getModifiers() == InputEvent.BUTTON3_MASK) {
            // The menu acts on the selection, so a right-click outside it selects the clicked row.
            int row = jTable1.rowAtPoint(evt.getPoint());
            if (!jTable1.isRowSelected(row)) {
                jTable1.setRowSelectionInterval(row, row);
            }
            jPopupMenu1.show(jTable1, evt.getX(), evt.getY());
        }
    }

    /**
     * Opens a bill in a SaleMake frame on the main desktop. With several rows selected, only the
     * lowest-index one is used; column 1 is the hidden column that holds the bill number.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        int row = jTable1.getSelectedRow();
        String billno = jTable1.getValueAt(row, 1).toString();

        SaleMake sl = new SaleMake(billno, "", "", null);
        sl.reshape(50, 50, 1280, 612);
        Master.jDesktopPane1.add(sl);
        sl.setVisible(true);
    }

    /**
     * Constructs one sale_printing per selected row, top to bottom, each given that row's bill
     * number and "Cash".
     */
    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        int row[] = jTable1.getSelectedRows();
        for (int i = 0; i < row.length; i++) {
            String billno = jTable1.getValueAt(row[i], 1).toString();
            new sale_printing(billno, "Cash");
        }
    }

    /**
     * ************************************************* To delete record
     * **************************************************
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        // Deleting takes two steps: a yes/no confirmation, then the fixed code typed exactly into
        // an input box. Any other text shows the invalid-code message and deletes nothing.
        int res = JOptionPane.showConfirmDialog(this, "Are you sure?", "Confirmation", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (res == JOptionPane.YES_OPTION) {
            String value = JOptionPane.showInputDialog(jTable1, "Type '7412' to confirm delete : ", "");
            // input dialog was cancelled
            if (value == null) {
                return;
            }
            if (value.equals("7412")) {
                // Local flag, separate from the field of the same name. It becomes true once a
                // bill has been deleted, so the message and reload also run when the loop stops
                // partway, and the bills removed before the stop stay deleted.
                boolean flag = false;
                int row[] = jTable1.getSelectedRows();
                // Walks the selection from the bottom row up. Each row's bill must be the one with
                // the highest bill_no_int in sale2 when its turn comes, or the loop stops there.
                for (int i = row.length - 1; i >= 0; i--) {
                    String billno = jTable1.getValueAt(row[i], 1).toString();

                    // The latest-bill query reads sale2 with no sale_type filter, so the selected
                    // bill must be the latest of all sales, not only of cash sales. The match with
                    // the row's bill number ignores case.
                    String billno_inDB = Utility.getSingleValue("select bill_no from sale2  order by bill_no_int desc");
                    if (!(billno_inDB.equalsIgnoreCase(billno))) {
                        JOptionPane.showMessageDialog(jTable1, "Sorry! You can delete last Bill only.", "Error", JOptionPane.ERROR_MESSAGE);
                        break;
                    }
                    flag = true;
                    // quoteLiteral doubles each single quote, so a bill number a'b becomes 'a''b'
                    // and stays a single SQL string literal.
                    String billnoLiteral = quoteLiteral(billno);
                    // Three separate statements: the bill's cash rows in sale1 and sale2, then its
                    // sale rows in voucher_entry. Each one runs on its own through
                    // Utility.saveInformation.
                    Utility.saveInformation("delete * from sale1 where bill_no=" + billnoLiteral + " and sale_type='cash'");
                    Utility.saveInformation("delete * from sale2 where bill_no=" + billnoLiteral + " and sale_type='cash'");
                    Utility.saveInformation("delete * from voucher_entry where bill_no=" + billnoLiteral + " and v_type='sale'");
                }
                if (flag) {
                    JOptionPane.showMessageDialog(jTable1, "Bill deleted.", "Information", JOptionPane.INFORMATION_MESSAGE);
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                    }
                    // flag is already 1 here, so deleting the only bill in the range shows the
                    // no-record message and resets the totals to 0.00.
                    showdata();
                }

            } else {
                JOptionPane.showMessageDialog(jTable1, "Sorry! Invalid security code.", "Information", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * Wraps the value in single quotes after doubling any quote inside it; a null value throws
     * NullPointerException.
     */
    private static String quoteLiteral(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        print();
    }

    private void jButton2KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            print();
        }
    }

    private void jButton2FocusLost(FocusEvent evt) {
        jButton2.setBorder(BorderFactory.createLineBorder(new Color(102, 102, 102), 1));
    }

    private void jButton2FocusGained(FocusEvent evt) {
        jButton2.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }

    /**
     * ************************************************* To show data
     * **************************************************
     */
    public boolean showdata() {

        String qry = "";
        String dt1 = jFormattedTextField1.getText().trim();
        String dt2 = jFormattedTextField2.getText().trim();
        double totalamount = 0.00;
        double gstamt = 0.00;
        double disamt = 0.00;
        double netamt = 0.00;

        // The checks run in order: start empty, start valid, end empty, end valid. The first
        // failure shows a message, moves focus to that field and returns false before any query
        // runs. The two dates are never compared, so a start after the end passes and the query
        // simply finds nothing.
        try {
            // A mask with nothing typed reads as its placeholders alone, which is the text tested
            // here.
            if ("__-__-____".equalsIgnoreCase(dt1)) {
                JOptionPane.showMessageDialog(null, "Please Enter Date.");
                jFormattedTextField1.requestFocus();
                return false;
            }
            if (!(Utility.isValidDate(jFormattedTextField1.getText().trim()))) {
                JOptionPane.showMessageDialog(this, "Sorry: \n Please Enter Vailid Start Date.", "Error:",
                        JOptionPane.ERROR_MESSAGE);
                jFormattedTextField1.requestFocus();
                return false;
            }
            if ("__-__-____".equalsIgnoreCase(dt2)) {
                JOptionPane.showMessageDialog(null, "Please Enter Date.");
                jFormattedTextField2.requestFocus();
                return false;
            }
            if (!(Utility.isValidDate(jFormattedTextField2.getText().trim()))) {
                JOptionPane.showMessageDialog(this, "Sorry: \n Please Enter Vailid Last Date.", "Error:",
                        JOptionPane.ERROR_MESSAGE);
                jFormattedTextField2.requestFocus();
                return false;
            }


            // The load runs here, on the event thread that owns the table and the labels; true
            // only means the dates passed validation, not that any rows were loaded.
            showdataclass th = new showdataclass();
            th.run();



        } catch (Exception e) {
            System.out.println("Error ! In Show Method." + e);
        }
        return true;
    }

    /**
     * Fills both date fields with today as dd-mm-yyyy. The java.util.Date getters give a
     * zero-based month and years counted from 1900, hence the +1 and +1900. A day or month below
     * 10 gets a leading zero, e.g. day 5 becomes "05".
     */
    public void date() {
        java.util.Date dt = new java.util.Date();
        String dd = "" + dt.getDate();
        String mm = "" + (dt.getMonth() + 1);
        String yy = "" + (dt.getYear() + 1900);
        if (dd.length() <= 1) {
            dd = "0" + dd;
        }
        if (mm.length() <= 1) {
            mm = "0" + mm;
        }
        jFormattedTextField1.setText(dd + "-" + mm + "-" + yy);
        jFormattedTextField2.setText(dd + "-" + mm + "-" + yy);
    }

    /**
     * ********************************class for thread***********************
     */
    class showdataclass extends Thread {

        /**
         * Reloads the table for the two date fields: converts the dates, queries the cash sales in
         * range, builds one row per sale and sets the seven totals. Show is disabled while it runs
         * and re-enabled on both the normal and the error path.
         */
        @Override
        public void run() {

            System.err.println("ok2");
            jButton1.setEnabled(false);
            String qry = "";
            String dt1 = jFormattedTextField1.getText().trim();
            // Swaps the first two dash-separated parts, turning dd-mm-yyyy into mm/dd/yyyy for the
            // # date literal in the query. It expects three parts, which showdata checks first
            // through Utility.isValidDate.
            String[] d1 = dt1.split("-");
            dt1 = d1[1] + "/" + d1[0] + "/" + d1[2];
            String dt2 = jFormattedTextField2.getText().trim();
            String[] d2 = dt2.split("-");
            dt2 = d2[1] + "/" + d2[0] + "/" + d2[2];
            System.err.println("ok1");

            double goodsAmt = 0.00;
            double dis = 0.00;
            double IGST = 0.00;
            double CGST = 0.00;
            double SGST = 0.00;
            double Freight = 0.00;
            double Netamount = 0.00;
            try {
                // Both ends of the range are inclusive. Rows come in bill_no_int order, so the
                // bottom row of a load is the highest-numbered bill in range, which the delete
                // action's bottom-up walk relies on.
                qry = "select * from sale2 where sale_type='Cash' and Date >=#" + dt1 + "# and Date <=#" + dt2 + "# order by bill_no_int";


                // Each result row is a String array read by position: 1 bill number, 2 date, 4
                // account name, 10 goods amount, 11 and 12 the two discount parts, and 15 to 19
                // IGST, CGST, SGST, freight and net.
                String[][] load3 = Utility.getInformationDD(qry, 23);
                System.err.println("Length=======" + load3.length);
                // Old rows are cleared first, so the S.N. taken from getRowCount starts again at
                // 1.
                dtm.setRowCount(0);
                String[] arr = null;
                if (load3.length > 0) {
                    // One array is reused for every row; DefaultTableModel.addRow copies its
                    // elements into a new row vector, so later overwrites leave rows already added
                    // unchanged.
                    arr = new String[12];

                    for (int i = 0; i < load3.length; i++) {

                        System.out.println("-1");
                        // The serial number is the row's position plus a dot, e.g. the third row
                        // gets "3.".
                        arr[0] = "" + (dtm.getRowCount() + 1) + ".";
                        arr[1] = load3[i][1];


                        // The date field is cut at its first "00", and the part before that is
                        // split on "-" and reversed, so a value that starts year-month-day shows
                        // as day-month-year.
                        String[] d = load3[i][2].split("00");

                        System.out.println("0");
                        String[] arrdt = d[0].split("-");
                        String dt3 = arrdt[2] + "-" + arrdt[1] + "-" + arrdt[0];

                        arr[2] = dt3;

                        System.out.println("1");

                        arr[3] = load3[i][1];
                        arr[4] = load3[i][4];
                        // Each amount is rounded to 2 places with HALF_DOWN before display, and
                        // the total adds the rounded text, so the totals match the shown figures
                        // up to double precision. HALF_DOWN rounds an exact half down, e.g. the
                        // text 2.345 becomes 2.34.
                        arr[5] = "" + new BigDecimal(load3[i][10]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        goodsAmt += Double.valueOf(arr[5]);
                        double discount = 0.00;

                        //....include discount in 2 boxes
                        if (!load3[i][12].equals("") && Utility.isDouble(load3[i][12])) {
                            discount = Double.valueOf(load3[i][12]);
                        }
                        // Discount shown is field 11 plus field 12, e.g. 10 and 5.5 give 15.50.
                        // Field 12 counts only when it is non-blank and numeric and is taken as 0
                        // otherwise, while a non-number in field 11 throws and ends the load.
                        arr[6] = "" + new BigDecimal(discount + Double.valueOf(load3[i][11])).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        dis += Double.valueOf(arr[6]);

                        arr[7] = "" + new BigDecimal(load3[i][15]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        IGST += Double.valueOf(arr[7]);

                        arr[8] = "" + new BigDecimal(load3[i][16]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        CGST += Double.valueOf(arr[8]);

                        arr[9] = "" + new BigDecimal(load3[i][17]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        SGST += Double.valueOf(arr[9]);

                        System.out.println("4");

                        arr[10] = "" + new BigDecimal(load3[i][18]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        Freight += Double.valueOf(arr[10]);

                        arr[11] = "" + new BigDecimal(load3[i][19]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        Netamount += Double.valueOf(arr[11]);
                        dtm.addRow(arr);
                    }
                    // The labels are set only when rows exist; an empty result takes the branch
                    // below instead.
                    jLabel8.setText("" + new BigDecimal(goodsAmt).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel7.setText("" + new BigDecimal(dis).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel6.setText("" + new BigDecimal(IGST).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel5.setText("" + new BigDecimal(CGST).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel4.setText("" + new BigDecimal(SGST).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel9.setText("" + new BigDecimal(Freight).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel10.setText("" + new BigDecimal(Netamount).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    // Focus goes back to the start date so another range can be typed straight
                    // away.
                    jFormattedTextField1.requestFocus();
                    flag = 1;
                } else {
                    // An empty result clears the table and resets the totals to "0.00" with a
                    // message, except on the opening load, which is silent and leaves the labels
                    // at their starting "0". Any load ends the opening one.
                    if (flag == 0) {
                        flag = 1;
                    } else {
                        JOptionPane.showMessageDialog(null, "Oops there is no record found!");
                        dtm.setRowCount(0);
                        jLabel8.setText("0.00");
                        jLabel7.setText("0.00");
                        jLabel6.setText("0.00");
                        jLabel5.setText("0.00");
                        jLabel4.setText("0.00");
                        jLabel9.setText("0.00");
                        jLabel10.setText("0.00");
                    }
                }
                jButton1.setEnabled(true);
            } catch (Exception e) {
                // A parse or query error stops the load where it is. Rows added before it stay in
                // the table, the total labels keep their previous text, and Show is enabled again.
                System.out.println("Error ! In Show Method." + e);
                jButton1.setEnabled(true);
            }
        }
    }

    /**
     * One shared JButton paints every cell of columns 5 to 9, and each call resets the text,
     * colour, font, alignment and background, so nothing carries over between cells. Exactly
     * "0.00" draws small and plain on white, and any other text draws bold on the column's colour.
     * isSelected does not affect the colours, so selected rows keep these backgrounds.
     */
    private static class ButtonRenderer extends JButton implements TableCellRenderer {

        public ButtonRenderer() {
            setBorder(null);
            setOpaque(true);
            setHorizontalAlignment(JLabel.LEFT);

        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {


            System.out.println("isSelected=" + isSelected);
            setText((value == null) ? "" : value.toString());
            setForeground(Color.black);

            if (column == 5) {
                // This is a text comparison, so it relies on the load's two-decimal format, which
                // turns any zero amount into exactly "0.00".
                if (!table.getValueAt(row, column).toString().equals("0.00")) {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(247, 209, 232));
                } else {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255, 255, 255));
                }
            } else if (column == 6) {
                if (!table.getValueAt(row, column).toString().equals("0.00")) {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(182, 239, 255));
                } else {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255, 255, 255));
                }
            } else if (column == 7) {
                if (!table.getValueAt(row, column).toString().equals("0.00")) {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(190, 242, 192));
                } else {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255, 255, 255));
                }
            } else if (column == 8) {
                if (!table.getValueAt(row, column).toString().equals("0.00")) {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(255, 229, 185));
                } else {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255, 255, 255));
                }
            } else if (column == 9) {
                if (!table.getValueAt(row, column).toString().equals("0.00")) {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(246, 247, 198));
                } else {
                    setHorizontalAlignment(JLabel.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255, 255, 255));
                }

            }


            return this;
        }
    }

    /**
     * Cell editor that shows a button carrying the cell's text. Clicking the button stops editing,
     * and the value handed back is that same text, so the cell stays unchanged. col_no keeps the
     * column of the most recent edit.
     */
    class ButtonEditor extends DefaultCellEditor {

        protected JButton btn;
        protected String lbl;
        private Boolean clicked;
        int col_no = -1;

        public ButtonEditor(JTextField txt) {
            super(txt);
            btn = new JButton();
            btn.setOpaque(true);
            btn.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    fireEditingStopped();  //Maketh the Renderer reappear.
                }
            });
        }

        // Override DefaultCellEditors getTableCellEditorComponent method
        // This is where you set the text and return the button.
        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {
            lbl = (value == null) ? "" : value.toString();
            btn.setText(lbl);
            clicked = true;

            col_no = column;
            return btn;
        }

        /**
         * Clears clicked on every read and returns a new String equal to the text captured when
         * editing began.
         */
        public Object getCellEditorValue() {
            System.out.println("ok clicked");
            if (clicked) {
                System.out.println("ok clicked");
            }
            clicked = false;
            return new String(lbl);            //or whatever object the cell stands for.
        }

        public boolean stopCellEditing() {
            clicked = false;
            return super.stopCellEditing();
        }

        protected void fireEditingStopped() {
            super.fireEditingStopped();
        }
    }

    /**
     * Prints the loaded rows as a landscape report, 35 rows per page, running one print job per
     * page.
     */
    public void print() {

        canvas = new PrintPanel2();
        java.awt.print.PrinterJob printJob = java.awt.print.PrinterJob.
                getPrinterJob();
        // Paper size in points at 72 per inch: 8.27 × 72 = 595.44 wide and 11.75 × 72 = 846 high.
        // In landscape the page is 846 wide, which holds the drawing's x range of 20 to 820.
        double w = 8.27 * 72;
        double h = 11.75 * 72;
        java.awt.print.Paper paper = new java.awt.print.Paper();
        paper.setSize(w, h);
        java.awt.print.PageFormat page = new java.awt.print.PageFormat();
        page.setOrientation(java.awt.print.PageFormat.LANDSCAPE);
        paper.setImageableArea(10, 10, paper.getWidth(), paper.getHeight());
        page.setOrientation(java.awt.print.PageFormat.LANDSCAPE);
        page.setPaper(paper);
        // defaultPage works on a copy of page and may adjust it for the printer, so the paper and
        // orientation are set again on the result.
        pageFormat = printJob.defaultPage(page);
        pageFormat.setPaper(paper);
        pageFormat.setOrientation(java.awt.print.PageFormat.LANDSCAPE);
        printJob.setPrintable(canvas, pageFormat);


        try {
            // Print state lives in frame fields and is reset here; without the reset, a second
            // print would start after the rows the first one drew and carry on its totals.
            PageNo = 0;
            NoOfItem = 0;
            GoodsAmtSum = 0.00;
            DiscountSum = 0.00;
            IGSTSum = 0.00;
            CGSTSum = 0.00;
            SGSTSum = 0.00;
            FreightSum = 0.00;
            NetAmtSum = 0.00;

            // e.g. 80 rows gives 80 / 35 = 2 with 10 left over, so 3 pages. With no rows totalPage
            // is 0 and nothing prints.
            totalPage = dtm.getRowCount() / 35;
            // a partly filled last page counts as a page
            if (dtm.getRowCount() % 35 != 0) {
                totalPage++;
            }
            System.out.println("x-" + totalPage);
            // One job per page; each drawn page advances NoOfItem and PageNo, so the next job
            // continues from where the last one stopped.
            for (int i = 1; i <= totalPage; i++) {
                printJob.print();

                System.out.println("total Page" + totalPage);
            }

        } catch (Exception exception) {
            // The loop sits inside this try, so the first failing job shows its exception and the
            // remaining pages are not printed.
            JOptionPane.showMessageDialog(null, "error2=" + exception);
        }
    }

    /**
     * Printable that draws one report page per job, using the table rows and the frame's print
     * fields. Its print method answers only page index 0, so each job puts out a single page.
     */
    class PrintPanel2 extends JPanel implements Printable {

        TextLayout layout;
        Font f;
        Font f1;
        Font f2;
        Font f3;
        Font f4;
        Font f5;
        Font f6;
        Font fo7;
        Font f10;
        Graphics2D g2;
        FontRenderContext context;
        /**
         * Toggled by every drawPage call. A call that finds it false only sets it; the next call
         * finds it true, draws the page and clears it. The page counters therefore advance once
         * per two calls, and each new PrintPanel2 starts at false.
         */
        boolean flag = false;

        public PrintPanel2() {
        }

        /**
         * Screen painting goes through the same drawPage, so it shares the toggle and, when it
         * draws, advances the same print counters.
         */
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            System.out.println("BPPRINT");

            Graphics2D g2 = (Graphics2D) g;
            drawPage(g2);
        }

        public int print(Graphics g, PageFormat pf, int page) throws
                PrinterException {


            // Only index 0 exists, so each job ends after one page; which rows that page holds
            // comes from NoOfItem, not from the page index.
            if (page >= 1) {
                return Printable.NO_SUCH_PAGE;
            }
            Graphics2D g2 = (Graphics2D) g;
            g2.setPaint(Color.black);
            // Moves the origin to the corner of the imageable area so that drawPage's coordinates
            // are measured from there.
            g2.translate(pf.getImageableX(), pf.getImageableY());
            System.out.println("W1=" + pf.getImageableWidth() + "H1=" + pf.getImageableHeight());
            drawPage(g2);

            return Printable.PAGE_EXISTS;
        }

        /**
         * Layout in points: title at y 25, then the date range and firm name at y 35. The table
         * runs from a rule at y 40 to one at y 537, with headings at 50 and a rule at 57. Rows are
         * 13 apart, the running totals sit at 547 and the page number at 560.
         */
        public void drawPage(Graphics2D g2) {
            if (flag) {
                FontMetrics fm = g2.getFontMetrics();
                f1 = new Font("Times New Roman", Font.PLAIN, 9);
                f2 = new Font("Times New Roman", Font.BOLD, 10);
                fo7 = new Font("Times New Roman", Font.PLAIN, 10);
                f3 = new Font("Times New Roman", Font.PLAIN, 11);
                f4 = new Font("Times New Roman", Font.PLAIN, 12);
                f5 = new Font("Times New Roman", Font.BOLD, 9);
                f6 = new Font("Times New Roman", Font.BOLD, 11);
                f10 = new Font("Times New Roman", Font.BOLD, 16);
                int i, y1;
                this.g2 = g2;
                int top = 5;
                g2.setFont(f10);
                fm = g2.getFontMetrics();
                // The title is centred on a 780-point width: x = (780 − text width) / 2.
                i = (780 - fm.stringWidth("Daily Cash Sale Report")) / 2;
                top = top + 20;
                g2.drawString("Daily Cash Sale Report", i, top);

                g2.setFont(f2);
                fm = g2.getFontMetrics();
                top = top + 10;
                g2.drawString("Date :", 24, top);

                g2.setFont(fo7);
                fm = g2.getFontMetrics();
                g2.drawString(jFormattedTextField1.getText(), 52, top);

                g2.setFont(f2);
                fm = g2.getFontMetrics();
                g2.drawString("To", 105, top);

                g2.setFont(fo7);
                fm = g2.getFontMetrics();
                g2.drawString(jFormattedTextField2.getText(), 122, top);

                /*===================================
                 *              Firmname
                 *===================================*/
                String firmname = Utility.getSingleValue("select field_value from setting_details where field_name='shop_name'");
                // The firm name is read from setting_details on every drawn page and right-aligned
                // to x 810, with its caption 5 points to its left.
                g2.setFont(f2);
                fm = g2.getFontMetrics();
                y1 = 810 - fm.stringWidth(firmname);
                g2.drawString("Firm Name :", y1 - fm.stringWidth("Firm Name :") - 5, top);

                g2.setFont(fo7);
                fm = g2.getFontMetrics();
                g2.drawString(firmname, 810 - fm.stringWidth(firmname), top);
                /*  --------------------------------
                 * Table Heading
                 * ---------------------------------*/
                top = 40;
                int top1 = 40;
                g2.drawLine(20, top, 820, top);

                g2.setFont(f2);
                fm = g2.getFontMetrics();

                top = top + 10;
                g2.drawString("Sr.No.", 24, top);
                // Vertical rules run from y 40 down to the bottom rule at 537. Each amount heading
                // and value is right-aligned a few points left of the next rule, e.g. Goods Amt.
                // values end at 477, before the rule at 480.
                g2.drawLine(60, top1, 60, 537);
                g2.drawString("Date", 90, top);
                g2.drawLine(130, top1, 130, 537);
                g2.drawString("Bill No.", (150), top);
                g2.drawLine(200, top1, 200, 537);
                g2.drawString("Account Name", 210, top);
                g2.drawLine(390, top1, 390, 537);
                g2.drawString("Goods Amt.", 470 - fm.stringWidth("Goods Amt."), top);
                g2.drawLine(480, top1, 480, 537);
                g2.drawString("Discount", 530 - fm.stringWidth("Discount"), top);
                g2.drawLine(540, top1, 540, 537);
                g2.drawString("IGST", 580 - fm.stringWidth("IGST"), top);
                g2.drawLine(590, top1, 590, 537);
                g2.drawString("CGST", 630 - fm.stringWidth("CGST"), top);
                g2.drawLine(640, top1, 640, 537);
                g2.drawString("SGST", 680 - fm.stringWidth("SGST"), top);
                g2.drawLine(690, top1, 690, 537);
                g2.drawString("Freight", 735 - fm.stringWidth("Freight"), top);
                g2.drawLine(745, top1, 745, 537);
                g2.drawString("Net Amount", 810 - fm.stringWidth("Net Amount"), top);

                top = top + 7;
                g2.drawLine(20, top, 820, top);

                // 40 + 497 = 537, the bottom rule where every vertical rule ends.
                top1 = top1 + 497;
                g2.drawLine(20, top1, 820, top1);

                //second sum: totals carried over from the previous pages
                if (PageNo > 0) {
                    // On every page after the first, the totals reached at the end of the previous
                    // page repeat as the first line under the headings. That page's rows therefore
                    // start one line lower, at 83 instead of 70.
                    String s = "" + new BigDecimal(GoodsAmtSum).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    int i1 = 477 - fm.stringWidth("" + new BigDecimal(GoodsAmtSum).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    top = top + 13;
                    g2.drawString(s, i1, top);
                    g2.drawString("" + new BigDecimal(DiscountSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 537 - fm.stringWidth("" + new BigDecimal(DiscountSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString("" + new BigDecimal(IGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 587 - fm.stringWidth("" + new BigDecimal(IGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString("" + new BigDecimal(CGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 637 - fm.stringWidth("" + new BigDecimal(CGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString("" + new BigDecimal(SGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 687 - fm.stringWidth("" + new BigDecimal(SGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString("" + new BigDecimal(FreightSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 742 - fm.stringWidth("" + new BigDecimal(FreightSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString("" + new BigDecimal(NetAmtSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 810 - fm.stringWidth("" + new BigDecimal(NetAmtSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top);

                }
                //end Second sum
                String[] arr = new String[12];
                // Draws up to 35 rows from NoOfItem onward, stopping early at the end of the
                // table; e.g. with 80 rows, page 3 starts at index 70 and draws 10.
                for (int i1 = NoOfItem, k = 1; i1 < dtm.getRowCount() && k <= 35; i1++, k++) {
                    g2.setFont(fo7);
                    fm = g2.getFontMetrics();

                    // Column 1 is skipped: arr[1] is the date from column 2, arr[2] the bill
                    // number from column 3, arr[3] the account name, and arr[4] to arr[10] the
                    // seven amounts from columns 5 to 11.
                    arr[0] = "" + jTable1.getValueAt(i1, 0);
                    arr[1] = "" + jTable1.getValueAt(i1, 2);
                    arr[2] = "" + jTable1.getValueAt(i1, 3);
                    arr[3] = "" + jTable1.getValueAt(i1, 4);
                    arr[4] = "" + jTable1.getValueAt(i1, 5);
                    arr[5] = "" + jTable1.getValueAt(i1, 6);
                    arr[6] = "" + jTable1.getValueAt(i1, 7);
                    arr[7] = "" + jTable1.getValueAt(i1, 8);
                    arr[8] = "" + jTable1.getValueAt(i1, 9);
                    arr[9] = "" + jTable1.getValueAt(i1, 10);
                    arr[10] = "" + jTable1.getValueAt(i1, 11);

                    // Each printed row's text value is added to the running totals, so the footer
                    // of page n holds the sum of every row printed so far, not only that page's
                    // rows.
                    GoodsAmtSum = GoodsAmtSum + Double.valueOf(arr[4]);
                    DiscountSum = DiscountSum + Double.valueOf(arr[5]);
                    IGSTSum = IGSTSum + Double.valueOf(arr[6]);
                    CGSTSum = CGSTSum + Double.valueOf(arr[7]);
                    SGSTSum = SGSTSum + Double.valueOf(arr[8]);
                    FreightSum = FreightSum + Double.valueOf(arr[9]);
                    NetAmtSum = NetAmtSum + Double.valueOf(arr[10]);

                    //Sr no print
                    String s = "" + arr[0];
                    // S.N. is right-aligned to x 50, inside the first column, which ends at the
                    // rule at 60.
                    int i2 = (50) - fm.stringWidth(arr[0]);
                    top = top + 13;
                    g2.drawString(s, i2, top);
                    //end Sr No print
                    //start date
                    g2.drawString(arr[1], 70, top);
                    //end date
                    //start bill no
                    g2.drawString(arr[2], 185 - fm.stringWidth(arr[2]), top);

                    //accountname
                    g2.drawString(arr[3], 210, top);


                    //start goods amt

                    g2.drawString(arr[4], 477 - fm.stringWidth(arr[4]), top);

                    // Discount, taxes, freight and net amount
                    g2.drawString(arr[5], 537 - fm.stringWidth(arr[5]), top);
                    g2.drawString(arr[6], 587 - fm.stringWidth(arr[6]), top);
                    g2.drawString(arr[7], 637 - fm.stringWidth(arr[7]), top);
                    g2.drawString(arr[8], 687 - fm.stringWidth(arr[8]), top);
                    g2.drawString(arr[9], 742 - fm.stringWidth(arr[9]), top);
                    g2.drawString(arr[10], 810 - fm.stringWidth(arr[10]), top);
                    NoOfItem++;
                    // Stops a page whose rows pass y 530. With at most 35 rows starting at 70 or
                    // 83, the last row lands at 512 or 525.
                    if (top > 530) {
                        break;
                    }
                }

                top = 550;
                g2.setFont(f4);
                fm = g2.getFontMetrics();
                // PageNo is incremented before use, so the first page reads (Page No.- 1), and
                // from then on it is above 0 for the next page's carried line.
                String pageNo = "(Page No.- " + (++PageNo) + ")";
                g2.drawString(pageNo, (780 - fm.stringWidth(pageNo)) / 2, 560);
                //first sum: running totals up to this page
                top1 = 537;
                g2.setFont(f6);
                fm = g2.getFontMetrics();
                System.out.println("Goodsum-" + GoodsAmtSum);
                // The footer below the bottom rule shows the running totals in bold 11 point,
                // right-aligned to the same x positions as the row amounts.
                String s = "" + new BigDecimal(GoodsAmtSum).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                int i1 = 477 - fm.stringWidth("" + new BigDecimal(GoodsAmtSum).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                top1 = top1 + 10;
                g2.drawString(s, i1, top1);
                g2.drawString("" + new BigDecimal(DiscountSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 537 - fm.stringWidth("" + new BigDecimal(DiscountSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top1);
                g2.drawString("" + new BigDecimal(IGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 587 - fm.stringWidth("" + new BigDecimal(IGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top1);
                g2.drawString("" + new BigDecimal(CGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 637 - fm.stringWidth("" + new BigDecimal(CGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top1);
                g2.drawString("" + new BigDecimal(SGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 687 - fm.stringWidth("" + new BigDecimal(SGSTSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top1);
                g2.drawString("" + new BigDecimal(FreightSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 742 - fm.stringWidth("" + new BigDecimal(FreightSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top1);
                g2.drawString("" + new BigDecimal(NetAmtSum).setScale(2, BigDecimal.ROUND_HALF_DOWN), 810 - fm.stringWidth("" + new BigDecimal(NetAmtSum).setScale(2, BigDecimal.ROUND_HALF_DOWN)), top1);
                //end first sum

                flag = false;


            } else {
                // A call that finds flag false draws nothing and only sets it, so the following
                // call is the one that draws the page.
                flag = true;
            }
        }
    }
}
