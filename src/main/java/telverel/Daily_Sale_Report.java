/*
 * Shows credit sales from the sale2 table for a date range, for all parties or one chosen party,
 * as a read-only table with seven column totals underneath. It also prints the same rows as paged
 * landscape sheets. The constructor sets up the model and renderers, fills both date fields with
 * today, loads the party list and runs a first load. Each load goes through showdata(), which
 * checks the two dd-MM-yyyy fields, then through a showdataclass run that queries sale2 and
 * refills dtm and the total labels. A right-click menu edits, deletes or prints the selected
 * bills, and print() runs one print job per 35-row page while PrintPanel2 walks the table through
 * the NoOfItem, PageNo and running-sum fields those jobs share.
 */
package telverel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The fields fall into two groups. dtm and flag belong to loading the on-screen table. canvas,
 * pageFormat, the page counters and the sums belong to printing, and print() resets them at the
 * start of each call.
 */
public class Daily_Sale_Report extends javax.swing.JInternalFrame
{
    /**
     * Table model built in the constructor. showdataclass clears and refills it on each load, and
     * print() reads its row count. The hidden Purch no. column at index 1 and the Bill No. column
     * at index 3 are filled from the same fetched value.
     */
    DefaultTableModel dtm;
    /**
     * Stays 0 through the opening load, which shows no message if it finds no rows. Any load sets
     * it to 1; every later empty load shows the no-record message.
     */
    public int flag = 0;

    /**
     * Printable panel created anew in each print() call, so its own toggle flag starts false for
     * each printout.
     */
    PrintPanel2 canvas;
    /**
     * Page format handed to every print job of one print() call: landscape on the custom paper set
     * up there.
     */
    PageFormat pageFormat;
    int PageChange=0;
    /**
     * PageNo counts the pages drawn, and NoOfItem is the table row the next page starts at. print()
     * resets both and PrintPanel2 advances them.
     */
    int PageNo=0,NoOfItem=0,totalPage;
    /**
     * Running totals of the printed rows, one per amount column. print() zeroes them and drawPage
     * adds each row it draws, so a page footer shows the totals of every row printed so far and
     * the next page repeats them on its first line.
     */
    double GoodsAmtSum=0,DiscountSum=0,IGSTSum=0,CGSTSum=0,SGSTSum=0,FreightSum=0,NetAmtSum=0;

    
    /**
     * Builds the report in a fixed order: the designer layout, then the 12-column model and its
     * renderers, then today's date in both fields, the party list and a first load. The first load
     * runs with flag 0, so an empty result shows no message.
     */
    public Daily_Sale_Report()
    {
        initComponents();
        dtm = new DefaultTableModel();
        DefaultTableCellRenderer CRLeft = new DefaultTableCellRenderer();
        DefaultTableCellRenderer CRRight = new DefaultTableCellRenderer();
        DefaultTableCellRenderer CRCenter = new DefaultTableCellRenderer();

        CRLeft.setHorizontalAlignment(SwingConstants.LEFT);
        CRRight.setHorizontalAlignment(SwingConstants.RIGHT);
        CRCenter.setHorizontalAlignment(SwingConstants.CENTER);

        // Twelve headings; model indexes 0 to 11 follow this order, and showdataclass fills arr[0]
        // to arr[11] in the same order.
        String heading1[] = {"S.N.", "Purch no.", "Date", "Bill No.", "Account Name", "Goods Amt",
            "Discount",  "IGST", "CGST", "SGST","Freight", "Net Amount"};

        dtm = new DefaultTableModel(heading1, 0)
        {
            // Every cell is read-only at the model level, so the table cannot change a loaded
            // amount by typing.
            @Override
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };

        // Replaces the four-column placeholder model from initComponents. The getColumn calls
        // below look columns up by header text, so they work only once this model is set.
        jTable1.setModel(dtm);

        TableColumn column;
        column = jTable1.getColumn("S.N.");column.setCellRenderer(CRRight);column.setPreferredWidth(50);
        // Zero preferred, minimum and maximum widths hide the Purch no. column on screen while it
        // stays in the model. The Edit Bill and Print Bill menu items read their bill number from
        // this column, index 1.
        column = jTable1.getColumn("Purch no.");column.setCellRenderer(CRRight);column.setPreferredWidth(0);column.setMinWidth(0);column.setMaxWidth(0);
        column = jTable1.getColumn("Date");column.setCellRenderer(CRCenter);column.setPreferredWidth(120);
        column = jTable1.getColumn("Bill No.");column.setCellRenderer(CRLeft);column.setPreferredWidth(90);
        column = jTable1.getColumn("Account Name");column.setCellRenderer(CRLeft);column.setPreferredWidth(285);
        column = jTable1.getColumn("Goods Amt");column.setCellRenderer(CRRight);column.setPreferredWidth(90);
        column = jTable1.getColumn("Discount");column.setCellRenderer(CRRight);column.setPreferredWidth(90);
        column = jTable1.getColumn("IGST");column.setCellRenderer(CRRight);column.setPreferredWidth(90);
        column = jTable1.getColumn("CGST");column.setCellRenderer(CRRight);column.setPreferredWidth(90);
        column = jTable1.getColumn("SGST");column.setCellRenderer(CRRight);column.setPreferredWidth(90);
        column = jTable1.getColumn("Freight");column.setCellRenderer(CRRight);column.setPreferredWidth(90);
        column = jTable1.getColumn("Net Amount");column.setCellRenderer(CRRight);column.setPreferredWidth(110);
        
        // Columns 5 to 9 are Goods Amt, Discount, IGST, CGST and SGST, and the button renderer set
        // here replaces the right-aligned renderer given just above. Freight and Net Amount, at 10
        // and 11, keep the plain right-aligned renderer. Each column gets its own renderer and
        // editor instance.
        jTable1.getColumnModel().getColumn(5).setCellRenderer(new ButtonRenderer());//for column 5
        jTable1.getColumnModel().getColumn(5).setCellEditor( new ButtonEditor(new JTextField()));//for column 5
        
        jTable1.getColumnModel().getColumn(6).setCellRenderer(new ButtonRenderer());//for column 6
        jTable1.getColumnModel().getColumn(6).setCellEditor( new ButtonEditor(new JTextField()));//for column 6
        
        jTable1.getColumnModel().getColumn(7).setCellRenderer(new ButtonRenderer());//for column 7
        jTable1.getColumnModel().getColumn(7).setCellEditor( new ButtonEditor(new JTextField()));//for column 7
        
        jTable1.getColumnModel().getColumn(8).setCellRenderer(new ButtonRenderer());//for column 8
        jTable1.getColumnModel().getColumn(8).setCellEditor( new ButtonEditor(new JTextField()));//for column 8
        
        jTable1.getColumnModel().getColumn(9).setCellRenderer(new ButtonRenderer());//for column 9
        jTable1.getColumnModel().getColumn(9).setCellEditor( new ButtonEditor(new JTextField()));//for column 9

        // date() must run before showdata() because showdata() rejects empty or invalid date
        // fields. searchparty() puts "All" first in the empty combo, which makes it the selected
        // item, so the opening load lists every party's credit sales for today.
        date();
        searchparty();
        showdata();
    }

    /**
     * Designer-built layout. The content pane uses absolute bounds and the two date fields are
     * rebuilt with input masks. Every focusable control gets the same red-when-focused border
     * handlers, and most get an Enter-key handler that moves focus on.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPopupMenu1 = new javax.swing.JPopupMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem3 = new javax.swing.JMenuItem();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jFormattedTextField1 = new javax.swing.JFormattedTextField();
        jFormattedTextField2 = new javax.swing.JFormattedTextField();
        jComboBox1 = new javax.swing.JComboBox<>();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();

        // The three popup items act on the table's selected rows; jTable1MousePressed shows the
        // popup on a right-click.
        jMenuItem1.setText("Edit Bill");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jMenuItem1);

        jMenuItem2.setText("Delete Bill");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jMenuItem2);

        jMenuItem3.setText("Print Bill");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jMenuItem3);

        setBackground(new java.awt.Color(0, 204, 204));
        setBorder(javax.swing.BorderFactory.createCompoundBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 5, true), javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED)));
        setClosable(true);
        setIconifiable(true);
        setTitle("Credit Sale Report");
        setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // With no layout manager, each control is placed by the setBounds call that follows its
        // add, so moving a control means editing those numbers.
        getContentPane().setLayout(null);

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN, so captions are bold 14 and the "To"
        // label is plain 12.
        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setText("Date");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(10, 10, 40, 25);

        jLabel2.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("To");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(140, 10, 20, 25);

        // Party-name filter: Enter moves focus to the combo, and each key release re-queries the
        // combo items through searchpartyname().
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(340, 10, 120, 25);

        jLabel3.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel3.setText("Party Name");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(260, 10, 80, 25);

        // The mask accepts digits in ##-##-#### form and shows '_' for unfilled places. An
        // untouched field therefore reads "__-__-____", the text showdata() treats as no date
        // entered.
        javax.swing.text.MaskFormatter mask3 = null;
        try
        {
            mask3 = new javax.swing.text.MaskFormatter("##-##-####");
            mask3.setPlaceholderCharacter('_');
        }
        catch (Exception ae)
        {
            System.out.println("error in setting jFormating textField");
        }

        // Replaces the plain field created at the top of this method with a masked one, and the
        // listeners are added to this new instance. If the MaskFormatter constructor threw, mask3
        // is still null and the field is built without a mask.
        jFormattedTextField1 = new javax.swing.JFormattedTextField(mask3);
        jFormattedTextField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jFormattedTextField1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jFormattedTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jFormattedTextField1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jFormattedTextField1FocusLost(evt);
            }
        });
        jFormattedTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jFormattedTextField1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jFormattedTextField1KeyReleased(evt);
            }
        });
        getContentPane().add(jFormattedTextField1);
        jFormattedTextField1.setBounds(50, 10, 90, 25);

        javax.swing.text.MaskFormatter mask2 = null;
        try
        {
            mask2 = new javax.swing.text.MaskFormatter("##-##-####");
            mask2.setPlaceholderCharacter('_');
        }
        catch (Exception ae)
        {
            System.out.println("error in setting jFormating textField");
        }

        // Same construction for the end-date field. It has no key-released handler, only Enter to
        // move on to the party filter.
        jFormattedTextField2 = new javax.swing.JFormattedTextField(mask2);
        jFormattedTextField2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jFormattedTextField2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jFormattedTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jFormattedTextField2FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jFormattedTextField2FocusLost(evt);
            }
        });
        jFormattedTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jFormattedTextField2KeyPressed(evt);
            }
        });
        getContentPane().add(jFormattedTextField2);
        jFormattedTextField2.setBounds(160, 10, 90, 25);

        // Party combo: searchparty() and searchpartyname() fill it, and its selected item decides
        // between the all-party query and the single-party query in showdataclass.
        jComboBox1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jComboBox1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jComboBox1FocusLost(evt);
            }
        });
        jComboBox1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });
        getContentPane().add(jComboBox1);
        jComboBox1.setBounds(470, 10, 260, 25);

        // Placeholder model; the constructor sets the real 12-column model right after this method
        // returns.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Auto-resize off keeps the preferred widths set in the constructor, 1195 pixels in all,
        // exactly as given.
        jTable1.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jTable1.setRowHeight(25);
        jTable1.setShowVerticalLines(false);
        // Right-clicks open the bill popup; the table's key handler is empty.
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTable1MousePressed(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1200, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
        );

        getContentPane().add(jPanel1);
        jPanel1.setBounds(10, 50, 1200, 510);

        jButton1.setBackground(new java.awt.Color(146, 211, 242));
        jButton1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/search.gif"))); // NOI18N
        // Mnemonics make S, C and P the keyboard shortcuts of Show, Close and Print.
        jButton1.setMnemonic('s');
        jButton1.setText("Show");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jButton1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jButton1FocusLost(evt);
            }
        });
        jButton1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButton1KeyPressed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(740, 10, 150, 25);

        jButton4.setBackground(new java.awt.Color(146, 211, 242));
        jButton4.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/Close1.gif"))); // NOI18N
        jButton4.setMnemonic('c');
        jButton4.setText("Close");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jButton4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jButton4FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jButton4FocusLost(evt);
            }
        });
        jButton4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButton4KeyPressed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(1060, 10, 150, 25);

        // Seven total labels under the amount columns, filled by showdataclass: jLabel8 Goods Amt,
        // jLabel7 Discount, jLabel6 IGST, jLabel5 CGST, jLabel4 SGST, jLabel9 Freight and jLabel10
        // Net Amount. The first four share their background colour with the non-zero cells of
        // their column in ButtonRenderer.
        jLabel5.setBackground(new java.awt.Color(255, 229, 185));
        jLabel5.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel5.setText("0");
        jLabel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(169, 169, 169)));
        jLabel5.setOpaque(true);
        getContentPane().add(jLabel5);
        jLabel5.setBounds(820, 570, 90, 25);

        jLabel6.setBackground(new java.awt.Color(190, 242, 192));
        jLabel6.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel6.setText("0");
        jLabel6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(169, 169, 169)));
        jLabel6.setOpaque(true);
        getContentPane().add(jLabel6);
        jLabel6.setBounds(730, 570, 90, 25);

        jLabel7.setBackground(new java.awt.Color(182, 239, 255));
        jLabel7.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel7.setText("0");
        jLabel7.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(169, 169, 169)));
        jLabel7.setOpaque(true);
        getContentPane().add(jLabel7);
        jLabel7.setBounds(640, 570, 90, 25);

        jLabel8.setBackground(new java.awt.Color(247, 209, 232));
        jLabel8.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel8.setText("0");
        jLabel8.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(169, 169, 169)));
        jLabel8.setOpaque(true);
        getContentPane().add(jLabel8);
        jLabel8.setBounds(550, 570, 90, 25);

        jLabel4.setBackground(new java.awt.Color(239, 239, 171));
        jLabel4.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel4.setText("0");
        jLabel4.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jLabel4.setOpaque(true);
        getContentPane().add(jLabel4);
        jLabel4.setBounds(910, 570, 90, 25);

        jLabel9.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel9.setText("0");
        jLabel9.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jLabel9.setOpaque(true);
        getContentPane().add(jLabel9);
        jLabel9.setBounds(1000, 570, 100, 25);

        jLabel10.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel10.setText("0");
        jLabel10.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jLabel10.setOpaque(true);
        getContentPane().add(jLabel10);
        jLabel10.setBounds(1100, 570, 110, 25);

        // Print button: a click or Enter calls print(), which prints whatever rows the table
        // currently holds.
        jButton2.setBackground(new java.awt.Color(146, 211, 242));
        jButton2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/PRINT.GIF"))); // NOI18N
        jButton2.setMnemonic('P');
        jButton2.setText("Print");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jButton2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jButton2FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jButton2FocusLost(evt);
            }
        });
        jButton2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButton2KeyPressed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(900, 10, 150, 25);

        pack();
    }// </editor-fold>                        

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)
    {                                         
        dispose();
    }                                        

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {                                        
        showdata();
    }                                       

    /**
     * Runs a database query after every key release, so the combo follows the filter text as it is
     * typed.
     */
    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt)
    {                                        
        searchpartyname();
    }                                       

    /**
     * Enter walks the form in order: start date, end date, party filter, party combo, then the
     * Show button, where Enter loads the report.
     */
    private void jFormattedTextField1KeyPressed(java.awt.event.KeyEvent evt)
    {                                               
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            jFormattedTextField2.requestFocus();
        }
    }                                              

    private void jFormattedTextField2KeyPressed(java.awt.event.KeyEvent evt)
    {                                               
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            jTextField1.requestFocus();
        }
    }                                              

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt)
    {                                            
    }                                           

    private void jTextField1KeyPressed(java.awt.event.KeyEvent evt)
    {                                       
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            jComboBox1.requestFocus();
        }
    }                                      

    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt)
    {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            jButton1.requestFocus();
        }
    }                                     

    /**
     * The focus handlers throughout the form swap in a 2-pixel red border on focus gain and put
     * back a 1-pixel grey one on focus loss.
     */
    private void jComboBox1FocusLost(java.awt.event.FocusEvent evt)
    {                                       
        jComboBox1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102), 1));
    }                                      

    private void jButton1KeyPressed(java.awt.event.KeyEvent evt)
    {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            showdata();
        }
    }                                   

    /**
     * The caret goes to position 0 so typing fills the mask from its first digit.
     */
    private void jFormattedTextField1FocusGained(java.awt.event.FocusEvent evt)
    {                                                 
        jFormattedTextField1.setCaretPosition(0);
        jFormattedTextField1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 0, 0), 2));
    }                                                

    private void jFormattedTextField2FocusGained(java.awt.event.FocusEvent evt)
    {                                                 
        jFormattedTextField2.setCaretPosition(0);
        jFormattedTextField2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 0, 0), 2));
    }                                                

    private void jButton4KeyPressed(java.awt.event.KeyEvent evt)
    {                                    

        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            dispose();
        }
    }                                   

    private void jTable1KeyPressed(java.awt.event.KeyEvent evt)
    {                                   
    }                                  

    private void jFormattedTextField1FocusLost(java.awt.event.FocusEvent evt)
    {                                                
        jFormattedTextField1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102), 1));
    }                                               

    private void jFormattedTextField2FocusLost(java.awt.event.FocusEvent evt)
    {                                                
        jFormattedTextField2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102), 1));
    }                                               

    private void jTextField1FocusGained(java.awt.event.FocusEvent evt)
    {                                        
        jTextField1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 0, 0), 2));
    }                                       

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt)
    {                                       
        jTextField1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102), 1));
    }                                      

    private void jComboBox1FocusGained(java.awt.event.FocusEvent evt)
    {                                        
        jComboBox1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 0, 0), 2));
    }                                       

    private void jButton1FocusGained(java.awt.event.FocusEvent evt)
    {                                     
        jButton1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 0, 0), 2));
    }                                    

    private void jButton1FocusLost(java.awt.event.FocusEvent evt)
    {                                    
        jButton1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102), 1));
    }                                   

    private void jButton4FocusGained(java.awt.event.FocusEvent evt)
    {                                     
        jButton4.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 0, 0), 2));
    }                                    

    private void jButton4FocusLost(java.awt.event.FocusEvent evt)
    {                                    
        jButton4.setBorder(BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102), 1));
    }                                   

    private void jFormattedTextField1KeyReleased(java.awt.event.KeyEvent evt)
    {                                                 
    }                                                

    /**
     * Opens the bill editor with the selected row's hidden column 1 value, adds it to Master's
     * desktop pane at 50,50 with size 1280 by 612, and shows it. getSelectedRow gives the first
     * selected row, so only that bill opens when several are selected.
     */
    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt)
    {                                           
        int row = jTable1.getSelectedRow();
        String billno = jTable1.getValueAt(row, 1).toString();
        SaleMakeCredit sl = new SaleMakeCredit(billno,"","",null);
        sl.reshape(50, 50, 1280, 612);
        Master.jDesktopPane1.add(sl);
        sl.setVisible(true);
    }                                          

    /**
     * The exact comparison with BUTTON3_MASK means a right-click made with Shift or Ctrl held does
     * not open the menu.
     */
    private void jTable1MousePressed(java.awt.event.MouseEvent evt)
    {                                     
        if (evt.getModifiers() == InputEvent.BUTTON3_MASK)
        {
            // The menu acts on the selection, so a right-click outside it selects the clicked row.
            int row = jTable1.rowAtPoint(evt.getPoint());
            if (!jTable1.isRowSelected(row))
            {
                jTable1.setRowSelectionInterval(row, row);
            }
            jPopupMenu1.show(jTable1, evt.getX(), evt.getY());
        }
    }                                    

    /**
     * Starts one sale_printing per selected row, passing that row's hidden column 1 value and the
     * sale type "Credit". getSelectedRows lists the rows in ascending table order.
     */
    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt)
    {                                           
        int row[] = jTable1.getSelectedRows();
        
        for (int i = 0; i < row.length; i++)
        {
            String billno = jTable1.getValueAt(row[i], 1).toString();
            new sale_printing(billno,"Credit");
        }
    }                                          

    /**
     * Deletion needs a Yes in the confirm dialog and then the exact code typed into the input
     * dialog. Pressing Cancel there gives null, which fails the equals check and shows the
     * invalid-code message.
     */
    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt)
    {                                           
        int res=JOptionPane.showConfirmDialog(this,"Are you sure?","Confirmation",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
        if(res==JOptionPane.YES_OPTION)
        {
            String value = JOptionPane.showInputDialog(jTable1, "Type \'7412\' to confirm delete : ", "");
            if ("7412".equals(value))
            {

                // This local flag shadows the field of the same name. It only records whether at
                // least one bill was deleted.
                boolean flag = false;
                int row[] = jTable1.getSelectedRows();
                // Rows are handled from the last selected back to the first. Each one is compared
                // with the bill of highest bill_no_int in sale2, across all sale types, when its
                // turn comes. On a mismatch the loop stops before deleting that bill.
                for (int i = row.length - 1; i >= 0; i--)
                {
                    // The Bill No. column read here holds the same fetched value as the hidden
                    // column 1. For example, with credit bills 10, 11 and 12 selected and ranked
                    // in that order by bill_no_int, 12 being the highest overall, the loop deletes
                    // 12, then finds 11 highest and deletes it, then 10.
                    String billno = jTable1.getValueAt(row[i], 3).toString();
                    // only the most recent bill may be deleted
                    String billno_inDB = Utility.getSingleValue("select bill_no from sale2  order by bill_no_int desc");
                    if (!billno_inDB.equalsIgnoreCase(billno))
                    {
                        JOptionPane.showMessageDialog(jTable1, "Sorry! You can delete last Bill only.", "Error", JOptionPane.ERROR_MESSAGE);
                        break;
                    }
                    flag = true;
                    // The three deletes remove the bill's rows from sale1, sale2 and
                    // voucher_entry. The first two are limited to sale type Credit and the last to
                    // voucher type Credit Sale.
                    Utility.saveInformation("delete * from sale1 where bill_no=\'" + billno + "\' and sale_type=\'" + "Credit" + "\'");
                    Utility.saveInformation("delete * from sale2 where bill_no=\'" + billno + "\' and sale_type=\'" + "Credit" + "\'");
                    Utility.saveInformation("delete * from voucher_entry where bill_no=\'" + billno + "\' and v_type=\'Credit Sale\'");
                }

                // flag is set before the deletes, so "Bill deleted." also appears when the loop
                // deleted some bills and then stopped at a mismatch.
                if (flag)
                {
                    JOptionPane.showMessageDialog(jTable1, "Bill deleted.", "Information", JOptionPane.INFORMATION_MESSAGE);
                    try
                    {
                        // A 50 ms pause, with any interruption ignored, comes before the reload
                        // that redraws the table.
                        Thread.sleep(50);
                    }
                    catch (Exception ex)
                    {
                    }
                    showdata();
                }
            }
            else
            {
                JOptionPane.showMessageDialog(jTable1, "Sorry! Invalid security code.", "Information", JOptionPane.INFORMATION_MESSAGE);
            }

        }
    }                                          

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)
    {                                         
        print();
    }                                        

    private void jButton2KeyPressed(java.awt.event.KeyEvent evt)
    {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            print();
        }
    }                                    

    private void jButton2FocusGained(java.awt.event.FocusEvent evt)
    {                                     
        jButton2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(255, 0, 0), 2));
    }                                    

    private void jButton2FocusLost(java.awt.event.FocusEvent evt)
    {                                    
        jButton2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102), 1));
    }                                   

    // Variables declaration - do not modify                     
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton4;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JFormattedTextField jFormattedTextField1;
    private javax.swing.JFormattedTextField jFormattedTextField2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPopupMenu jPopupMenu1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration                   

    public boolean showdata()
    {
        // Checks the start date and then the end date, each first for the untouched mask and then
        // through Utility.isValidDate, moving focus to the first bad field and returning false. It
        // returns true once the load has run, even when the load fails, because showdataclass only
        // logs that failure. The order of the range is not checked, so an end date before the
        // start date matches no rows.
        String qry = "";
        String dt1 = jFormattedTextField1.getText().trim();
        String dt2 = jFormattedTextField2.getText().trim();
        double totalamount = 0, gstamt = 0, disamt = 0, netamt = 0;


        try
        {
            if ("__-__-____".equalsIgnoreCase(dt1))
            {
                JOptionPane.showMessageDialog(null, "Please Enter Date.");
                jFormattedTextField1.requestFocus();
                return false;
            }
            if(Utility.isValidDate(jFormattedTextField1.getText().trim()))
            {
            }
            else
            {
                JOptionPane.showMessageDialog(this,"Sorry: \n Please Enter Vailid Start Date.","Error:",JOptionPane.ERROR_MESSAGE);
                jFormattedTextField1.requestFocus();
                return false;
            }
            if ("__-__-____".equalsIgnoreCase(dt2))
            {
                JOptionPane.showMessageDialog(null, "Please Enter Date.");
                jFormattedTextField2.requestFocus();
                return false;
            }
            if(Utility.isValidDate(jFormattedTextField2.getText().trim()))
            {
            }
            else
            {
                JOptionPane.showMessageDialog(this,"Sorry: \n Please Enter Vailid Last Date.","Error:",JOptionPane.ERROR_MESSAGE);
                jFormattedTextField2.requestFocus();
                return false;
            }            
            // Each call runs a showdataclass load here, on the event thread that owns the table
            // and the labels; it reads the fields and the combo itself.
            showdataclass th = new showdataclass();
            th.run();
            
        }
        catch (Exception e)
        {
            System.out.println("Error ! In Show Method." + e);
        }
        return true;
    }

    /**
     * Load routine: converts both dates, picks one of two queries by the combo selection, then
     * rebuilds the rows and the seven totals. Only its run() method is used.
     */
    class showdataclass extends Thread
    {
        public void run()
        {
            // The Show button stays disabled while this load runs and is enabled again at the end
            // of the try block, or in the catch when the load fails.
            jButton1.setEnabled(false);
            String qry = "";
            // dd-MM-yyyy -> MM/dd/yyyy for the date literals in the query
            String dt1 = jFormattedTextField1.getText().trim();
            // The split expects the dd-MM-yyyy text that showdata() has already checked: d1[1] is
            // the month, d1[0] the day and d1[2] the year.
            String[] d1 = dt1.split("-");
            dt1 = d1[1] + "/" + d1[0] + "/" + d1[2];
            String dt2 = jFormattedTextField2.getText().trim();
            String[] d2 = dt2.split("-");
            dt2 = d2[1] + "/" + d2[0] + "/" + d2[2];
            double goodsAmt=0,dis=0,IGST=0,CGST=0,SGST=0,Freight=0,Netamount=0;
            try
            {                
                // The == test compares references. It matches when the selected item is the "All"
                // literal added by searchparty() or searchpartyname(), since equal string literals
                // are the same object.
                if(jComboBox1.getSelectedItem()=="All")
                {
                    qry="select * from sale2 where sale_type=\'credit\' and Date >=#"+dt1+"# and Date <=#"+dt2+"# order by bill_no_int";
                }
                else
                {
                    // Single quotes in the party name are doubled so they stay inside the SQL
                    // literal. If the combo is empty, getSelectedItem() is null and String.valueOf
                    // turns it into the text "null", which the query then looks for as a party
                    // name.
                    qry="select * from sale2 where sale_type=\'credit\' and party_name='"+String.valueOf(jComboBox1.getSelectedItem()).replace("'", "''")+"' and (Date>=#"+dt1+"# and Date <=#"+dt2+"#) order by bill_no_int";
                }
                // The column indexes read below are 1 bill number, 2 date-time text, 4 account
                // name, 10 goods amount, 11 and 12 the two discount parts, 15 to 17 IGST, CGST and
                // SGST, 18 freight and 19 net amount.
                String[][] load3= Utility.getInformationDD(qry,23);
                System.out.println("Length="+load3.length);
                // Old rows are cleared before the new ones are added, so an empty result also
                // leaves an empty table.
                dtm.setRowCount(0);
                String[] arr=null;
                if(load3.length>0)
                {
                    // One array is reused for every row. DefaultTableModel.addRow copies its
                    // elements into a new row vector, so earlier rows keep their values when arr
                    // is overwritten.
                    arr=new String[12];
                    for (int i = 0; i < load3.length; i++)
                    {   
                        System.out.println("-1");
                        // Serial numbers come from the row count before adding, giving "1.", "2."
                        // and so on.
                        arr[0] = ""+(dtm.getRowCount()+1) +".";
                        arr[1] = load3[i][1];
                        // The text before the first "00" is split on '-' and its three parts are
                        // reversed into day-month-year order for the Date column.
                        String[] d=load3[i][2].split("00");
                        System.out.println("0");
                        String arrdt[]=d[0].split("-");
                        String dt3=arrdt[2]+"-"+arrdt[1]+"-"+arrdt[0];
                        arr[2] = dt3;
                        System.out.println("1");
                        arr[3] = load3[i][1];
                        arr[4] = load3[i][4];
                        // Amounts are parsed from their fetched text and rounded to two places
                        // half-down: 12.345 becomes 12.34, 12.346 becomes 12.35 and 100 becomes
                        // 100.00. The running totals add these rounded values, so each total is
                        // built from the displayed cells, not the raw ones.
                        arr[5] = ""+new BigDecimal(load3[i][10]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        goodsAmt+=Double.valueOf(arr[5]);
                        
                        double discount=0;
                        // Column 12 is optional, and blank or non-numeric text counts as 0. It is
                        // added to column 11, which must parse: 5 in column 11 and 2.5 in column
                        // 12 show a Discount of 7.50, while a non-numeric column 11 throws and
                        // ends the load in the catch below.
                        if(!load3[i][12].equals(""))
                        {
                            if(Utility.isDouble(load3[i][12])){discount=Double.valueOf(load3[i][12]);}
                        }
                        
                        arr[6] = ""+new BigDecimal(discount+Double.valueOf(load3[i][11])).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        dis+=Double.valueOf(arr[6]);
                        arr[7] = ""+new BigDecimal(load3[i][15]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        IGST+=Double.valueOf(arr[7]);
                        arr[8] = ""+new BigDecimal(load3[i][16]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        CGST+=Double.valueOf(arr[8]);
                        arr[9] = ""+new BigDecimal(load3[i][17]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        SGST+=Double.valueOf(arr[9]);
                        System.out.println("4");
                        arr[10] = ""+new BigDecimal(load3[i][18]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        Freight+=Double.valueOf(arr[10]);
                        arr[11] = ""+new BigDecimal(load3[i][19]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                        Netamount+=Double.valueOf(arr[11]);                        
                        dtm.addRow(arr);
                    }

                    // Each total label gets its sum rounded half-down to two places, in column
                    // order from Goods Amt to Net Amount.
                    jLabel8.setText(""+new BigDecimal(goodsAmt).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel7.setText(""+new BigDecimal(dis).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel6.setText(""+new BigDecimal(IGST).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel5.setText(""+new BigDecimal(CGST).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel4.setText(""+new BigDecimal(SGST).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel9.setText(""+new BigDecimal(Freight).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                    jLabel10.setText(""+new BigDecimal(Netamount).setScale(2, BigDecimal.ROUND_HALF_DOWN));

                    // Focus returns to the start date, ready for another range. Any load that
                    // finds rows also ends the opening-load state.
                    jFormattedTextField1.requestFocus();
                    flag = 1;

                }
                else if (flag == 0)
                {
                    // no message on the opening (automatic) load; any load ends it
                    flag = 1;
                }
               else
                {
                    // Shown on every empty load but the opening one. It also resets the seven total
                    // labels to 0.00, which the silent opening load leaves at their starting
                    // "0".
                    JOptionPane.showMessageDialog(null, "Oops! there is no record found.");
                    dtm.setRowCount(0);
                    jLabel8.setText("0.00");
                    jLabel7.setText("0.00");
                    jLabel6.setText("0.00");
                    jLabel5.setText("0.00");
                    jLabel4.setText("0.00");
                    jLabel9.setText("0.00");
                    jLabel10.setText("0.00");
                    
                }
                // The Show button is enabled again whichever of the three branches ran.
                jButton1.setEnabled(true);
            }
            catch (Exception e)
            {
                // Any parse or query failure is only logged. Rows added before the failure stay in
                // the table, and the total labels keep their previous values.
                System.out.println("Error ! In Show Method." + e);
                jButton1.setEnabled(true);
            }
        }
    }

    /**
     * Fills both date fields with today's date as dd-MM-yyyy using the deprecated Date getters.
     * getMonth() counts from 0 and getYear() from 1900, so month index 8 becomes "9" and then
     * "09".
     */
    public void date()
    {
        Date dt = new Date();
        String dd = "" + dt.getDate();
        String mm = "" + (dt.getMonth() + 1);
        String yy = "" + (dt.getYear() + 1900);
        // A single-digit day or month gets a leading zero so the text fills the ##-##-#### mask.
        if (dd.length() <= 1)
        {
            dd = "0" + dd;
        }
        if (mm.length() <= 1)
        {
            mm = "0" + mm;
        }
        jFormattedTextField1.setText(dd + "-" + mm + "-" + yy);
        jFormattedTextField2.setText(dd + "-" + mm + "-" + yy);
    }

    /**
     * Reloads the combo with "All" followed by every party_name of account type Sale in ascending
     * order. The items are removed only after the query returns, so a failed query is logged and
     * leaves the combo as it was.
     */
    public void searchparty()
    {
        try
        {
            String qry = "select party_name from Account_master where account_type=\'Sale\' order by party_name asc";
            String[][] load = Utility.getInformationDD(qry, 1);
            jComboBox1.removeAllItems();
            jComboBox1.addItem("All");
            if (load.length > 0)
            {
                for (int i = 0; i < load.length; i++)
                {
                    jComboBox1.addItem(load[i][0]);
                }
            }
        }
        catch (Exception ex)
        {
            System.out.println("Error ! In searchparty Method." + ex);
        }
    }

    /**
     * Rebuilds the combo from the filter text. A party matches when its name starts with the text
     * or contains a space followed by the text, so "tr" matches names beginning with "tr" and
     * names with a later word beginning with "tr". "All" is offered only when Utility.isBlank
     * reports the text blank; otherwise the first match becomes the selection that Show loads.
     */
    public void searchpartyname()
    {
        try
        {
            jComboBox1.removeAllItems();
            String partyname = jTextField1.getText();
            // Single quotes are doubled so the typed text stays inside the LIKE literals.
            String safeName = partyname.replace("'", "''");
            String search = "select party_name from Account_master where (party_name like \'" + safeName + "%\' or party_name like \'% " + safeName + "%\') and account_type=\'Sale\' order by party_name";
            if(Utility.isBlank(partyname))
                jComboBox1.addItem("All");
            String[][] ptnm = Utility.getInformationDD(search, 1);
            if (ptnm.length > 0)
            {
                for (int k = 0; k < ptnm.length; k++)
                {
                    jComboBox1.addItem(ptnm[k][0]);
                }

            }

        }
        catch (Exception ex)
        {
            System.out.println("Error ! In searchPartyname Method:-  " + ex);
        }
    }
    /*for change background color*/
    private static class ButtonRenderer extends JButton implements TableCellRenderer 
    {
      /**
       * Renders each amount cell as a flat button: no border, and opaque so the background colour
       * chosen per cell is painted.
       */
      public ButtonRenderer() 
      {
        setBorder(null);
        setOpaque(true);
        setHorizontalAlignment(SwingConstants.LEFT);
      }

      /**
       * The renderer instance is reused for every cell of its column, so each branch sets
       * alignment, font and background again instead of relying on the previous cell. Selection is
       * not shown, because isSelected is only logged.
       */
      public Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int column) 
          {
	        System.out.println("isSelected="+isSelected);  
            setText((value == null) ? "" : value.toString());
            setForeground(Color.black);
            // highlight non-zero amounts with a colour per column
          if(column==5)
          {   
              // A value that is exactly "0.00" draws plain 10-point on white. Anything else draws
              // bold 13-point on the same background as the Goods Amt total label jLabel8.
              if( !(table.getValueAt(row, column).toString().equals("0.00")))
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(247,209,232));
                }
                else
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255,255,255));
                }
          }
          else if(column==6)
          {
              // Non-zero Discount cells use the background of the jLabel7 total.
              if( !(table.getValueAt(row, column).toString().equals("0.00")))
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(182,239,255));
                }
                else
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255,255,255));
                }
          }
          else if(column==7)
          {
              // Non-zero IGST cells use the background of the jLabel6 total.
              if( !(table.getValueAt(row, column).toString().equals("0.00")))
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(190,242,192));
                }
                else
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255,255,255));
                }
          }
          else if(column==8)
          {
              // Non-zero CGST cells use the background of the jLabel5 total.
              if( !(table.getValueAt(row, column).toString().equals("0.00")))
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(255,229,185));
                }
                else
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255,255,255));
                }
          }
          else if(column==9)
          {
              // Non-zero SGST cells use a background of their own, different from the jLabel4
              // total.
              if( !(table.getValueAt(row, column).toString().equals("0.00")))
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.BOLD, 13));
                    setBackground(new Color(246,247,198));
                }
                else
                {
                    setHorizontalAlignment(SwingConstants.RIGHT);
                    setFont(new Font("arial", Font.PLAIN, 10));
                    setBackground(new Color(255,255,255));
                }
          }
          // A column outside 5 to 9 would keep whatever the previous cell set, but only those five
          // columns use this renderer.
          return this;
    }
   }
    
    /*******  button-style editor for the amount cells *********/
    class ButtonEditor extends DefaultCellEditor
    {
      /**
       * Editor that shows the cell as a button carrying its current text. Pressing the button ends
       * editing, and the cell keeps the same text because getCellEditorValue returns the label
       * captured when editing began.
       */
      protected JButton btn;
      protected String lbl;
      private Boolean clicked;
	int col_no=-1;
      public ButtonEditor(JTextField txt) 
      {
        // The text field passed in only satisfies the DefaultCellEditor constructor; the component
        // actually shown is btn.
        super(txt);

        btn = new JButton();
        btn.setOpaque(true);
        btn.addActionListener(new ActionListener() 
        {
          public void actionPerformed(ActionEvent e) 
          {
            fireEditingStopped();
          }
        });
      }

      public Component getTableCellEditorComponent(JTable table, Object value,
          boolean isSelected, int row, int column) 
          {
            lbl = (value == null) ? "" : value.toString();
            btn.setText(lbl);
            // clicked is set at each edit start and cleared by stopCellEditing or
            // getCellEditorValue. It only decides whether the second log line prints.
            clicked = true;
            col_no=column;
           
            return btn;
      }

      public Object getCellEditorValue() 
      {
        System.out.println("ok clicked");
        if (clicked) 
        {
            System.out.println("ok clicked");
        }

        // clicked is cleared on every read, and the returned text is a new String equal to the
        // label, so the cell value is unchanged after a button press.
        clicked = false;
        return new String(lbl);
      }

      public boolean stopCellEditing() 
      {
        clicked = false;
        return super.stopCellEditing();
      }

      protected void fireEditingStopped() 
      {
        super.fireEditingStopped();
      }
    }
    
    public void print()
    {
        // Builds a fresh canvas and a landscape page format, resets the print counters, then runs
        // the print job once per 35-row page.
        canvas = new PrintPanel2();
        PrinterJob printJob = PrinterJob.getPrinterJob();
        // The paper is 8.27 by 11.75 inches at 72 points per inch, about 595 by 846 points. In
        // landscape the drawing is 846 wide, which holds the report's x coordinates up to 820 and
        // its y coordinates up to 560.
        double width = 8.27 * 72;
        double height = 11.75 * 72;
        Paper paper = new Paper();
        paper.setSize(width, height);
        PageFormat page = new PageFormat();
        page.setOrientation(PageFormat.LANDSCAPE);
        // The imageable area starts 10 points in from the paper corner, and print(Graphics…)
        // translates to that origin before drawing.
        paper.setImageableArea(10, 10, paper.getWidth(), paper.getHeight());
        page.setOrientation(PageFormat.LANDSCAPE);
        page.setPaper(paper);
        // defaultPage(page) returns the job's own copy of the format, so paper and orientation are
        // set again on that copy before it goes to setPrintable.
        pageFormat = printJob.defaultPage(page);
        pageFormat.setPaper(paper);
        pageFormat.setOrientation(PageFormat.LANDSCAPE);
        printJob.setPrintable(canvas, pageFormat);
        try
        {
            // Counters and sums restart at zero so each print() call starts from the first table
            // row.
            PageNo=0;NoOfItem=0;
            GoodsAmtSum=0;DiscountSum=0;IGSTSum=0;CGSTSum=0;SGSTSum=0;FreightSum=0;NetAmtSum=0;
            // 35 rows per printed page
            totalPage=dtm.getRowCount()/ 35;
            // The page count rounds up: 70 rows give 2 passes, 71 give 3, and an empty table gives
            // 0, so nothing is printed.
            if(dtm.getRowCount() % 35 !=0)
            {
                totalPage++;
            }
            // Each pass is a separate print job whose Printable reports only page 0. What a pass
            // prints depends on the NoOfItem, PageNo and sums left by the pass before, so the
            // passes must run in order on this one canvas.
            for(int i=1;i<=totalPage;i++)
            {
                printJob.print();
            }
        }
        catch (Exception exception)
        {
            // A printer failure in any pass ends the remaining passes and is shown in a dialog.
            JOptionPane.showMessageDialog(null,"error2="+exception);
        }
    }
    
    /**
     * Printable that draws report pages from the enclosing frame's table, date fields, party combo
     * and shared counters.
     */
    class PrintPanel2 extends JPanel implements Printable
    {
        TextLayout layout;
        Font f,f1,f2,f3,f4,f5,f6,fo7,f10;
        Graphics2D g2;
        FontRenderContext context;
        /**
         * Toggle described at drawPage. It starts false, so the first call on a new canvas draws
         * nothing.
         */
        boolean flag=false;

        public PrintPanel2()
        {
        }

        /**
         * Screen painting goes through the same drawPage routine and the same toggle as printing.
         */
        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            System.out.println("BPPRINT");
            Graphics2D g2 = (Graphics2D) g;
            drawPage(g2);
        }
        /**
         * Only page index 0 exists for a job; print() starts one job per report page instead of
         * asking for later indexes.
         */
        public int print(Graphics g, PageFormat pf, int page)throws PrinterException
        {
            if (page >= 1)
            {
                return Printable.NO_SUCH_PAGE;
            }
            Graphics2D g2 = (Graphics2D) g;
            g2.setPaint(Color.black);
            // Moving the origin to the imageable corner lets drawPage use fixed coordinates
            // measured from there.
            g2.translate(pf.getImageableX(), pf.getImageableY());
            System.out.println("W1="+pf.getImageableWidth()+"H1="+pf.getImageableHeight());
            drawPage(g2);
            return Printable.PAGE_EXISTS;
        }
        // draws only on every second call; the calls in between just toggle the flag
        public void drawPage(Graphics2D g2)
        {
            // The panel is shared by every pass of one print(), so this toggle carries over from
            // job to job. Rows are drawn and NoOfItem, PageNo and the sums advance only on every
            // second call to print(…, 0), counted across all those passes.
            if (flag)
            {
                // Fonts are rebuilt on each drawn page. fo7 (plain 10) is used for values and
                // rows, f2 (bold 10) for captions and headings, f6 (bold 11) for the footer
                // totals, f4 (plain 12) for the page number and f10 (bold 16) for the title.
                FontMetrics fm = g2.getFontMetrics();
                f1 = new Font("Times New Roman", Font.PLAIN, 9);
                f2 = new Font("Times New Roman", Font.BOLD, 10);
                fo7= new Font("Times New Roman", Font.PLAIN, 10);
                f3 = new Font("Times New Roman", Font.PLAIN, 11);
                f4 = new Font("Times New Roman", Font.PLAIN, 12);
                f5 = new Font("Times New Roman", Font.BOLD, 9);
                f6 = new Font("Times New Roman", Font.BOLD, 11);
                f10 = new Font("Times New Roman", Font.BOLD, 16);
                
                this.g2 = g2;
                int top=5;
                String str;
                
                g2.setFont(f10);fm = g2.getFontMetrics();str="Daily Credit Sale Report";
                // The title is centred on a 780-point width, so a 100-point-wide title starts at x
                // 340, with its baseline at y 25.
                int i=(780-fm.stringWidth(str))/2;top+=20;
                g2.drawString(str, i,top);
                
                // Date range line on baseline 35: the two field texts appear exactly as typed,
                // with "Date :" at x 24 and "To" at x 105.
                g2.setFont(f2);fm = g2.getFontMetrics();top+=10;str="Date :";
                g2.drawString(str,24, top);g2.setFont(fo7);fm = g2.getFontMetrics();
                str= jFormattedTextField1.getText();
                g2.drawString(str,52,top);
                g2.setFont(f2);fm = g2.getFontMetrics();str="To";
                
                g2.drawString(str,105,top);g2.setFont(fo7);fm = g2.getFontMetrics();str= jFormattedTextField2.getText();
                g2.drawString(str,122,top);
                g2.setFont(f2);fm = g2.getFontMetrics();
                // The party name is drawn in fo7 ending at x 810. Its caption is placed from the
                // bold-font width of the name so that it ends 5 points before x 808 minus that
                // width.
                i=808-fm.stringWidth(""+jComboBox1.getSelectedItem());
                str="Party Name :";
                g2.drawString(str,i-fm.stringWidth(str)-5,top);
                g2.setFont(fo7);fm = g2.getFontMetrics();g2.drawString(""+jComboBox1.getSelectedItem(),810-fm.stringWidth(""+jComboBox1.getSelectedItem()),top);
                
                // The firm name is read from setting_details on every drawn page and right-aligned
                // to x 810 on baseline 25, the same line as the title.
                String firmname=Utility.getSingleValue("select field_value from setting_details where field_name=\'shop_name\'");
                g2.setFont(f2);fm = g2.getFontMetrics();
                i=810-fm.stringWidth(firmname);
                str="Firm Name :";
                g2.drawString(str,i-fm.stringWidth(str)-5,top-10);
                g2.setFont(fo7);fm = g2.getFontMetrics();g2.drawString(firmname,810-fm.stringWidth(firmname),top-10);

                // Grid: a rule at y 40, column headings on baseline 50, a rule under them at 57,
                // vertical separators from 40 down to 537 and a bottom rule at 537 (40 + 497).
                // Values are right-aligned a few points left of each separator; for example, Goods
                // Amt ends at 477, before the line at 480.
                top=40;
                int top1=40;
                g2.drawLine(20, top,820, top);
                g2.setFont(f2);fm = g2.getFontMetrics();
                top+=10;
                str="Sr.No.";g2.drawString(str,24, top);
                g2.drawLine(60, top1,60, 537);
                str="Date";g2.drawString(str,90, top);
                g2.drawLine(130, top1,130, 537);
                str="Bill No.";g2.drawString(str,150, top);
                g2.drawLine(200, top1,200, 537);
                str="Account Name";g2.drawString(str,210, top);
                g2.drawLine(390, top1,390, 537);
                str="Goods Amt.";g2.drawString(str,470-fm.stringWidth(str), top);
                g2.drawLine(480, top1,480, 537);
                str="Discount";g2.drawString(str,530-fm.stringWidth(str), top);
                g2.drawLine(540, top1,540, 537);
                str="IGST";g2.drawString(str,580-fm.stringWidth(str), top);
                g2.drawLine(590, top1,590, 537);
                str="CGST";g2.drawString(str,630-fm.stringWidth(str), top);
                g2.drawLine(640, top1,640, 537);
                str="SGST";g2.drawString(str,680-fm.stringWidth(str), top);
                g2.drawLine(690, top1,690, 537);
                str="Freight";g2.drawString(str,735-fm.stringWidth(str), top);
                g2.drawLine(745, top1,745, 537);
                str="Net Amount";g2.drawString(str,810-fm.stringWidth("Net Amount"), top);

                top+=7;
                g2.drawLine(20, top,820, top);

                top1+=497;
                g2.drawLine(20, top1,820, top1);

                String[] arr = new String[12];                
                // carried-over totals from the previous pages
                if(PageNo>0)
                {
                    // The carried-forward line repeats the sums of all earlier pages, in the bold
                    // 10 font still set from the headings, one 13-point line above the first row.
                    str=""+new BigDecimal(GoodsAmtSum).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                    i = 477-fm.stringWidth(""+new BigDecimal(GoodsAmtSum).setScale(2,BigDecimal.ROUND_HALF_DOWN));
                    top += 13;
                    g2.drawString(str,i, top);
                    g2.drawString(""+new BigDecimal(DiscountSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 537-fm.stringWidth(""+new BigDecimal(DiscountSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString(""+new BigDecimal(IGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 587-fm.stringWidth(""+new BigDecimal(IGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString(""+new BigDecimal(CGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 637-fm.stringWidth(""+new BigDecimal(CGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString(""+new BigDecimal(SGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 687-fm.stringWidth(""+new BigDecimal(SGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString(""+new BigDecimal(FreightSum).setScale(2,BigDecimal.ROUND_HALF_DOWN),742-fm.stringWidth(""+new BigDecimal(FreightSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top);
                    g2.drawString(""+new BigDecimal(NetAmtSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 810-fm.stringWidth(""+new BigDecimal(NetAmtSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top);
                }
                // Draws up to 35 rows starting at NoOfItem. The first row sits at y 70 on page one
                // (57 + 13), or at y 83 after a carried line, so the 35th row lands at 512 or 525;
                // the top > 530 stop is not reached while the cap stays 35.
                for(int i1=NoOfItem,k=1;i1 < dtm.getRowCount() && k<=35;i1++,k++)
                {
                    g2.setFont(fo7);fm=g2.getFontMetrics();
                    // Values are read through jTable1 by view column, skipping the hidden column
                    // 1. These indexes match the model only while the columns stay in their
                    // original order.
                    arr[0] = ""+jTable1.getValueAt(i1, 0);arr[1] = ""+jTable1.getValueAt(i1,2);arr[2] = ""+jTable1.getValueAt(i1,3);
                    arr[3] = ""+jTable1.getValueAt(i1,4);arr[4] = ""+jTable1.getValueAt(i1,5);arr[5] = ""+jTable1.getValueAt(i1,6);
                    arr[6] = ""+jTable1.getValueAt(i1, 7);arr[7] = ""+jTable1.getValueAt(i1,8);arr[8]=""+jTable1.getValueAt(i1,9);
                    arr[9] = ""+jTable1.getValueAt(i1,10);arr[10] = ""+jTable1.getValueAt(i1,11);
                    
                    // Only the seven amount strings are parsed. Each is a two-decimal value
                    // written by the load, so the page sums add the same rounded figures shown on
                    // screen.
                    GoodsAmtSum=GoodsAmtSum+Double.valueOf(arr[4]);
                    DiscountSum=DiscountSum+Double.valueOf(arr[5]);
                    IGSTSum=IGSTSum+Double.valueOf(arr[6]);
                    CGSTSum=CGSTSum+Double.valueOf(arr[7]);
                    SGSTSum=SGSTSum+Double.valueOf(arr[8]);
                    FreightSum=FreightSum+Double.valueOf(arr[9]);
                    NetAmtSum=NetAmtSum+Double.valueOf(arr[10]);
                    
                    str = arr[0];i = 50-fm.stringWidth(arr[0]);
                    
                    top += 13;
                    g2.drawString(str,i, top);
                    g2.drawString(arr[1],70, top);
                    g2.drawString(arr[2],185-fm.stringWidth(arr[2]), top);
                    g2.drawString(arr[3],210, top);
                    g2.drawString(arr[4], 477-fm.stringWidth(arr[4]), top);
                    g2.drawString(arr[5], 537-fm.stringWidth(arr[5]), top);
                    g2.drawString(arr[6], 587-fm.stringWidth(arr[6]), top);
                    g2.drawString(arr[7], 637-fm.stringWidth(arr[7]), top);
                    g2.drawString(arr[8], 687-fm.stringWidth(arr[8]), top);
                    g2.drawString(arr[9],742-fm.stringWidth(arr[9]), top);
                    g2.drawString(arr[10], 810-fm.stringWidth(arr[10]), top);
                    // NoOfItem moves past each drawn row, so the next pass starts at the first row
                    // not yet printed: 35 after page 1, 70 after page 2.
                    NoOfItem += 1;
                    if(top > 530)
                    {   
                        break;
                    }
                }
                
                top = 550;
                g2.setFont(f4);
                fm=g2.getFontMetrics(); 
                // Incremented after the rows, so the first page prints as 1, and PageNo > 0 marks
                // every later page for the carried-forward line.
                PageNo+=1;                
                // The page number is centred on the same 780-point width as the title, at baseline
                // 560 below the grid.
                g2.drawString("(Page No.- " + PageNo+")", (780-fm.stringWidth("(Page No.- " + PageNo+")"))/2,560);

                int top2=537;
                
                // Footer totals sit on baseline 547, 10 points under the bottom rule, in bold 11.
                // They are the running sums through this page, which the next page also prints as
                // its carried line.
                g2.setFont(f6);fm = g2.getFontMetrics();
                System.out.println("Goodsum-"+GoodsAmtSum);
                str=""+new BigDecimal(GoodsAmtSum).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                i = 477-fm.stringWidth(""+new BigDecimal(GoodsAmtSum).setScale(2,BigDecimal.ROUND_HALF_DOWN));
                top2 += 10;
                g2.drawString(str,i, top2);
                g2.drawString(""+new BigDecimal(DiscountSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 537-fm.stringWidth(""+new BigDecimal(DiscountSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top2);
                g2.drawString(""+new BigDecimal(IGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 587-fm.stringWidth(""+new BigDecimal(IGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top2);
                g2.drawString(""+new BigDecimal(CGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 637-fm.stringWidth(""+new BigDecimal(CGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top2);
                g2.drawString(""+new BigDecimal(SGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 687-fm.stringWidth(""+new BigDecimal(SGSTSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top2);
                g2.drawString(""+new BigDecimal(FreightSum).setScale(2,BigDecimal.ROUND_HALF_DOWN),742-fm.stringWidth(""+new BigDecimal(FreightSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top2);
                g2.drawString(""+new BigDecimal(NetAmtSum).setScale(2,BigDecimal.ROUND_HALF_DOWN), 810-fm.stringWidth(""+new BigDecimal(NetAmtSum).setScale(2,BigDecimal.ROUND_HALF_DOWN)), top2);
                // Clearing the toggle makes the next call skip drawing.
                flag = false;
            }
            else
            {
                // A call that lands here draws nothing and leaves every counter and sum unchanged.
                flag = true;
            }
        }
    }
}
