/*
 * Runs a credit-sale billing screen as an internal frame. Item details looked up from master_item
 * fill the entry fields, and setInTable turns them into a table row with sale amount, discount,
 * GST and payable amount worked out from quantity, rate and units. netamt totals the table into
 * the summary labels, adds freight and rounds to a whole rupee. saveData then rewrites the whole
 * bill by deleting and reinserting its sale2 header, sale1 lines and voucher_entry ledger rows; it
 * runs after lines are added or deleted, when the freight field loses focus and when the GST type
 * changes. The hidden billNoIntLB holding "0" marks a bill not yet stored, and isLoadingTime stops
 * GST-type changes made in code from saving. openOldBill reloads a stored bill, and
 * updateReceivePayment posts a cash receipt and spreads it over the party's opening balance and
 * oldest credit bills.
 */
package telverel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.MaskFormatter;

public class SaleMakeCredit extends javax.swing.JInternalFrame{
    /**
     * Backing model for jTable1 with the 18 columns named in the constructor. setInTable and
     * openOldBill add rows, and deleteItemEntryFromTable and updateItemEntryFromTable remove them.
     * netamt and saveData read the cells back by column index: 5 qty, 9 sale amount, 12 discount
     * in rupees, 13 amount, 15 GST rupees, 16 payable.
     */
    DefaultTableModel dtm;
    /**
     * Set in the constructor only when the setting_details value read there equals "true". When
     * set, setInTable refuses a row whose HSN field is empty.
     */
    boolean isHSNRequired=false;
    /**
     * True while the constructor and openOldBill fill the screen. jComboBox3ActionPerformed checks
     * it so that setting the GST type in code does not run saveData against a half-loaded bill.
     */
    boolean isLoadingTime=true;

    /**
     * Builds the form, configures the table columns, and shows the next bill number and today's
     * date. When billno is non-empty it loads that stored credit bill through openOldBill.
     * isLoadingTime is cleared only at the very end, after every combo change made here.
     */
    public SaleMakeCredit(String billno,String date,String partynm,String[][] value) {
        initComponents();
        jButton3.setVisible(false);
        // Only the exact, case-sensitive text "true" turns the HSN check on; any other value
        // leaves it off.
        String hsnSetting=Utility.getSingleValue("select field_value from setting_details where for_order=18");
        if(hsnSetting.equals("true"))
            isHSNRequired=true;
        
        // Ctrl+Space inside the sale-rate field runs askAndSetMrp. That method turns a
        // GST-inclusive rate into the rate without GST, which setInTable later adds GST on top of.
        Action action = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e){
               askAndSetMrp();
            }
          };
          // The same string serves as the KeyStroke description and as the key linking the
          // InputMap entry to the ActionMap entry. getInputMap() returns the focused-component
          // map, so the binding fires only while MrpTf has focus.
          String keyStrokeAndKey = "control SPACE";
          KeyStroke keyStroke = KeyStroke.getKeyStroke(keyStrokeAndKey);
          MrpTf.getInputMap().put(keyStroke, keyStrokeAndKey);
          MrpTf.getActionMap().put(keyStrokeAndKey, action);
        
        
        // billNoIntLB is never shown. It carries the bare integer bill number between methods, and
        // "0" means the bill has not been stored yet.
        billNoIntLB.setVisible(false);
        Date dt=new Date();
        // getMonth is zero-based and getYear counts from 1900, hence the +1 and +1900. Single
        // digits get a leading zero so the text fills the ##-##-#### mask; for example, day 5 and
        // month 3 become "05" and "03".
        String dd=""+dt.getDate();
        String mm=""+(dt.getMonth()+1);
        String yy=""+(dt.getYear()+1900);
        if(dd.length()<=1)
            dd="0"+dd;
        if(mm.length()<=1)
            mm="0"+mm;
        billDateTf.setText(dd+"-"+mm+"-"+yy);
        
        // The category label, the sale-type combo and its side controls stay hidden.
        // CategoryNameLb still receives the item category from ItemNameCbItemStateChanged, and
        // setDiscount reads it.
        CategoryNameLb.setVisible(false);
        jLabel4.setVisible(false);
        jComboBox1.setVisible(false);
        jComboBox2.setVisible(false);
        jButton1.setVisible(false);
        jButton7.setVisible(false);
        // Fills the party combo with every Sale account while the name field still shows its
        // placeholder. Fills the item combo with every item, since an empty item filter becomes
        // the patterns "%" and "% %".
        setPartyName();
        setItemByItemName();
        
        // With auto-resize off, the preferred widths below are kept and the scroll pane scrolls
        // sideways instead of squeezing the 18 columns.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        String heading[]={"S.NO.","BARCODE","ITEM NAME","DESCRIPTION","HSN","QTY.","UNIT","MRP","UNIT","SALE AMT.","DIS.","% OR RS.","DIS. IN RS.","AMT.","GST(%)","GST(RS.)","PAYABLE AMT.","OFFER?"};
        // Every cell reports itself non-editable, so rows change only through setInTable,
        // openOldBill and the popup-menu actions.
        dtm=new DefaultTableModel(heading,0){
            public boolean isCellEditable (int row, int column){    
                       return false;
            } 
        };
        jTable1.setModel(dtm);
        
        // One renderer per alignment serves every column that uses it. DefaultTableCellRenderer
        // sets its text and colours again on each call, so one instance can draw several columns.
        DefaultTableCellRenderer CRLeft=new DefaultTableCellRenderer();
        DefaultTableCellRenderer CRRight=new DefaultTableCellRenderer();
        DefaultTableCellRenderer CRCenter=new DefaultTableCellRenderer();
        CRLeft.setHorizontalAlignment(SwingConstants.LEFT);
        CRRight.setHorizontalAlignment(SwingConstants.RIGHT);
        CRCenter.setHorizontalAlignment(SwingConstants.CENTER);
        
        TableColumn column = jTable1.getColumn("S.NO.");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(45);
        column = jTable1.getColumn("BARCODE");
        column.setCellRenderer(CRCenter);
        column.setPreferredWidth(110);
        column = jTable1.getColumn("ITEM NAME");
        column.setCellRenderer(CRLeft);
        column.setPreferredWidth(120);
        column = jTable1.getColumn("DESCRIPTION");
        column.setCellRenderer(CRLeft);
        column.setPreferredWidth(120);
        column = jTable1.getColumn("HSN");
        column.setCellRenderer(CRCenter);
        column.setPreferredWidth(80);
        column = jTable1.getColumn("QTY.");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(50);
        // JTable.getColumn returns the first column whose identifier matches, and "UNIT" heads
        // both column 6 and column 8. These settings therefore land on column 6 only; column 8
        // keeps the default renderer and width.
        column = jTable1.getColumn("UNIT");
        column.setCellRenderer(CRLeft);
        column.setPreferredWidth(50);
        column = jTable1.getColumn("MRP");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(50);
        column = jTable1.getColumn("SALE AMT.");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(70);
        column = jTable1.getColumn("DIS.");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(40);
        column = jTable1.getColumn("% OR RS.");
        column.setCellRenderer(CRLeft);
        column.setPreferredWidth(70);
        column = jTable1.getColumn("DIS. IN RS.");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(70);
        column = jTable1.getColumn("AMT.");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(60);
        column = jTable1.getColumn("GST(%)");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(50);
        column = jTable1.getColumn("GST(RS.)");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(60);
        column = jTable1.getColumn("PAYABLE AMT.");
        column.setCellRenderer(CRRight);
        column.setPreferredWidth(100);
        // A minimum and maximum width of 0 hide the OFFER? column while keeping it in the model,
        // so rows still carry 18 cells.
        column = jTable1.getColumn("OFFER?");
        column.setCellRenderer(CRCenter);
        column.setPreferredWidth(90);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        
        //a button in table//
        jTable1.getColumnModel().getColumn(15).setCellRenderer(new ButtonRenderer());
        jTable1.getColumnModel().getColumn(15).setCellEditor(new ButtonEditor(new JTextField()));
        // ButtonRenderer draws columns 15 (GST rupees) and 16 (payable amount) with the same
        // background colours as the netGSTAmountLb and finalNetAmountLb totals below the table.
        // Each column gets its own ButtonEditor instance.
        jTable1.getColumnModel().getColumn(16).setCellRenderer(new ButtonRenderer());
        jTable1.getColumnModel().getColumn(16).setCellEditor(new ButtonEditor(new JTextField()));
        
        addressTf.setVisible(false);
        hsnCodeTf.setEditable(false);
        // Restores the GST type stored on close. The action event this fires reaches
        // jComboBox3ActionPerformed while isLoadingTime is still true, so nothing is saved.
        jComboBox3.setSelectedItem(Utility.getSingleValue("select last_used_gst_creditsale from last_used"));
        
        
        //Set bill no//
        billNoIntLB.setText("0");
        // Works out the next bill number, reading the arr rows from the setting_details entries of
        // type CASH by position. When getMaxValue gives 1, the row 0 value becomes the number; row
        // 2 holds the padded width and row 1 the prefix. For example, number 7 with width 4 shows
        // as the prefix followed by "0007". setBillNo repeats this logic and also sets
        // billNoIntLB.
        int billno1=Utility.getMaxValue("select max(bill_no_int) from sale2");
        String billno_str=""+billno1;
        String arr[][]=Utility.getInformationDD("select field_name,field_value from setting_details WHERE field_type='CASH'",2);
        if(billno1==1)
            billno_str=arr[0][1];
        // Adds one zero per missing digit. A number already as long as the width, or longer, is
        // left as it is.
        int billlength=Integer.parseInt(arr[2][1]);
        for(int i=billlength-billno_str.length();i>=1;i--)
            billno_str="0"+billno_str;
        if(arr[1][1]==null)
            arr[1][1]="";
        billNoLb.setText(arr[1][1]+billno_str);
    
        // A non-empty billno opens that stored bill, replacing the fresh number and date set
        // above.
        if(billno.length()>0)
            openOldBill(billno);
        // From here on, GST-type changes made by the user run saveData.
        isLoadingTime=false;
    }
    
    /**
     * Asks for a customer rate that includes GST and stores the rate without GST in MrpTf. Cancel
     * returns null and changes nothing. Text failing Utility.isDouble shows a message and leaves
     * the field as it was.
     */
    public void askAndSetMrp()
    {
        String rateText=JOptionPane.showInputDialog(this, "Enter Rate for customer :", "Input", JOptionPane.INFORMATION_MESSAGE);
              if(rateText!=null)
              {
                  if(Utility.isDouble(rateText))
                  {
                    // Removes the GST share as rate × 100 / (100 + GST%). With rate 118 and GST
                    // 18, 118 × 100 / 118 gives 100; with GST 5, a rate of 210 gives 200. An empty
                    // GSTTf makes Double.valueOf throw NumberFormatException.
                    double rate=Double.valueOf(rateText)*100/(100+Double.valueOf(GSTTf.getText())); 
                    // Rounds to two decimals, with ties going down, before display.
                    MrpTf.setText(""+new BigDecimal(rate).setScale(2, BigDecimal.ROUND_HALF_DOWN));
                  }
                  else
                    JOptionPane.showMessageDialog(this,"Invalid rate, try again.");
              }
    }
    
    /**
     * Builds every component, wires each listener to its handler method and places everything at
     * fixed pixel bounds. It runs first in the constructor, so every field exists before the
     * constructor touches it.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPopupMenu1 = new javax.swing.JPopupMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jDialog2 = new javax.swing.JDialog();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jLabel2 = new javax.swing.JLabel();
        billNoLb = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        billDateTf = new javax.swing.JFormattedTextField();
        jLabel4 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        customerNameTf = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        BarcodeTf = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        ItemNameTf = new javax.swing.JTextField();
        addressTf = new javax.swing.JTextField();
        ItemNameCb = new javax.swing.JComboBox<String>();
        jLabel8 = new javax.swing.JLabel();
        QtyTf = new javax.swing.JTextField();
        UnitCb = new javax.swing.JComboBox<String>();
        jLabel9 = new javax.swing.JLabel();
        MrpTf = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        DiscountTf = new javax.swing.JTextField();
        DiscountCb = new javax.swing.JComboBox<String>();
        MrpUnitLb = new javax.swing.JLabel();
        AddBtn = new javax.swing.JButton();
        mobileNoTf = new javax.swing.JTextField();
        openOldBillBtn = new javax.swing.JButton();
        CategoryNameLb = new javax.swing.JLabel();
        billNoIntLB = new javax.swing.JLabel();
        aadharNoTf = new javax.swing.JTextField();
        panNoTf = new javax.swing.JTextField();
        gstinNoTf = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jComboBox2 = new javax.swing.JComboBox<String>();
        jButton1 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        customerNameCb = new javax.swing.JComboBox<String>();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        payableAmountLb = new javax.swing.JLabel();
        amountLb = new javax.swing.JLabel();
        discountAmountLb = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        netAmtLb = new javax.swing.JLabel();
        gstLb2 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        gstLb4 = new javax.swing.JLabel();
        gstLb3 = new javax.swing.JLabel();
        pleasePayAmtLb = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        GSTTf = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        hsnCodeTf = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        gstLb5 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        netGSTAmountLb = new javax.swing.JLabel();
        finalNetAmountLb = new javax.swing.JLabel();
        jComboBox3 = new javax.swing.JComboBox<>();
        gstLb6 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        roffAmtLb = new javax.swing.JLabel();
        gstLb7 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        balanceAmtLb = new javax.swing.JLabel();
        receiveCashTf = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        receiveCashBtn = new javax.swing.JButton();

        // Right-click menu on the table. "Shift To Edit" moves the selected row back into the
        // entry fields and "Delete" removes the selected rows; both ask for confirmation first.
        jMenuItem1.setText("Shift To Edit");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jMenuItem1);

        jMenuItem2.setText("Delete");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jMenuItem2);

        // Modal description dialog. setVisible(true) in ItemNameCbFocusLost blocks until
        // jTextArea1KeyPressed hides it, and the text left in jTextArea1 becomes the DESCRIPTION
        // cell of the next row added.
        jDialog2.setTitle("Item Description");
        jDialog2.setModal(true);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jTextArea1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextArea1KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(jTextArea1);

        jDialog2.getContentPane().add(jScrollPane2, java.awt.BorderLayout.CENTER);
        this.setBackground(new java.awt.Color(251, 228, 228));
        this.setIconifiable(true);
        this.setTitle("CREDIT SALE");
        this.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // Only activation, closing and opening reach handlers. Activation puts focus on the bill
        // date, and closing stores the GST type as last used.
        this.addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameActivated(evt);
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
        });
        // Uses a null layout, so setBounds places every component below in absolute pixels, and
        // moving a control means editing its bounds numbers.
        getContentPane().setLayout(null);

        jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel2.setText("Discount / Unit");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(1000, 40, 110, 20);

        billNoLb.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        billNoLb.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        billNoLb.setText("001");
        billNoLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0, 255)));
        billNoLb.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        billNoLb.setOpaque(true);
        getContentPane().add(billNoLb);
        billNoLb.setBounds(65, 10, 90, 20);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setText("Bill Date");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(180, 10, 80, 20);

        // The mask "##-##-####" accepts two digits, two digits and four digits with fixed dashes
        // and shows '_' in unfilled places. If building the mask fails, mask1 stays null and the
        // field below is created without it.
        MaskFormatter mask1 =null;
        try{
            mask1=new MaskFormatter("##-##-####");
            mask1.setPlaceholderCharacter('_');
        }catch(Exception ae)
        {
            System.out.println("error in setting jFormating textField");
        }

        // billDateTf is created a second time, this time with the mask. The instance made at the
        // top of initComponents is dropped before any listener or bounds are applied, so only this
        // masked one is on screen.
        billDateTf = new javax.swing.JFormattedTextField(mask1);
        billDateTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);

        billDateTf.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        billDateTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                billDateTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                billDateTfFocusLost(evt);
            }
        });
        billDateTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                billDateTfKeyPressed(evt);
            }
        });
        getContentPane().add(billDateTf);
        billDateTf.setBounds(240, 10, 80, 20);

        jLabel4.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel4.setText("Sale Type");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(260, -5, 70, 20);

        jComboBox1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Both entries read "Credit". saveData writes the selected text as the sale_type of every
        // sale2 and sale1 row.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Credit", "Credit" }));
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jComboBox1.addFocusListener(new java.awt.event.FocusAdapter() {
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
        jComboBox1.setBounds(340, -5, 120, 20);

        // Light-grey placeholder text. The key and focus handlers clear it on the first key press,
        // and clearScreen restores it in colour (204,51,0).
        customerNameTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        customerNameTf.setForeground(new java.awt.Color(227, 226, 226));
        customerNameTf.setText("Customer Name");
        customerNameTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                customerNameTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                customerNameTfFocusLost(evt);
            }
        });
        customerNameTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                customerNameTfKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                customerNameTfKeyReleased(evt);
            }
        });
        getContentPane().add(customerNameTf);
        customerNameTf.setBounds(330, 10, 120, 21);

        jLabel6.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel6.setText("Bill No.");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(10, 10, 60, 20);

        BarcodeTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        BarcodeTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                BarcodeTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                BarcodeTfFocusLost(evt);
            }
        });
        BarcodeTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                BarcodeTfKeyPressed(evt);
            }
        });
        getContentPane().add(BarcodeTf);
        BarcodeTf.setBounds(10, 60, 120, 25);

        jLabel7.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel7.setText("Bar Code");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(10, 40, 70, 20);

        ItemNameTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ItemNameTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                ItemNameTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                ItemNameTfFocusLost(evt);
            }
        });
        ItemNameTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                ItemNameTfKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                ItemNameTfKeyReleased(evt);
            }
        });
        getContentPane().add(ItemNameTf);
        ItemNameTf.setBounds(150, 60, 100, 25);

        addressTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        addressTf.setForeground(new java.awt.Color(227, 226, 226));
        addressTf.setText("Address");
        addressTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                addressTfFocusGained(evt);
            }
        });
        addressTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                addressTfKeyPressed(evt);
            }
        });
        getContentPane().add(addressTf);
        addressTf.setBounds(710, -10, 40, 21);

        // Placeholder entries. The constructor's setItemByItemName replaces the items with names
        // from master_item, and setMrpUnit replaces the units.
        ItemNameCb.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        ItemNameCb.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                ItemNameCbItemStateChanged(evt);
            }
        });
        ItemNameCb.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ItemNameCbActionPerformed(evt);
            }
        });
        ItemNameCb.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                ItemNameCbFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                ItemNameCbFocusLost(evt);
            }
        });
        ItemNameCb.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                ItemNameCbKeyPressed(evt);
            }
        });
        getContentPane().add(ItemNameCb);
        ItemNameCb.setBounds(250, 60, 250, 25);

        jLabel8.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel8.setText("Item");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(150, 40, 40, 20);

        QtyTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        QtyTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                QtyTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                QtyTfFocusLost(evt);
            }
        });
        QtyTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                QtyTfKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                QtyTfKeyReleased(evt);
            }
        });
        getContentPane().add(QtyTf);
        QtyTf.setBounds(690, 60, 50, 25);

        UnitCb.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        UnitCb.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                UnitCbItemStateChanged(evt);
            }
        });
        UnitCb.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                UnitCbActionPerformed(evt);
            }
        });
        UnitCb.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                UnitCbKeyPressed(evt);
            }
        });
        getContentPane().add(UnitCb);
        UnitCb.setBounds(740, 60, 70, 25);

        jLabel9.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel9.setText("HSN Code");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(520, 40, 90, 20);

        MrpTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        MrpTf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MrpTfActionPerformed(evt);
            }
        });
        MrpTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                MrpTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                MrpTfFocusLost(evt);
            }
        });
        MrpTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                MrpTfKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                MrpTfKeyReleased(evt);
            }
        });
        getContentPane().add(MrpTf);
        MrpTf.setBounds(830, 60, 60, 25);

        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("/");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(890, 60, 10, 25);

        jLabel11.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel11.setText("Sale Rate");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(830, 40, 80, 20);

        DiscountTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        DiscountTf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DiscountTfActionPerformed(evt);
            }
        });
        DiscountTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                DiscountTfKeyPressed(evt);
            }
        });
        getContentPane().add(DiscountTf);
        DiscountTf.setBounds(1000, 60, 50, 25);

        DiscountCb.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "%", "Rs." }));
        DiscountCb.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DiscountCbActionPerformed(evt);
            }
        });
        DiscountCb.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                DiscountCbKeyPressed(evt);
            }
        });
        getContentPane().add(DiscountCb);
        DiscountCb.setBounds(1050, 60, 50, 25);

        MrpUnitLb.setBackground(new java.awt.Color(153, 255, 153));
        MrpUnitLb.setOpaque(true);
        getContentPane().add(MrpUnitLb);
        MrpUnitLb.setBounds(900, 60, 80, 25);

        AddBtn.setBackground(new java.awt.Color(146, 211, 242));
        AddBtn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/pur_icon.gif"))); // NOI18N
        AddBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AddBtnActionPerformed(evt);
            }
        });
        AddBtn.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                AddBtnFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                AddBtnFocusLost(evt);
            }
        });
        AddBtn.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                AddBtnKeyPressed(evt);
            }
        });
        getContentPane().add(AddBtn);
        AddBtn.setBounds(1170, 47, 80, 40);

        // The mobile, GSTIN, PAN and Aadhar fields are not editable. fetchPANAndAadhar fills them
        // from the party's account record, and saveData stores them with the bill.
        mobileNoTf.setBackground(new java.awt.Color(250, 250, 250));
        mobileNoTf.setEditable(false);
        mobileNoTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        mobileNoTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        mobileNoTf.setText("Mobile No.");
        mobileNoTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                mobileNoTfFocusGained(evt);
            }
        });
        mobileNoTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                mobileNoTfKeyPressed(evt);
            }
        });
        getContentPane().add(mobileNoTf);
        mobileNoTf.setBounds(680, 10, 100, 21);

        openOldBillBtn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/editor.gif"))); // NOI18N
        openOldBillBtn.setToolTipText("Open Old Bill");
        openOldBillBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openOldBillBtnActionPerformed(evt);
            }
        });
        getContentPane().add(openOldBillBtn);
        openOldBillBtn.setBounds(155, 10, 20, 20);

        CategoryNameLb.setText("category name");
        CategoryNameLb.setOpaque(true);
        getContentPane().add(CategoryNameLb);
        CategoryNameLb.setBounds(200, 40, 150, 20);

        billNoIntLB.setText("jLabel3");
        getContentPane().add(billNoIntLB);
        billNoIntLB.setBounds(154, 0, 60, 14);

        aadharNoTf.setBackground(new java.awt.Color(250, 250, 250));
        aadharNoTf.setEditable(false);
        aadharNoTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        aadharNoTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        aadharNoTf.setText("Aadhar No.");
        aadharNoTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                aadharNoTfFocusGained(evt);
            }
        });
        aadharNoTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                aadharNoTfKeyPressed(evt);
            }
        });
        getContentPane().add(aadharNoTf);
        aadharNoTf.setBounds(1010, 10, 100, 21);

        panNoTf.setBackground(new java.awt.Color(250, 250, 250));
        panNoTf.setEditable(false);
        panNoTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        panNoTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        panNoTf.setText("PAN No.");
        panNoTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                panNoTfFocusGained(evt);
            }
        });
        panNoTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                panNoTfKeyPressed(evt);
            }
        });
        getContentPane().add(panNoTf);
        panNoTf.setBounds(900, 10, 100, 21);

        gstinNoTf.setBackground(new java.awt.Color(250, 250, 250));
        gstinNoTf.setEditable(false);
        gstinNoTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        gstinNoTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        gstinNoTf.setText("GSTIN No.");
        gstinNoTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                gstinNoTfFocusGained(evt);
            }
        });
        gstinNoTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                gstinNoTfKeyPressed(evt);
            }
        });
        getContentPane().add(gstinNoTf);
        gstinNoTf.setBounds(790, 10, 100, 21);

        jPanel2.setBackground(new java.awt.Color(255, 153, 153));

        jLabel3.setFont(new java.awt.Font("Plantagenet Cherokee", 1, 18)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("CREDIT SALE");
        jPanel2.add(jLabel3);

        jComboBox2.setEnabled(false);
        jComboBox2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox2KeyPressed(evt);
            }
        });
        jPanel2.add(jComboBox2);

        jButton1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton1.setForeground(new java.awt.Color(70, 70, 157));
        jButton1.setText("I");
        jButton1.setEnabled(false);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1);

        jButton7.setFont(new java.awt.Font("Arial", 1, 12));
        jButton7.setText("OT");
        jButton7.setEnabled(false);
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton7);

        getContentPane().add(jPanel2);
        jPanel2.setBounds(1120, 0, 150, 40);

        customerNameCb.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                customerNameCbActionPerformed(evt);
            }
        });
        customerNameCb.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                customerNameCbFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                customerNameCbFocusLost(evt);
            }
        });
        customerNameCb.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                customerNameCbKeyPressed(evt);
            }
        });
        getContentPane().add(customerNameCb);
        customerNameCb.setBounds(460, 10, 210, 20);

        // Four-column placeholder model. The constructor swaps in dtm with the real headings
        // before any row is added.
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
        jTable1.setRowHeight(25);
        jTable1.setShowVerticalLines(false);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTable1MousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(0, 95, 1272, 330);

        payableAmountLb.setBackground(new java.awt.Color(0, 255, 255));
        payableAmountLb.setFont(new java.awt.Font("Times New Roman", 1, 16)); // NOI18N
        payableAmountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        payableAmountLb.setText("0.00");
        payableAmountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0, 255)));
        payableAmountLb.setOpaque(true);
        getContentPane().add(payableAmountLb);
        payableAmountLb.setBounds(960, 430, 70, 25);

        amountLb.setBackground(new java.awt.Color(255, 204, 204));
        amountLb.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        amountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        amountLb.setText("0.00");
        amountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0, 255)));
        amountLb.setOpaque(true);
        getContentPane().add(amountLb);
        amountLb.setBounds(710, 430, 70, 25);

        discountAmountLb.setBackground(new java.awt.Color(255, 221, 169));
        discountAmountLb.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        discountAmountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        discountAmountLb.setText("0.00");
        discountAmountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0, 255)));
        discountAmountLb.setOpaque(true);
        getContentPane().add(discountAmountLb);
        discountAmountLb.setBounds(880, 430, 70, 25);

        jButton3.setBackground(new java.awt.Color(146, 211, 242));
        jButton3.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/closeFile.gif"))); // NOI18N
        jButton3.setMnemonic('s');
        jButton3.setText("Save");
        jButton3.setToolTipText("Save Bill");
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jButton3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jButton3FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jButton3FocusLost(evt);
            }
        });
        jButton3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButton3KeyPressed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(10, 535, 130, 30);

        jButton4.setBackground(new java.awt.Color(146, 211, 242));
        jButton4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/Close1.gif"))); // NOI18N
        jButton4.setMnemonic('c');
        jButton4.setText("Close");
        jButton4.setToolTipText("Close Screen");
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
        jButton4.setBounds(290, 530, 130, 30);

        jButton5.setBackground(new java.awt.Color(146, 211, 242));
        jButton5.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/refresh.gif"))); // NOI18N
        jButton5.setMnemonic('l');
        jButton5.setText("Clear");
        jButton5.setToolTipText("Clear Screen");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jButton5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jButton5FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jButton5FocusLost(evt);
            }
        });
        jButton5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButton5KeyPressed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(10, 530, 130, 30);

        jButton6.setBackground(new java.awt.Color(146, 211, 242));
        jButton6.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/PRINT.GIF"))); // NOI18N
        jButton6.setMnemonic('p');
        jButton6.setText("Print");
        jButton6.setToolTipText("Print Bill");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jButton6.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jButton6FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jButton6FocusLost(evt);
            }
        });
        jButton6.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButton6KeyPressed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(150, 530, 130, 30);

        netAmtLb.setBackground(new java.awt.Color(255, 204, 0));
        netAmtLb.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        netAmtLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        netAmtLb.setText("0");
        netAmtLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0, 255)));
        netAmtLb.setOpaque(true);
        getContentPane().add(netAmtLb);
        netAmtLb.setBounds(1090, 548, 140, 25);

        gstLb2.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        gstLb2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gstLb2.setText("Freight / Additional:");
        getContentPane().add(gstLb2);
        gstLb2.setBounds(910, 495, 170, 25);

        jPanel1.setBackground(new java.awt.Color(204, 255, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setLayout(null);

        gstLb4.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        gstLb4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        gstLb4.setText("Please Pay");
        jPanel1.add(gstLb4);
        gstLb4.setBounds(10, 10, 100, 25);

        gstLb3.setFont(new java.awt.Font("Arial", 3, 14)); // NOI18N
        gstLb3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        gstLb3.setText("Rs.");
        jPanel1.add(gstLb3);
        gstLb3.setBounds(100, 10, 30, 25);

        pleasePayAmtLb.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        pleasePayAmtLb.setForeground(new java.awt.Color(255, 0, 0));
        pleasePayAmtLb.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        pleasePayAmtLb.setText("0");
        jPanel1.add(pleasePayAmtLb);
        pleasePayAmtLb.setBounds(130, 10, 270, 25);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(10, 480, 550, 40);

        jLabel5.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel5.setText("GST");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(1120, 40, 30, 20);

        // Read-only field. ItemNameCbItemStateChanged fills it with the item's gst_pc, and
        // setInTable copies it into column 14 of each new row.
        GSTTf.setEditable(false);
        GSTTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        getContentPane().add(GSTTf);
        GSTTf.setBounds(1120, 60, 30, 25);

        jLabel18.setText("%");
        getContentPane().add(jLabel18);
        jLabel18.setBounds(1150, 60, 20, 25);

        jLabel14.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel14.setText("Qty.");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(690, 40, 30, 20);

        hsnCodeTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsnCodeTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                hsnCodeTfFocusGained(evt);
            }
        });
        hsnCodeTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                hsnCodeTfKeyPressed(evt);
            }
        });
        getContentPane().add(hsnCodeTf);
        hsnCodeTf.setBounds(520, 60, 150, 25);

        // jLabel15 and jLabel16 are opaque coloured strips added after the controls they sit
        // behind. Swing paints later-added components underneath earlier ones, so these strips act
        // as backgrounds for the entry row and the header row.
        jLabel15.setBackground(new java.awt.Color(251, 228, 228));
        jLabel15.setOpaque(true);
        getContentPane().add(jLabel15);
        jLabel15.setBounds(0, 40, 1300, 55);

        gstLb5.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        gstLb5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gstLb5.setText("Net Amount:");
        getContentPane().add(gstLb5);
        gstLb5.setBounds(910, 548, 170, 25);

        jTextField4.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField4FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField4KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField4KeyReleased(evt);
            }
        });
        getContentPane().add(jTextField4);
        jTextField4.setBounds(1090, 495, 140, 25);

        netGSTAmountLb.setBackground(new java.awt.Color(249, 222, 249));
        netGSTAmountLb.setFont(new java.awt.Font("Times New Roman", 0, 16)); // NOI18N
        netGSTAmountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        netGSTAmountLb.setText("0.00");
        netGSTAmountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0, 255)));
        netGSTAmountLb.setOpaque(true);
        getContentPane().add(netGSTAmountLb);
        netGSTAmountLb.setBounds(1060, 430, 70, 25);

        finalNetAmountLb.setBackground(new java.awt.Color(204, 255, 204));
        finalNetAmountLb.setFont(new java.awt.Font("Times New Roman", 1, 16)); // NOI18N
        finalNetAmountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        finalNetAmountLb.setText("0.00");
        finalNetAmountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0, 255)));
        finalNetAmountLb.setOpaque(true);
        getContentPane().add(finalNetAmountLb);
        finalNetAmountLb.setBounds(1140, 430, 90, 25);

        // Index 0 books all GST as IGST, and index 1 splits it into CGST and SGST. saveData and
        // openOldBill rely on this index order.
        jComboBox3.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "I.G.S.T.", "C.G.S.T.+S.G.S.T." }));
        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jComboBox3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jComboBox3FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jComboBox3FocusLost(evt);
            }
        });
        getContentPane().add(jComboBox3);
        jComboBox3.setBounds(1090, 460, 140, 30);

        gstLb6.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        gstLb6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gstLb6.setText("GST Type:");
        getContentPane().add(gstLb6);
        gstLb6.setBounds(910, 460, 170, 30);

        jLabel23.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel23.setText("Aadhar No.");
        getContentPane().add(jLabel23);
        jLabel23.setBounds(1010, -2, 100, 13);

        jLabel22.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel22.setText("PAN No.");
        getContentPane().add(jLabel22);
        jLabel22.setBounds(900, -2, 100, 13);

        jLabel21.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel21.setText("GSTIN No.");
        getContentPane().add(jLabel21);
        jLabel21.setBounds(790, -2, 100, 13);

        jLabel24.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel24.setText("Mobile No.");
        getContentPane().add(jLabel24);
        jLabel24.setBounds(680, -2, 100, 13);

        jLabel19.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel19.setText("Customer Name");
        getContentPane().add(jLabel19);
        jLabel19.setBounds(460, -2, 120, 13);

        jLabel16.setBackground(new java.awt.Color(116, 245, 245));
        jLabel16.setOpaque(true);
        getContentPane().add(jLabel16);
        jLabel16.setBounds(0, 0, 1310, 50);

        roffAmtLb.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        roffAmtLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        roffAmtLb.setText("0");
        getContentPane().add(roffAmtLb);
        roffAmtLb.setBounds(1090, 525, 140, 20);

        gstLb7.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        gstLb7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gstLb7.setText("R/O:");
        getContentPane().add(gstLb7);
        gstLb7.setBounds(910, 525, 170, 20);

        // Payment panel. The amount typed here drives the balance shown by netamt, and
        // updateReceivePayment posts it.
        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder(0));
        jPanel3.setLayout(null);

        balanceAmtLb.setBackground(new java.awt.Color(248, 246, 246));
        balanceAmtLb.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        balanceAmtLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        balanceAmtLb.setText("0");
        balanceAmtLb.setOpaque(true);
        jPanel3.add(balanceAmtLb);
        balanceAmtLb.setBounds(100, 45, 120, 25);

        receiveCashTf.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        receiveCashTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                receiveCashTfKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                receiveCashTfKeyReleased(evt);
            }
        });
        jPanel3.add(receiveCashTf);
        receiveCashTf.setBounds(100, 15, 120, 25);

        jLabel13.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel13.setText("Receive Cash");
        jPanel3.add(jLabel13);
        jLabel13.setBounds(10, 15, 80, 25);

        jLabel17.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel17.setText("Balance Amt.");
        jPanel3.add(jLabel17);
        jLabel17.setBounds(10, 45, 80, 25);

        receiveCashBtn.setText("Receive");
        receiveCashBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                receiveCashBtnActionPerformed(evt);
            }
        });
        receiveCashBtn.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                receiveCashBtnKeyPressed(evt);
            }
        });
        jPanel3.add(receiveCashBtn);
        receiveCashBtn.setBounds(230, 15, 100, 55);

        getContentPane().add(jPanel3);
        jPanel3.setBounds(570, 480, 340, 80);

        pack();
    }

    /**
     * Enter moves focus along the entry order: bill date, customer name filter, party combo,
     * barcode, item, quantity, rate, discount, discount type, then Add. The other key handlers
     * below each forward to the next field.
     */
    private void billDateTfKeyPressed(java.awt.event.KeyEvent evt) 
    {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            customerNameTf.requestFocus();
    }
    
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) 
    {    
        if(jComboBox1.getSelectedItem().toString().equalsIgnoreCase("Cash"))
        {
            jComboBox2.setEnabled(false);
            jButton1.setEnabled(false);jButton7.setEnabled(false);
        }
        else
        {
            jComboBox2.setEnabled(true);
            jButton1.setEnabled(true);jButton7.setEnabled(true);
        }
    }                                       

    private void jComboBox1FocusLost(java.awt.event.FocusEvent evt) 
    {                                     

    }                                    

    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt) 
    {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            if(jComboBox1.getSelectedIndex()==0)
                BarcodeTf.requestFocus();
            else
                customerNameTf.requestFocus();
        }
    }                                     

    /**
     * Enter moves on to the party combo. Any other key first clears the placeholder and switches
     * to black text; this happens on key press, before the typed character is inserted.
     */
    private void customerNameTfKeyPressed(java.awt.event.KeyEvent evt) 
    {                                          
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            customerNameCb.requestFocus();
        else
            if(customerNameTf.getText().equalsIgnoreCase("customer Name"))
            {
                customerNameTf.setText("");
                customerNameTf.setForeground(Color.black);
            }
    }                                         

    /**
     * Runs on every key release, so the party combo follows the filter text as it is typed.
     */
    private void customerNameTfKeyReleased(java.awt.event.KeyEvent evt) {                                           
        setPartyName();
    }                                          

    private void jComboBox2KeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            BarcodeTf.requestFocus();
    }                                     

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        setPartyName();
    }                                        

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter with a barcode moves focus on and looks the barcode up. An empty barcode just moves to
     * the item-name filter.
     */
    private void BarcodeTfKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
          if(!BarcodeTf.getText().trim().equals(""))
            {
                // BarcodeTfFocusGained selects all the text, so a fully selected field means
                // nothing was typed since focus arrived, and focus goes to the item filter. A
                // typed or edited barcode no longer matches the selection (which may be null), so
                // focus jumps straight to the quantity.
                if(BarcodeTf.getText().equalsIgnoreCase(BarcodeTf.getSelectedText()))
                    ItemNameTf.requestFocus();
                else
                    QtyTf.requestFocus();
                // The lookup runs after the focus request. It refills ItemNameCb, and that
                // selection change loads the item's rate, unit and GST through
                // ItemNameCbItemStateChanged.
                setItemByBarcode();
            }
            else
                ItemNameTf.requestFocus();
        }
    }                                    

    /**
     * Each key release queries master_item again. Refilling ItemNameCb selects the first match,
     * which loads that item's details.
     */
    private void ItemNameTfKeyReleased(java.awt.event.KeyEvent evt) {                                       
       setItemByItemName();
    }                                      

    private void QtyTfFocusGained(java.awt.event.FocusEvent evt) {                                  
        QtyTf.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
        QtyTf.selectAll();
    }                                 

    private void ItemNameCbActionPerformed(java.awt.event.ActionEvent evt) 
    {                                           
        
    }                                          

    /**
     * Fires on every selection change of ItemNameCb, including those caused by removeAllItems and
     * addItem while the list is refilled. It loads the selected item from master_item into the
     * entry fields. When the combo is empty the selected item is null, so toString throws and the
     * catch only prints the error.
     */
    private void ItemNameCbItemStateChanged(java.awt.event.ItemEvent evt) 
    { 
        try {
                // Empties UnitCb first so that setMrpUnit below can refill it with the units of
                // this item's family.
                UnitCb.removeAllItems();
                String search="select item_nm,mrp,mrp_per_unit,Barcode,cat_nm,discount,discount_type,hsn_code,gst_pc from master_item where item_nm=?";
                // Columns in order: 0 name, 1 rate, 2 rate unit, 3 barcode, 4 category, 5
                // discount, 6 discount type, 7 HSN, 8 GST%. No matching row leaves every field
                // except the already emptied unit list as it was.
                String ptnm[][]=Utility.getInformationDD(search, 9, ItemNameCb.getSelectedItem().toString());
                if(ptnm.length>0){
                    GSTTf.setText(ptnm[0][8]);
                    hsnCodeTf.setText(ptnm[0][7]);
                    BarcodeTf.setText(ptnm[0][3]);
                    MrpTf.setText(ptnm[0][1]);
                    MrpUnitLb.setText(ptnm[0][2]);
                    CategoryNameLb.setText(ptnm[0][4]);
                    // Order matters here. setMrpUnit refills UnitCb and sets quantity to 1.
                    // Choosing the rate unit in UnitCb runs setMrp, which may overwrite MrpTf and
                    // MrpUnitLb for pc, pkt, box and bori. Quantity and discount are set
                    // afterwards.
                    setMrpUnit();
                    UnitCb.setSelectedItem(ptnm[0][2]);
                    QtyTf.setText("1");
                    DiscountTf.setText(ptnm[0][5]);
                    DiscountCb.setSelectedIndex(0);
                    // The discount type defaults to "%" and switches to "Rs." only when the stored
                    // type is "Rs", in any letter case.
                    if(ptnm[0][6].equalsIgnoreCase("Rs"))
                        DiscountCb.setSelectedIndex(1);
                }
            } catch (Exception ex) {
                System.out.println("error in itemstatechanged function1..."+ex);
            } 
    }                                          

    private void ItemNameTfKeyPressed(java.awt.event.KeyEvent evt)
    {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            ItemNameCb.requestFocus();
    }                                     

    private void ItemNameCbKeyPressed(java.awt.event.KeyEvent evt)
    {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            QtyTf.requestFocus();
    }                                     

    private void QtyTfKeyPressed(java.awt.event.KeyEvent evt) 
    {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            MrpTf.requestFocus();
    }                                   

    private void UnitCbKeyPressed(java.awt.event.KeyEvent evt) 
    {                                  
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            MrpTf.requestFocus();
    }                                 

    /**
     * Rejects a bad keystroke after the fact: if the text no longer passes Utility.isDouble, the
     * last character is dropped, so "12a" becomes "12". A bad character typed in the middle still
     * removes the last one. An exception from substring, which happens when empty text is
     * rejected, is only printed.
     */
    private void QtyTfKeyReleased(java.awt.event.KeyEvent evt) 
    {                                    
       if(!Utility.isDouble(QtyTf.getText()))
       {
             try{
              QtyTf.setText(QtyTf.getText().substring(0,QtyTf.getText().length()-1));
            }catch(Exception ex){System.out.println("error...but no problem");}
       }
    }                                   

    /**
     * setInTable validates the entry, appends the row, recomputes the totals and saves the bill.
     */
    private void AddBtnActionPerformed(java.awt.event.ActionEvent evt) 
    {                                       
       setInTable();
    }                                      

    private void BarcodeTfFocusGained(java.awt.event.FocusEvent evt) {                                      
        BarcodeTf.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
        BarcodeTf.selectAll();
    }                                     

    private void AddBtnKeyPressed(java.awt.event.KeyEvent evt) {                                  
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            setInTable();
        }
    }                                 

    /**
     * Choosing a unit reloads the rate for that unit through setMrp. This also fires while
     * setMrpUnit fills UnitCb.
     */
    private void UnitCbItemStateChanged(java.awt.event.ItemEvent evt) 
    {                                        
        setMrp();  
    }                                       

    private void MrpTfActionPerformed(java.awt.event.ActionEvent evt) 
    {                                      
        
    }                                     

    private void UnitCbActionPerformed(java.awt.event.ActionEvent evt) 
    {                                      
        
    }                                     

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        saveData();
    }                                        

    /**
     * Close stores the chosen GST type as last used, then disposes the description dialog and the
     * frame.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) 
    { 
        Utility.saveInformation("update last_used set last_used_gst_creditsale='"+jComboBox3.getSelectedItem()+"'");
        jDialog2.dispose();
        dispose();
    }                                        

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) 
    {                                         
        clearScreen();
    }                                        

    private void jTable1MousePressed(java.awt.event.MouseEvent evt) 
    {                                    
        //For Right click checking
        if(evt.getModifiers()==InputEvent.BUTTON3_MASK)
        {
            //the menu acts on the selection, so a right click outside it selects the clicked row
            int row=jTable1.rowAtPoint(evt.getPoint());
            if(!jTable1.isRowSelected(row))
                jTable1.setRowSelectionInterval(row, row);
            jPopupMenu1.show(jTable1, evt.getX(), evt.getY());
        }
               
    }                                   

    /**
     * Asks first; only a Yes answer removes the selected rows and saves the bill.
     */
    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) 
    {                                           
        int res=JOptionPane.showConfirmDialog(this, "Delete information?","Confirmation",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
        if(res==JOptionPane.YES_OPTION)
            deleteItemEntryFromTable();
    }                                          

    /**
     * Asks first; a Yes answer copies the selected row into the entry fields and removes it from
     * the table.
     */
    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) 
    {                                           
        int res=JOptionPane.showConfirmDialog(this, "Edit information?","Confirmation",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
        if(res==JOptionPane.YES_OPTION)
            updateItemEntryFromTable();
    }                                          

    /**
     * Applies the same trailing-character rule as the quantity field, here to the sale rate.
     */
    private void MrpTfKeyReleased(java.awt.event.KeyEvent evt) 
    {                                    
        if(!Utility.isDouble(MrpTf.getText()))
        {
              try{
                MrpTf.setText(MrpTf.getText().substring(0, MrpTf.getText().length()-1));
              }catch(Exception ex){System.out.println("error...but no problem");}
        }
    }                                   

    private void MrpTfKeyPressed(java.awt.event.KeyEvent evt) 
    {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            DiscountTf.requestFocus();
    }                                   

    private void MrpTfFocusGained(java.awt.event.FocusEvent evt) {                                  
        MrpTf.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
        MrpTf.selectAll();
    }                                 

    private void addressTfKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            mobileNoTf.requestFocus();
        else
            if(addressTf.getText().equalsIgnoreCase("address"))
            {
                addressTf.setText("");
                addressTf.setForeground(Color.black);
            }
    }                                    

    /**
     * Puts the caret at position 0 so that typing overwrites the masked date from its first digit.
     */
    private void billDateTfFocusGained(java.awt.event.FocusEvent evt) {                                       
        billDateTf.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
        billDateTf.setCaretPosition(0);
    }                                      

    private void hsnCodeTfKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            QtyTf.requestFocus();
    }                                    

    private void hsnCodeTfFocusGained(java.awt.event.FocusEvent evt) {                                      
        hsnCodeTf.selectAll();
    }                                     

    /**
     * Shows the placeholder with the caret at the start, or selects a real name so typing replaces
     * it.
     */
    private void customerNameTfFocusGained(java.awt.event.FocusEvent evt) {                                           
        customerNameTf.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
        if(customerNameTf.getText().equalsIgnoreCase("customer name"))
            customerNameTf.setCaretPosition(0);
        else
            customerNameTf.selectAll();
    }                                          

    private void gstinNoTfKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            panNoTf.requestFocus();
        else
            if(gstinNoTf.getText().equalsIgnoreCase("GSTIN No."))
            {
                gstinNoTf.setText("");
                gstinNoTf.setForeground(Color.black);
            }
    }                                    

    private void panNoTfKeyPressed(java.awt.event.KeyEvent evt) 
    {                                   
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            aadharNoTf.requestFocus();
        else
            if(panNoTf.getText().equalsIgnoreCase("PAN No."))
            {
                panNoTf.setText("");
                panNoTf.setForeground(Color.black);
            }
    }                                  

    /**
     * Freight field: after the trailing-character check, the totals are recomputed at once, so net
     * amount and round-off follow each keystroke. Saving waits until focus leaves the field.
     */
    private void jTextField4KeyReleased(java.awt.event.KeyEvent evt) 
    {                                        
        if(!Utility.isDouble(jTextField4.getText()))
        {
              try{
                jTextField4.setText(jTextField4.getText().substring(0, jTextField4.getText().length()-1));
              }catch(Exception ex){System.out.println("error...but no problem");}
        }
        netamt();
    }                                       

    private void mobileNoTfKeyPressed(java.awt.event.KeyEvent evt) 
    {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            gstinNoTf.requestFocus();
        else
            if(mobileNoTf.getText().equalsIgnoreCase("Mobile No."))
            {
                mobileNoTf.setText("");
                mobileNoTf.setForeground(Color.black);
            }
    }                                     

    private void addressTfFocusGained(java.awt.event.FocusEvent evt) {                                      
        if(addressTf.getText().equalsIgnoreCase("address"))
            addressTf.setCaretPosition(0);
        else
            addressTf.selectAll();
    }                                     

    private void mobileNoTfFocusGained(java.awt.event.FocusEvent evt) {                                       
        if(mobileNoTf.getText().equalsIgnoreCase("mobile no."))
            mobileNoTf.setCaretPosition(0);
        else
            mobileNoTf.selectAll();
    }                                      

    private void gstinNoTfFocusGained(java.awt.event.FocusEvent evt) {                                      
       if(gstinNoTf.getText().equalsIgnoreCase("gstIN no."))
            gstinNoTf.setCaretPosition(0);
        else
            gstinNoTf.selectAll();
    }                                     

    private void panNoTfFocusGained(java.awt.event.FocusEvent evt) {                                    
        if(panNoTf.getText().equalsIgnoreCase("pan no."))
            panNoTf.setCaretPosition(0);
        else
            panNoTf.selectAll();
    }                                   

    private void jTextField4KeyPressed(java.awt.event.KeyEvent evt) 
    {                                       
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            jButton6.requestFocus();
        }
    }                                      

    /**
     * Asks for a bill number, offering the one on screen. Cancel gives null and nothing happens;
     * otherwise the number and "Credit" are passed to sale_printing.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) 
    {                                         
        String currentbillno=billNoLb.getText();
        String y=JOptionPane.showInputDialog(this, "Please Enter your Bill No.", currentbillno);
        if(y!=null){
            new sale_printing(y,"Credit");
        }
    }                                        

    private void aadharNoTfFocusGained(java.awt.event.FocusEvent evt) {                                       
        if(aadharNoTf.getText().equalsIgnoreCase("aadhar no."))
            aadharNoTf.setCaretPosition(0);
        else
            aadharNoTf.selectAll();
    }                                      

    private void aadharNoTfKeyPressed(java.awt.event.KeyEvent evt)
    {                                      
       if(evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            BarcodeTf.requestFocus();
        }
       else
            if(aadharNoTf.getText().equalsIgnoreCase("Aadhar No."))
            {
                aadharNoTf.setText("");
                aadharNoTf.setForeground(Color.black);
            }
    }                                     

    private void jButton3KeyPressed(java.awt.event.KeyEvent evt) {                                    
       if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            saveData();
    }                                   

    private void jButton5KeyPressed(java.awt.event.KeyEvent evt) {                                    
       if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            clearScreen();
    }                                   

    private void jButton4KeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
        {
            Utility.saveInformation("update last_used set last_used_gst_creditsale='"+jComboBox3.getSelectedItem()+"'");
            jDialog2.dispose();
            dispose();
        }
    }                                   

    private void customerNameCbKeyPressed(java.awt.event.KeyEvent evt) {                                          
       if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            BarcodeTf.requestFocus();
    }                                         

    /**
     * Runs whenever the selected party changes, whether the user picked it or the combo was
     * refilled, and reloads the contact fields from the account record.
     */
    private void customerNameCbActionPerformed(java.awt.event.ActionEvent evt) {                                               
        fetchPANAndAadhar();
    }                                              

    private void billDateTfFocusLost(java.awt.event.FocusEvent evt) {                                     
        billDateTf.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                    

    /**
     * Closing the frame through its own controls stores the GST type, the same update the Close
     * button runs.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {                                          
        Utility.saveInformation("update last_used set last_used_gst_creditsale='"+jComboBox3.getSelectedItem()+"'");
    }                                         

    private void customerNameCbFocusGained(java.awt.event.FocusEvent evt) {                                           
        customerNameCb.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                          

    private void customerNameTfFocusLost(java.awt.event.FocusEvent evt) {                                         
        customerNameTf.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                        

    private void customerNameCbFocusLost(java.awt.event.FocusEvent evt) {                                         
        customerNameCb.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                        

    private void BarcodeTfFocusLost(java.awt.event.FocusEvent evt) {                                    
        BarcodeTf.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                   

    private void ItemNameTfFocusGained(java.awt.event.FocusEvent evt) {                                       
        ItemNameTf.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                      

    private void ItemNameTfFocusLost(java.awt.event.FocusEvent evt) {                                     
        ItemNameTf.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                    

    private void ItemNameCbFocusGained(java.awt.event.FocusEvent evt) {                                       
        ItemNameCb.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                      

    /**
     * Leaving the item combo opens the modal description dialog. The call blocks until the dialog
     * is hidden, and only then is the border reset.
     */
    private void ItemNameCbFocusLost(java.awt.event.FocusEvent evt) {  
        Dimension dm=Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog; for example, a 1366×768 screen gives x = 483 and y = 184 for the
        // 400×300 dialog.
        jDialog2.reshape((dm.width-400)/2, (dm.height-400)/2, 400, 300);
        jDialog2.setVisible(true);
        ItemNameCb.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                     

    private void QtyTfFocusLost(java.awt.event.FocusEvent evt) {                                    
       QtyTf.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                   

    private void MrpTfFocusLost(java.awt.event.FocusEvent evt) {                                    
       MrpTf.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                   

    private void AddBtnFocusGained(java.awt.event.FocusEvent evt) {                                   
       AddBtn.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                  

    private void AddBtnFocusLost(java.awt.event.FocusEvent evt) {                                 
       AddBtn.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                

    private void jButton3FocusGained(java.awt.event.FocusEvent evt) {                                    
       jButton3.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                   

    private void jButton3FocusLost(java.awt.event.FocusEvent evt) {                                   
       jButton3.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                  

    private void jButton5FocusGained(java.awt.event.FocusEvent evt) {                                    
       jButton5.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                   

    private void jButton5FocusLost(java.awt.event.FocusEvent evt) {                                   
       jButton5.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                  

    private void jButton6FocusGained(java.awt.event.FocusEvent evt) {                                    
       jButton6.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                   

    private void jButton6FocusLost(java.awt.event.FocusEvent evt) {                                   
       jButton6.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                  

    private void jButton4FocusGained(java.awt.event.FocusEvent evt) {                                    
       jButton4.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                   

    private void jButton4FocusLost(java.awt.event.FocusEvent evt) {                                   
       jButton4.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                  

    private void jComboBox3FocusGained(java.awt.event.FocusEvent evt) {                                       
        jComboBox3.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                      

    private void jComboBox3FocusLost(java.awt.event.FocusEvent evt) {                                     
       jComboBox3.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
    }                                    

    private void jTextField4FocusGained(java.awt.event.FocusEvent evt) {                                        
       jTextField4.setBorder(BorderFactory.createLineBorder(new Color(255,0,0), 2));
    }                                       

    /**
     * Leaving the freight field saves the whole bill, so the freight reaches sale2 and its voucher
     * row. An invalid date makes saveData show an error and return.
     */
    private void jTextField4FocusLost(java.awt.event.FocusEvent evt) 
    {                                      
        jTextField4.setBorder(BorderFactory.createLineBorder(new Color(102,102,102), 1));
        saveData();
    }                                     

    /**
     * Escape hides the dialog and sends focus to the quantity. Enter closes it when the text is
     * empty, or when the text already ends with a newline (Enter pressed twice in a row); in that
     * case the trailing newline is dropped first.
     */
    private void jTextArea1KeyPressed(java.awt.event.KeyEvent evt) 
    {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ESCAPE)
        {
            jDialog2.setVisible(false);
            QtyTf.requestFocus();
        }
        else
            if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            {
                if(jTextArea1.getText().length()==0)
                {
                    jTextArea1.setText("");
                    jDialog2.setVisible(false);
                }
                else
                if(jTextArea1.getText().substring(jTextArea1.getText().length()-1,jTextArea1.getText().length()).equals("\n"))
                {
                    jTextArea1.setText(jTextArea1.getText().substring(0,jTextArea1.getText().length()-1));
                    jDialog2.setVisible(false);
                }
            }
    }                                     

    /**
     * Rewrites the bill when the user changes the GST type, so the IGST or CGST/SGST split is
     * stored. Changes made by the constructor or openOldBill are skipped through isLoadingTime.
     */
    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) 
    {                                           
        if(!isLoadingTime)
            saveData();
    }                                          

    /**
     * Cancel returns null and changes nothing. Any other text, even empty, goes to openOldBill,
     * which clears the screen before looking the number up.
     */
    private void openOldBillBtnActionPerformed(java.awt.event.ActionEvent evt) {                                               
       String billno=JOptionPane.showInputDialog(this, "Enter Old Bill No.","" );
        if(billno!=null)
            openOldBill(billno);
    }                                              

    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {                                         
       
    }                                        

    /**
     * Every activation of the frame puts focus on the bill date.
     */
    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {                                            
        billDateTf.requestFocus();
    }                                           

    private void jButton6KeyPressed(java.awt.event.KeyEvent evt) {                                    
       if(evt.getKeyCode()==KeyEvent.VK_ENTER)
       {
           String currentbillno=billNoLb.getText();
           String y=JOptionPane.showInputDialog(this, "Please Enter your Bill No.", currentbillno);
           if(y!=null){
               new sale_printing(y,"Credit");
           }
       }
    }                                   

    private void DiscountTfActionPerformed(java.awt.event.ActionEvent evt) {                                           
    }                                          

    private void DiscountCbActionPerformed(java.awt.event.ActionEvent evt) {                                           
    }                                          

    private void DiscountTfKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            DiscountCb.requestFocus();
    }                                     

    private void DiscountCbKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            AddBtn.requestFocus();
    }                                     

    private void receiveCashBtnActionPerformed(java.awt.event.ActionEvent evt) {                                               
        updateReceivePayment();
    }                                              

    private void receiveCashTfKeyReleased(java.awt.event.KeyEvent evt) {                                          
        if(!Utility.isDouble(receiveCashTf.getText()))
        {
              try{
                receiveCashTf.setText(receiveCashTf.getText().substring(0, receiveCashTf.getText().length()-1));
              }catch(Exception ex){System.out.println("error...but no problem");}
        }
        netamt();
    }                                         

    private void receiveCashTfKeyPressed(java.awt.event.KeyEvent evt) {                                         
       if(evt.getKeyCode()==KeyEvent.VK_ENTER)
           receiveCashBtn.requestFocus();
    }                                        

    private void receiveCashBtnKeyPressed(java.awt.event.KeyEvent evt) {                                          
       if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            updateReceivePayment();
    }                                         

    /**
     * Loads a stored credit bill. It clears the screen, reads the header from sale2 and the lines
     * from sale1, and rebuilds the table rows in the column layout setInTable uses. isLoadingTime
     * stays raised for the whole load so the GST-type selection does not save. A number with no
     * header row shows an error and leaves the screen cleared; true is returned either way.
     */
    public boolean openOldBill(String billno)
    {
        isLoadingTime=true;
        clearScreen();
        // Header columns by position follow the insert in saveData: 0 integer bill number, 1 bill
        // number text, 2 date, 4 party, 15 IGST, 18 freight. 24 columns are read.
        String mainarr[][]=Utility.getInformationDD("select * from sale2 where bill_no=? and sale_type='credit'", 24, billno);
        if(mainarr.length>0){
            billNoIntLB.setText(mainarr[0][0]);
            billNoLb.setText(mainarr[0][1]);
            // Reads the stored date as year-month-day, possibly followed by a time after a space.
            // The time is dropped and the three parts reversed to fit the dd-mm-yyyy mask, so
            // "YYYY-MM-DD hh:mm" becomes "DD-MM-YYYY".
            String temp1[]=mainarr[0][2].split(" ");
            temp1=temp1[0].split("-");
            mainarr[0][2]=temp1[2]+"-"+temp1[1]+"-"+temp1[0];
            System.out.println(mainarr[0][2]);
            billDateTf.setText(mainarr[0][2]);
            // clearScreen has just refilled this combo with every Sale account. setSelectedItem
            // ignores a name not in that list, and a real change of selection reloads the contact
            // fields.
            customerNameCb.setSelectedItem(mainarr[0][4]);
            // A zero IGST means the bill was saved with the CGST+SGST split, so index 1 is chosen;
            // any other value selects IGST.
            if(Double.valueOf(mainarr[0][15])==0.0)
                jComboBox3.setSelectedIndex(1);
            else
                jComboBox3.setSelectedIndex(0);
            jTextField4.setText(mainarr[0][18]);
            
            // Line columns by position follow the sale1 insert in saveData: 3 item, 4 HSN, 5
            // barcode, 6 qty, 7 unit, 8 rate, 9 rate unit, 10 sale amount, 11–13 discount, type
            // and rupees, 14 GST%, 15 GST rupees, 16 payable, 17 description.
            String arr[][]=Utility.getInformationDD("select * from sale1 where bill_no=? and sale_type='credit'",22, billno);
            for(int r=0;r<arr.length;r++)
            {
                // Shows the quantity with the decimal places set for its unit in master_sub_unit,
                // as setInTable does; 2 places turn "1.5" into "1.50".
                int decimal_places=Integer.parseInt(Utility.getSingleValue("select decimal_places from master_sub_unit where sub_unit_nm='"+arr[r][7]+"'"));
                String data[]=new String[17];
                data[0]=(r+1)+". ";
                data[1]=arr[r][5];
                data[2]=arr[r][3];
                data[3]=arr[r][17];
                data[4]=arr[r][4];
                data[5]=""+new BigDecimal(arr[r][6]).setScale(decimal_places,BigDecimal.ROUND_HALF_DOWN);
                data[6]=arr[r][7];
                data[7]=""+new BigDecimal(arr[r][8]).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                data[8]=arr[r][9];
                data[9]=""+new BigDecimal(arr[r][10]).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                data[10]=arr[r][11];
                data[11]=arr[r][12];
                data[12]=""+arr[r][13];
                // AMT. is not stored in sale1, so it is rebuilt as the sale amount less the rupee
                // discount when one is present. For example, 200.00 and 20.00 give "180.0",
                // unrounded because the subtraction goes through double.
                data[13]=""+new BigDecimal(data[9]).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                if(data[12].length()>0)
                    data[13]=""+(Double.valueOf(data[9])-Double.valueOf(data[12]));
                data[14]=arr[r][14];
                data[15]=""+new BigDecimal(arr[r][15]).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                data[16]=""+new BigDecimal(arr[r][16]).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                // data holds 17 values, so the model fills the 18th cell, the hidden OFFER?
                // column, with null.
                dtm.addRow(data);
                
            }  
            netamt();
        }
        else
            JOptionPane.showMessageDialog(this,"Sorry! Wrong bill no.","Error",JOptionPane.ERROR_MESSAGE);
        // Re-enables saving on GST-type changes on both the found and not-found paths.
        isLoadingTime=false;
        return true;
    }
    /**
     * Recomputes every summary label from the table cells and from the freight and received-cash
     * fields. Callers run it after any change to rows, freight or received cash, and before
     * saveData, which reads these labels.
     */
    public void netamt()
    {
        double amt=0;
        double disamt=0;
        double payableamt=0;
        double gstamt=0;double netamt=0;double balamt=0;
        // Keeps each column sum separately. Each read has its own catch, so an empty, null or
        // non-numeric cell is skipped; a row without a discount adds nothing to the discount total
        // but still counts in the other sums.
        for(int i=0;i<dtm.getRowCount();i++)
        {
            try{amt+=Double.valueOf(jTable1.getValueAt(i, 9).toString());}catch(Exception ex){}
            try{disamt+=Double.valueOf(jTable1.getValueAt(i, 12).toString());}catch(Exception ex){}
            try{payableamt+=Double.valueOf(jTable1.getValueAt(i, 13).toString());}catch(Exception ex){}
            try{gstamt+=Double.valueOf(jTable1.getValueAt(i, 15).toString());}catch(Exception ex){}
            try{netamt+=Double.valueOf(jTable1.getValueAt(i, 16).toString());}catch(Exception ex){}
        }
        amountLb.setText(""+new BigDecimal(amt).setScale(2,BigDecimal.ROUND_HALF_DOWN));
        discountAmountLb.setText(""+new BigDecimal(disamt).setScale(2,BigDecimal.ROUND_HALF_DOWN));
        payableAmountLb.setText(""+new BigDecimal(payableamt).setScale(2,BigDecimal.ROUND_HALF_DOWN));
        netGSTAmountLb.setText(""+new BigDecimal(gstamt).setScale(2,BigDecimal.ROUND_HALF_DOWN));
        finalNetAmountLb.setText(""+new BigDecimal(netamt).setScale(2,BigDecimal.ROUND_HALF_DOWN));
        // Freight is added after the GST-inclusive total and is not taxed.
        double freightamt=0;
        if(!Utility.isBlank(jTextField4.getText()))
            freightamt=Double.valueOf(jTextField4.getText());
        double netamount=netamt+freightamt;
        // Round-off is the whole-rupee total minus the exact total, with ties rounding down.
        // 1234.56 gives 1235 and +0.44, while 1234.50 gives 1234 and −0.50. In the first case
        // netAmtLb shows "1235.00" and the Please Pay label "1235".
        double roff=Double.valueOf(""+new BigDecimal(netamount).setScale(0,BigDecimal.ROUND_HALF_DOWN))-netamount;
        roffAmtLb.setText(""+new BigDecimal(roff).setScale(2,BigDecimal.ROUND_HALF_DOWN));
        netAmtLb.setText(""+new BigDecimal(netamount).setScale(0,BigDecimal.ROUND_HALF_DOWN)+".00");
        pleasePayAmtLb.setText(""+new BigDecimal(netamount).setScale(0,BigDecimal.ROUND_HALF_DOWN));
        //BALANCE AMT//
        try{balamt=Double.valueOf(receiveCashTf.getText());}catch(Exception ex){}
        // The balance uses the unrounded total and then rounds. A total of 1234.56 with 1000
        // received gives 234.56, shown as "235.00". An empty or invalid received amount counts as
        // 0.
        balamt=netamount-balamt;
        balanceAmtLb.setText(""+new BigDecimal(balamt).setScale(0,BigDecimal.ROUND_HALF_DOWN)+".00");
    }
    //---------------------FUNCTION FOR fetching PAN NO AND AADHAR//
    public void fetchPANAndAadhar()
    {
        // Copies the selected party's address, phone, GSTIN, PAN and Aadhar from Account_master
        // into the hidden address field and the read-only fields. An unknown party blanks them,
        // and a null selection throws into the catch, which only prints.
        try {
            String search="select address,phone,gstno,panno,aadharno from Account_master where party_name=?";
            System.out.println(search);
            String PA[][]=Utility.getInformationDD(search, 5, customerNameCb.getSelectedItem().toString());
            System.out.println("Length-"+PA.length);
            if(PA.length>0){
                addressTf.setText(PA[0][0]);
                mobileNoTf.setText(PA[0][1]);
                gstinNoTf.setText(PA[0][2]);
                panNoTf.setText(PA[0][3]);
                aadharNoTf.setText(PA[0][4]);
            }
            else
            {
                addressTf.setText("");
                mobileNoTf.setText("");
                gstinNoTf.setText("");
                panNoTf.setText("");
                aadharNoTf.setText("");
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    //------------------FUNCTION FOR PARTY NAME-------------------------//
    public void setPartyName()
    {
        // While the name field shows its placeholder, every Sale account is listed in name order
        // and no filter values are bound.
        String search="";
        Object values[]={};
        if(customerNameTf.getText().equalsIgnoreCase("Customer Name"))
            search="select party_name from Account_master where account_type='Sale' order by party_name asc";
        else
        {
            // The two patterns match names that start with the typed text or contain a word
            // starting with it; for example, "STO" matches both "STORE ONE" and "ABC STORE".
            search="select party_name from Account_master where account_type='Sale' and (party_name like ? or party_name like ?) order by party_name asc";
            values=new Object[]{customerNameTf.getText()+"%", "% "+customerNameTf.getText()+"%"};
        }
        String ptnm[][]=Utility.getInformationDD(search, 1, values);
        // Emptying and refilling the combo changes its selection. That runs
        // customerNameCbActionPerformed, which refreshes the contact fields for the first party
        // listed.
        customerNameCb.removeAllItems();
        for(int i=0;i<ptnm.length;i++)
            customerNameCb.addItem(ptnm[i][0]);
    }
    //----------------FUNCTION FOR BARCODE---------------------------//
    public void setItemByBarcode()
    {
        // Lists every item sharing the barcode. The first one added becomes selected and loads its
        // details, and its HSN code is also copied here.
        String search="select item_nm,mrp,mrp_per_unit,hsn_code from master_item where barcode=?";
        String ptnm[][]=Utility.getInformationDD(search, 4, BarcodeTf.getText().trim());
        ItemNameCb.removeAllItems();
        if(ptnm.length>0)
            {
                for(int i=0;i<ptnm.length;i++)
                    ItemNameCb.addItem(ptnm[i][0]);
                hsnCodeTf.setText(ptnm[0][3]);
            }
    }
    //-----------------FUNCTION FOR ITEM NAME--------------------------//
    public void setItemByItemName()
    {
        // Uses the same word-start matching as the party filter, in name order. An empty filter
        // gives "%" and "% %", which list every item.
        String search="select item_nm,mrp,mrp_per_unit,Barcode from master_item where item_nm like ? or item_nm like ? order by item_nm";
        String ptnm[][]=Utility.getInformationDD(search, 4, ItemNameTf.getText()+"%", "% "+ItemNameTf.getText()+"%");
        ItemNameCb.removeAllItems();
        if(ptnm.length>0)
            for(int i=0;i<ptnm.length;i++)
                ItemNameCb.addItem(ptnm[i][0]);
    }
    //------------------FUNCTION FOR SETTING UNIT------------------------//
    public void setMrpUnit()
    {
        // Offers every unit in the same family as the item's rate unit. The rate unit's unit_nm in
        // master_sub_unit names the family, and all sub_unit_nm rows of that family fill UnitCb.
        // Quantity is reset to 1.
        String itemnm=ItemNameCb.getSelectedItem().toString();
        String qry="select mrp_per_unit from master_item where item_nm=?";
        String mrpperunit=Utility.getSingleValue(qry, itemnm);
        qry="select unit_nm from master_sub_unit where sub_unit_nm='"+mrpperunit+"'";
        String unittype=Utility.getSingleValue(qry);
        qry="select sub_unit_nm from master_sub_unit where unit_nm='"+unittype+"'";
        String arr[]=Utility.getResultSetAs_1D_Array(qry);
        UnitCb.removeAllItems();
        for(int i=0;i<arr.length;i++)
            UnitCb.addItem(arr[i]);
        QtyTf.setText("1");
    }
    //------------------READ DISCOUNT FROM SETTING-------------------------//
    public void setDiscount()
    {
        // Reads a discount from managediscount: either an item-level entry (barcode other than
        // '0') matched by item name, or a category-level entry (barcode '0') matched by the
        // category label. Both fields are reset first, so no match leaves no discount. With
        // several matches, the first row returned is used.
        DiscountTf.setText("");DiscountCb.setSelectedIndex(0);
        String itemnm=ItemNameCb.getSelectedItem().toString();
        String categorynm=CategoryNameLb.getText();
        String qry="select discount,dis_unit from managediscount where (dis_item_nm=? and dis_barcode<>'0') or (dis_item_nm=? and dis_barcode='0')";
        String arr[][]=Utility.getInformationDD(qry, 2, itemnm, categorynm);
        if(arr.length>0)
        {
            DiscountTf.setText(arr[0][0]);
            DiscountCb.setSelectedItem(arr[0][1]);
        }
    }
    //--------------------------FUNCTION FOR MAKE SALE---------------------------//
    
    public boolean setInTable()
    {
        // Runs its checks in this order: item list empty, party list empty, invalid date, missing
        // HSN when required, empty or non-numeric quantity, empty or non-numeric rate. Each
        // failure shows a message, focuses the offending field and returns false without touching
        // the table.
        if(ItemNameCb.getItemCount()==0)
        {
            JOptionPane.showMessageDialog(this, "Sorry! No item in your list.","Error",JOptionPane.ERROR_MESSAGE);
            ItemNameTf.requestFocus();
            return false;
        }
        if(customerNameCb.getItemCount()==0)
        {
            JOptionPane.showMessageDialog(this, "Error! First you create a party name to sale.","Error",JOptionPane.ERROR_MESSAGE);
            customerNameCb.requestFocus();
            return false;
        }
        if(!Utility.isValidDate(billDateTf.getText()))
        {
            JOptionPane.showMessageDialog(this, "Error! Invalid Bill date found.","Error",JOptionPane.ERROR_MESSAGE);
            billDateTf.requestFocus();
            billDateTf.setCaretPosition(0);
            return false;
        }
        //---COLLECT INFORMATION--//
        String barcode=BarcodeTf.getText();
        // Reads each input once so the later steps all work from the same values. The description
        // comes from the dialog's text area.
        String itemname=ItemNameCb.getSelectedItem().toString();
        String itemdescription=jTextArea1.getText();
        String qty=QtyTf.getText();
        String hsncode=hsnCodeTf.getText();
        String itemunit=UnitCb.getSelectedItem().toString();
        String mrp=MrpTf.getText();
        String mrpunit=MrpUnitLb.getText();
        String discount=DiscountTf.getText();
        String discounttype=DiscountCb.getSelectedItem().toString();
        
         //----checking start------//
        if(isHSNRequired && hsncode.equals(""))
        {
            JOptionPane.showMessageDialog(this, "Sorry! First you set HSN code.","Error",JOptionPane.ERROR_MESSAGE);
            ItemNameCb.requestFocus();
            return false;
        }
        if(qty.equals(""))
        {
            JOptionPane.showMessageDialog(this, "Error! Enter quantity.","Error",JOptionPane.ERROR_MESSAGE);
            QtyTf.requestFocus();
            return false;
        }
        if(!Utility.isDouble(qty))
        {
            JOptionPane.showMessageDialog(this, "Error! Invalid quantity found.","Error",JOptionPane.ERROR_MESSAGE);
            QtyTf.requestFocus();
            QtyTf.selectAll();
            return false;
        }
        if(mrp.equals(""))
        {
            JOptionPane.showMessageDialog(this, "Error! Enter sale rate.","Error",JOptionPane.ERROR_MESSAGE);
            MrpTf.requestFocus();
            return false;
        }
        if(!Utility.isDouble(mrp))
        {
            JOptionPane.showMessageDialog(this, "Error! Invalid sale rate found.","Error",JOptionPane.ERROR_MESSAGE);
            MrpTf.requestFocus();
            MrpTf.selectAll();
            return false;
        }
        //--finished checking-----//
        
        int decimal_places=Integer.parseInt(Utility.getSingleValue("select decimal_places from master_sub_unit where sub_unit_nm='"+itemunit+"'"));
        
        // arr follows the 18 table columns. The quantity's unit sets its decimal places through
        // master_sub_unit, and the calculations below fill cells 9, 12, 13, 15 and 16.
        String arr[]=new String[18];
        arr[0]=""+(dtm.getRowCount()+1)+". ";
        arr[1]=barcode;
        arr[2]=itemname;
        arr[3]=itemdescription;
        arr[4]=hsncode;
        // BigDecimal parses the quantity text exactly before rounding. For example, "2.456"
        // becomes 2.46 with 2 places and 2 with 0 places.
        arr[5]=""+new BigDecimal(qty).setScale(decimal_places,BigDecimal.ROUND_HALF_DOWN);
        arr[6]=itemunit;
        arr[7]=mrp;
        arr[8]=mrpunit;
        arr[9]="0";
        arr[10]=discount;
        arr[11]=discounttype;
        arr[12]="";
        arr[13]="0";
        arr[14]=""+GSTTf.getText();
        arr[15]="0";
        arr[16]="0";
        arr[17]="";
        
        
         //identify that qty unit and mrp unit is equal or not
        if(itemunit.equalsIgnoreCase(mrpunit) || itemunit.equalsIgnoreCase("pc") ||itemunit.equalsIgnoreCase("pkt") ||itemunit.equalsIgnoreCase("box") ||itemunit.equalsIgnoreCase("bori"))
        {
           // Prices equal units, or any of pc, pkt, box and bori, as quantity × rate, e.g. 3 ×
           // 45.50 = 136.50. calculateAmount is not used here because it yields 0 when both units
           // are the same and has no rule for the piece family.
           arr[9]=""+new BigDecimal(Double.valueOf(qty)*Double.valueOf(mrp)).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        }
        else
         {
             // Converts other units to the rate's unit first, so 500 gm at 80 per kg gives (500 /
             // 1000) × 80 = 40.00. Units from different families make calculateAmount return -1,
             // which becomes a sale amount of -1.00.
             arr[9]=""+calculateAmount(Double.valueOf(qty), itemunit, Double.valueOf(mrp), mrpunit);
             arr[9]=""+new BigDecimal(arr[9]).setScale(2,BigDecimal.ROUND_HALF_DOWN);
         }
         
        // Works out the discount in rupees. "%" takes that share of the sale amount, so 10 on
        // 40.00 gives 4.00. "Rs." is an amount per unit multiplied by the rounded quantity, so 2
        // on quantity 3 gives 6.00. An empty discount blanks the type and leaves the rupee cell
        // empty.
        if(discount.equals(""))
            arr[11]="";
        else 
        if(discounttype.equals("%"))
            arr[12]=""+new BigDecimal(Double.valueOf(arr[9])*Double.valueOf(arr[10])/100).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        else
            arr[12]=""+new BigDecimal(Double.valueOf(arr[5])*Double.valueOf(discount)).setScale(2,BigDecimal.ROUND_HALF_DOWN);
            
        // AMT. is the sale amount less the rupee discount, e.g. 40.00 − 4.00 = 36.00.
        if(discount.equals(""))            
        arr[13]=""+new BigDecimal(Double.valueOf(arr[9])).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        else
        arr[13]=""+new BigDecimal(Double.valueOf(arr[9])-Double.valueOf(arr[12])).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        
        // GST is charged on the discounted amount and added to it: 5% of 36.00 is 1.80, so the
        // payable amount is 37.80.
        arr[15]=""+new BigDecimal(Double.valueOf(arr[13])*Double.valueOf(arr[14])/100.0).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        arr[16]=""+new BigDecimal(Double.valueOf(arr[13])+Double.valueOf(arr[15])).setScale(2,BigDecimal.ROUND_HALF_DOWN);
         
        // Shows the rate unit as "per kg" and so on. updateItemEntryFromTable strips these four
        // characters when it moves the row back.
        arr[8]="per "+arr[8];
        dtm.addRow(arr);
        BarcodeTf.setText("");
        ItemNameTf.setText("");
        hsnCodeTf.setText("");
        jTextArea1.setText("");
        BarcodeTf.requestFocus();
        // The item filter is now empty, so this lists every item again and selects the first,
        // which reloads the entry fields for the next line.
        setItemByItemName();
        netamt();
        // Totals are recomputed before saving because saveData writes the summary labels, not the
        // cells, into sale2 and voucher_entry.
        saveData();
        return true;
    }
    
    //----------------CONVERT A QTY INTO OTHER UNIT------------------//
    public double convertQtyInOtherUnit(String item_name,double taken_qty,String unitof_taken_item,double onpur_qty,String onpur_itemunit)
    {
        //unitof_taken_item is the takenable unit(for participate)
        //onpur_itemunit is on purchase unit (the selected unit)
        
        if(unitof_taken_item.equalsIgnoreCase("pc") || unitof_taken_item.equalsIgnoreCase("pkt") || unitof_taken_item.equalsIgnoreCase("box") || unitof_taken_item.equalsIgnoreCase("bori"))
        {
            // Converts a quantity given in unitof_taken_item into onpur_itemunit. Piece units use
            // the item's pc_per_pkt, pkt_per_box and box_per_bori. With 10 pieces per packet and 6
            // packets per box, 2 box become 120 pc and 30 pc become 0.5 box. A factor that cannot
            // be parsed, or a missing item row, returns -1.
            String arr[][]=Utility.getInformationDD("select pc_per_pkt,pkt_per_box,box_per_bori from master_item where item_nm=?",3, item_name);
            if(onpur_itemunit.equalsIgnoreCase("pc"))
            {
                try{
                    if(unitof_taken_item.equalsIgnoreCase("pkt"))
                        taken_qty=taken_qty*Double.valueOf(arr[0][0]);
                    else
                    if(unitof_taken_item.equalsIgnoreCase("box"))
                        taken_qty=taken_qty*Double.valueOf(arr[0][0])*Double.valueOf(arr[0][1]);
                    else
                    if(unitof_taken_item.equalsIgnoreCase("bori"))
                        taken_qty=taken_qty*Double.valueOf(arr[0][0])*Double.valueOf(arr[0][1])*Double.valueOf(arr[0][2]);
                    // When both units are the same, no branch applies and the quantity comes back
                    // unchanged.
                    return taken_qty;
                }catch(Exception ex){return -1;}
            }
            else
            if(onpur_itemunit.equalsIgnoreCase("pkt"))
            {
                try{
                    if(unitof_taken_item.equalsIgnoreCase("pc"))
                        taken_qty=taken_qty/Double.valueOf(arr[0][0]);
                    else
                    if(unitof_taken_item.equalsIgnoreCase("box"))
                        taken_qty=taken_qty*Double.valueOf(arr[0][1]);
                    else
                    if(unitof_taken_item.equalsIgnoreCase("bori"))
                        taken_qty=taken_qty*Double.valueOf(arr[0][1])*Double.valueOf(arr[0][2]);
                    return taken_qty;
                }catch(Exception ex){return -1;}
            }
            else
            if(onpur_itemunit.equalsIgnoreCase("box"))
            {
                try{
                    if(unitof_taken_item.equalsIgnoreCase("pkt"))
                            taken_qty=taken_qty/Double.valueOf(arr[0][1]);
                    else
                    if(unitof_taken_item.equalsIgnoreCase("pc"))
                            taken_qty=taken_qty/(Double.valueOf(arr[0][0])*Double.valueOf(arr[0][1]));
                    else
                        if(unitof_taken_item.equalsIgnoreCase("bori"))
                            taken_qty=taken_qty*Double.valueOf(arr[0][2]);
                    return taken_qty;
                }catch(Exception ex){return -1;}
            }
            else
            if(onpur_itemunit.equalsIgnoreCase("bori"))
            {
               try{
                   if(unitof_taken_item.equalsIgnoreCase("pc"))
                            taken_qty=taken_qty/(Double.valueOf(arr[0][0])*Double.valueOf(arr[0][1])*Double.valueOf(arr[0][2]));
                        else
                        if(unitof_taken_item.equalsIgnoreCase("pkt"))
                            taken_qty=taken_qty/(Double.valueOf(arr[0][1])*Double.valueOf(arr[0][2]));
                        else
                             if(unitof_taken_item.equalsIgnoreCase("box"))
                                 taken_qty=taken_qty/Double.valueOf(arr[0][2]);
                   return taken_qty;
               }catch(Exception ex){return -1;}
            }
        }
        else
        if (unitof_taken_item.equalsIgnoreCase("kg") || unitof_taken_item.equalsIgnoreCase("gm") || unitof_taken_item.equalsIgnoreCase("mg"))
        {
            // Weight units differ in steps of 1000: 250 gm expressed in kg is 0.25, and 2 kg in gm
            // is 2000.
            if(onpur_itemunit.equalsIgnoreCase("kg"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("gm"))
                        taken_qty=taken_qty/1000;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("mg"))
                        taken_qty=taken_qty/1000000;
                    return taken_qty;
                }
            else
            if(onpur_itemunit.equalsIgnoreCase("gm"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("kg"))
                        taken_qty=taken_qty*1000;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("mg"))
                        taken_qty=taken_qty/1000;
                    return taken_qty;
                }
            else
            if(onpur_itemunit.equalsIgnoreCase("mg"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("kg"))
                        taken_qty=taken_qty*1000000;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("gm"))
                        taken_qty=taken_qty*1000;
                    return taken_qty;
                }   
        }
        else
        if (unitof_taken_item.equalsIgnoreCase("ltr") || unitof_taken_item.equalsIgnoreCase("ml"))
        {
            // Litres and millilitres differ by 1000, so 1500 ml is 1.5 ltr.
            if(onpur_itemunit.equalsIgnoreCase("ltr"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("ml"))
                        taken_qty=taken_qty/1000;
                    return taken_qty;
                }
            else
            if(onpur_itemunit.equalsIgnoreCase("ml"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("ltr"))
                        taken_qty=taken_qty*1000;
                    return taken_qty;
                }
        }
        else
        if (unitof_taken_item.equalsIgnoreCase("mtr") || unitof_taken_item.equalsIgnoreCase("cm") || unitof_taken_item.equalsIgnoreCase("mm"))
        {
            // Length units: 250 cm is 2.5 mtr, and 15 mm is 1.5 cm.
            if(onpur_itemunit.equalsIgnoreCase("mtr"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("cm"))
                        taken_qty=taken_qty/100;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("mm"))
                        taken_qty=taken_qty/1000;
                    return taken_qty;
                }
            else
            if(onpur_itemunit.equalsIgnoreCase("cm"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("mtr"))
                        taken_qty=taken_qty*100;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("mm"))
                        taken_qty=taken_qty/10;
                    return taken_qty;
                }
            else
            if(onpur_itemunit.equalsIgnoreCase("mm"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("mtr"))
                        taken_qty=taken_qty*1000;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("cm"))
                        taken_qty=taken_qty*10;
                    return taken_qty;
                } 
        }
        // Returns 0 when onpur_itemunit is outside the family of unitof_taken_item or the taken
        // unit is not recognised.
        return 0;
    }
    //--------------------------FUNCTION TO FIND MRP------------------------------//
    public boolean setMrp()
    {
        // Loads from master_item the rate for the unit now in UnitCb: mrp for pc, otherwise the
        // per-packet, per-box or per-bori rate, and sets MrpUnitLb to match. Weights, volumes and
        // lengths leave the rate and its unit as loaded with the item. Any exception, such as an
        // empty combo or missing item row, is printed, and true is returned in every case.
        try {
        String item_name=ItemNameCb.getSelectedItem().toString();
        String arr[][]=Utility.getInformationDD("select mrp,rate_per_pkt,rate_per_box,rate_per_bori from master_item where item_nm=?",4, item_name);
        if(UnitCb.getSelectedItem().toString().equalsIgnoreCase("pc"))
            {MrpTf.setText(arr[0][0]);MrpUnitLb.setText("Pc");}
        else
        if(UnitCb.getSelectedItem().toString().equalsIgnoreCase("pkt"))
            {MrpTf.setText(arr[0][1]);MrpUnitLb.setText("Pkt");}
        else
        if(UnitCb.getSelectedItem().toString().equalsIgnoreCase("box"))
            {MrpTf.setText(arr[0][2]);MrpUnitLb.setText("Box");}
        else
        if(UnitCb.getSelectedItem().toString().equalsIgnoreCase("bori"))
            {MrpTf.setText(arr[0][3]);MrpUnitLb.setText("Bori");}
        } catch (Exception ex) {System.out.println("error in setMrp..."+ex);}
        return true;
    }
    
    //------------------CALCULATE AMT with RESPECT TO ITEMUNIT-------------------//
    public double calculateAmount(double taken_qty,String unitof_taken_item,double mrp,String mrpunit)
    {
        //taken_qty with itemunit (gm,ltr,mtr)
        double amt=0;
        // Prices a quantity in one unit at a rate given per another unit of the same family by
        // converting the quantity to the rate's unit first; 250 ml at 80 per ltr gives 0.25 × 80 =
        // 20. Matching units inside a family fall through every branch and return 0, so setInTable
        // handles equal units itself.
        System.out.println("taken_qty="+taken_qty+",unitof_taken_item="+unitof_taken_item+",mrp="+mrp+",mrpunit="+mrpunit);
        // Weight: kg, gm and mg differ in steps of 1000.
        if(unitof_taken_item.equalsIgnoreCase("kg") || unitof_taken_item.equalsIgnoreCase("gm") || unitof_taken_item.equalsIgnoreCase("mg"))
        {
                if(mrpunit.equalsIgnoreCase("kg"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("gm"))
                        amt=(taken_qty/1000)*mrp;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("mg"))
                        amt=(taken_qty/1000000)*mrp;
                    return amt;
                }
            else
            if(mrpunit.equalsIgnoreCase("gm"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("kg"))
                        amt=(taken_qty*1000)*mrp;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("mg"))
                        amt=(taken_qty/1000)*mrp;
                    return amt;
                }
            else
            if(mrpunit.equalsIgnoreCase("mg"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("kg"))
                        amt=(taken_qty*1000000)*mrp;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("gm"))
                        amt=(taken_qty*1000)*mrp;
                    return amt;
                }   
        }
        else
        if(unitof_taken_item.equalsIgnoreCase("ltr") || unitof_taken_item.equalsIgnoreCase("ml"))
        {
                if(mrpunit.equalsIgnoreCase("ltr"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("ml"))
                        amt=(taken_qty/1000)*mrp;
                    return amt;
                }
            else
            if(mrpunit.equalsIgnoreCase("ml"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("ltr"))
                        amt=(taken_qty*1000)*mrp;
                    return amt;
                }
        }
        else
        if(unitof_taken_item.equalsIgnoreCase("mtr") || unitof_taken_item.equalsIgnoreCase("cm") || unitof_taken_item.equalsIgnoreCase("mm"))
        {
                if(mrpunit.equalsIgnoreCase("mtr"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("cm"))
                        amt=(taken_qty/100)*mrp;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("mm"))
                        amt=(taken_qty/1000)*mrp;
                    return amt;
                }
            else
            if(mrpunit.equalsIgnoreCase("cm"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("mtr"))
                        amt=(taken_qty*100)*mrp;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("mm"))
                        amt=(taken_qty/10)*mrp;
                    return amt;
                }
            else
            if(mrpunit.equalsIgnoreCase("mm"))
                {
                    if(unitof_taken_item.equalsIgnoreCase("mtr"))
                        amt=(taken_qty*1000)*mrp;
                    else
                    if(unitof_taken_item.equalsIgnoreCase("cm"))
                        amt=(taken_qty*10)*mrp;
                    return amt;
                } 
        }
        else
            return -1;
        
        // -1 means no rule applied: either the taken unit is outside weight, volume and length, or
        // mrpunit belongs to another family, as with gm sold at a rate per Pc.
        return -1;
    }
    
    //----------------------FUNCTION TO SET BILL NO-----------------------//
    public void setBillNo()
    {
        //Set bill no//
        int billno=Utility.getMaxValue("select max(bill_no_int) from sale2");
        // Numbers the bill the same way as the constructor, but also stores the number in
        // billNoIntLB. saveData calls it on a bill's first save, and clearScreen calls it to show
        // the next number before resetting billNoIntLB to "0".
        String billno_str=""+billno;
        String arr[][]=Utility.getInformationDD("select field_name,field_value from setting_details WHERE field_type='CASH'",2);
        // For the first bill, the settings start value becomes the number itself. It is written
        // unpadded into billNoIntLB, where saveData parses it with Integer.parseInt.
        if(billno==1)
            billno_str=arr[0][1];
       
        billNoIntLB.setText(billno_str);
        int billlength=Integer.parseInt(arr[2][1]);
        for(int i=billlength-billno_str.length();i>=1;i--)
            billno_str="0"+billno_str;
        if(arr[1][1]==null)
            arr[1][1]="";
        billNoLb.setText(arr[1][1]+billno_str);
    }
    //-------------------------------------FUNCTION TO SAVE IN DATABASE------------------------------//
       public boolean saveData()
       {
            // Writes the whole current bill. It validates the date, gives a new bill its number,
            // deletes every stored row of this bill number and inserts the header, lines and
            // ledger rows afresh. Each save is a full rewrite, so after it the stored bill matches
            // the screen. Returns false on an invalid date or on a new bill with no lines.
            if(!Utility.isValidDate(billDateTf.getText()))
            {
                JOptionPane.showMessageDialog(this, "Error! Invalid Bill date found.","Error",JOptionPane.ERROR_MESSAGE);
                billDateTf.requestFocus();
                billDateTf.setCaretPosition(0);
                return false;
            }
            //a new bill is stored from its first line on
            if(dtm.getRowCount()==0 && Double.valueOf(billNoIntLB.getText())==0)
                return false;
            // A number is assigned at the first save only, and a reopened or saved bill keeps its
            // billNoIntLB value. So once a bill has a number, even an empty table is rewritten,
            // leaving a header with zero totals.
            if(Double.valueOf(billNoIntLB.getText())==0)
                setBillNo();
            //delete information in sale1,sale2,voucher_entry
            Utility.saveInformation("delete * from sale1 where bill_no='"+billNoLb.getText()+"' and sale_type='Credit'");
            // The three deletes clear this bill number's credit lines, credit header and Credit
            // Sale vouchers, so the inserts below do not duplicate rows from earlier saves.
            Utility.saveInformation("delete * from sale2 where bill_no='"+billNoLb.getText()+"' and sale_type='Credit'");
            Utility.saveInformation("delete * from voucher_entry where bill_no='"+billNoLb.getText()+"' and v_type='Credit Sale'");
            
            int billno=Integer.parseInt(billNoIntLB.getText());
            // Reformats the dd-mm-yyyy text as MM/dd/yyyy; each query below places it between #
            // signs as the date value.
            String billdate=Utility.getFormattedDate(billDateTf.getText(),"-","MM/dd/yyyy");
            double frieghtamt=0;
            if(!Utility.isBlank(jTextField4.getText()))
                frieghtamt=Double.valueOf(jTextField4.getText());
            double disinlastamt=0;String disinlasttype="";String disinlastpc="";
            String igst_amt="0";String cgst_amt="0";String sgst_amt="0";
            // IGST takes the whole GST total. Otherwise CGST is half of it rounded to 2 places,
            // and SGST is the total minus that CGST, so the two always add up to the total
            // exactly.
            if(jComboBox3.getSelectedIndex()==0)
                igst_amt=""+new BigDecimal(netGSTAmountLb.getText()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            else
            {
               cgst_amt=""+new BigDecimal(Double.valueOf(netGSTAmountLb.getText())/2.0).setScale(2, BigDecimal.ROUND_HALF_DOWN);
               sgst_amt=""+new BigDecimal(netGSTAmountLb.getText()).subtract(new BigDecimal(cgst_amt));
            }
            
          // Header values in column order: integer and text bill number, date, sale type, six
          // bound party fields, amount before discount, discount, three bill-level discount values
          // fixed at empty, empty and 0, IGST, CGST, SGST, freight, rounded net amount, then four
          // fixed trailing values. The numbers come from the summary labels filled by netamt.
          String qry="insert into "
                    + "sale2 values("+billno+",'"+billNoLb.getText()+"',#"+billdate+"#,'"+jComboBox1.getSelectedItem()+"',?,?,?,?,?,?,"+amountLb.getText()+","+discountAmountLb.getText()+",'"+disinlastpc+"','"+disinlasttype+"',"+disinlastamt+","+igst_amt+","+cgst_amt+","+sgst_amt+","+frieghtamt+","+netAmtLb.getText()+",'','',0,0)";
            // Party name, address, GSTIN, PAN and Aadhar are trimmed and upper-cased; the mobile
            // number is stored as shown.
            Utility.saveInformation(qry, customerNameCb.getSelectedItem().toString().trim().toUpperCase(), addressTf.getText().trim().toUpperCase(), mobileNoTf.getText(), gstinNoTf.getText().trim().toUpperCase(), panNoTf.getText().trim().toUpperCase(), aadharNoTf.getText().trim().toUpperCase());
            // Inserts one sale1 row per table row, numbered from 1 in table order whatever the
            // S.NO. text says. Numeric cells (qty, rate, sale amount, GST rupees, payable) are
            // written into the SQL text, and text cells are bound as parameters.
            for(int r=0;r<dtm.getRowCount();r++)
            {
                qry="insert into sale1 values('"+billNoLb.getText()+"','"+jComboBox1.getSelectedItem()+"',"+(r+1)+",?,?,?,"+jTable1.getValueAt(r, 5)+",?,"+jTable1.getValueAt(r, 7)+",?,"+jTable1.getValueAt(r, 9)+",?,?,?,?,"+jTable1.getValueAt(r, 15)+","+jTable1.getValueAt(r, 16)+",?,'','',0,0)";
                System.out.println("qry="+qry);
                Utility.saveInformation(qry, jTable1.getValueAt(r, 2), jTable1.getValueAt(r, 4), jTable1.getValueAt(r, 1), jTable1.getValueAt(r, 6), jTable1.getValueAt(r, 8), jTable1.getValueAt(r, 10), jTable1.getValueAt(r, 11), jTable1.getValueAt(r, 12), jTable1.getValueAt(r, 14), jTable1.getValueAt(r, 3));
            }System.out.println("done");
            
            //----voucher entries for this bill------//
           int entryno=Utility.getMaxValue("select max(entry_no) from voucher_entry");
           // voucherno continues the numbering shared by Sale and Credit Sale vouchers. Every
           // ledger row of this bill uses it, while entryno rises by one per row.
           int voucherno=Utility.getMaxValue("select max(v_no) from voucher_entry where V_type='Sale' or V_type='Credit Sale'");
           // Ledger rows put the party's net amount and the discount in the first amount column,
           // and the sales amount, taxes, freight and round-off in the second. The two sides
           // balance: amount 40.00, discount 4.00, GST 1.80 and net 38 (round-off 0.20) give 38 +
           // 4 = 42 on one side and 40 + 1.80 + 0.20 = 42 on the other.
           qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'"+billNoLb.getText()+"',#"+billdate+"#,'Credit Sale','Sale',0,"+amountLb.getText()+",'','','',0,0)";
           Utility.saveInformation(qry);
           // Writes each tax row only when its amount is non-zero, so an IGST bill gets no CGST or
           // SGST rows, and the reverse.
           if(Double.valueOf(igst_amt)!=0)
           {
               entryno=entryno+1;
               qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'"+billNoLb.getText()+"',#"+billdate+"#,'Credit Sale','IGST',0,"+igst_amt+",'','','',0,0)";
               Utility.saveInformation(qry);
           }
           if(Double.valueOf(cgst_amt)!=0)
           {
               entryno=entryno+1;
               qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'"+billNoLb.getText()+"',#"+billdate+"#,'Credit Sale','CGST',0,"+cgst_amt+",'','','',0,0)";
               Utility.saveInformation(qry);
           }
           if(Double.valueOf(sgst_amt)!=0)
           {
               entryno=entryno+1;
               qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'"+billNoLb.getText()+"',#"+billdate+"#,'Credit Sale','SGST',0,"+sgst_amt+",'','','',0,0)";
               Utility.saveInformation(qry);
           }
           //-----------------freight----------------//
           try{
                        // Parses the freight text again. Empty or invalid text throws into the
                        // empty catch, and no freight row is written.
                        double frieght_amt=Double.valueOf(jTextField4.getText());
                        if(frieght_amt!=0)
                        {
                            entryno=entryno+1;
                            qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'"+billNoLb.getText()+"',#"+billdate+"#,'Credit Sale','FRIEGHT',0,"+(jTextField4.getText())+",'','','',0,0)";
                            Utility.saveInformation(qry);
                        }
                    }catch(Exception ex){}
           // Skips the discount row when the discount total is 0.00.
           double dis_amt=Double.valueOf(discountAmountLb.getText());
           if(dis_amt!=0){
           entryno=entryno+1;
           qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'"+billNoLb.getText()+"',#"+billdate+"#,'Credit Sale','Sale Discount',"+dis_amt+",0,'','','',0,0)";
           Utility.saveInformation(qry);}
           entryno=entryno+1;
           // Keys the party row by the upper-cased name, matching the party name stored in sale2.
           String debitac=customerNameCb.getSelectedItem().toString().trim().toUpperCase();
           qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'"+billNoLb.getText()+"',#"+billdate+"#,'Credit Sale',?,"+netAmtLb.getText()+",0,'','','',0,0)";
           Utility.saveInformation(qry, debitac);
           // Posts a positive round-off to ROUND-OFF INSIDE and a negative one to ROUND-OFF
           // OUTSIDE. Both go in the second amount column with their sign, so −0.50 is written as
           // −0.5.
           double roffamt=Double.valueOf(roffAmtLb.getText());
            if(roffamt!=0)
            {
                entryno=entryno+1;
                if(roffamt>0)
                {
                    qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'"+billNoLb.getText()+"',#"+billdate+"#,'Credit Sale','ROUND-OFF INSIDE',0,"+roffamt+",'','','',0,0)";
                    Utility.saveInformation(qry);
                }
                else
                {
                    qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'"+billNoLb.getText()+"',#"+billdate+"#,'Credit Sale','ROUND-OFF OUTSIDE',0,"+(roffamt)+",'','','',0,0)";
                    Utility.saveInformation(qry);
                }
            }
            return true;
       }
      
        //  --------------clearScreen-----------------//
       public void clearScreen()
       {
            // Resets the form for a new bill. It shows the next number, marks the bill unsaved
            // with "0", empties the table and totals, restores the placeholders and the full party
            // list, and clears freight and received cash. The GST type and the item entry fields
            // are kept.
            setBillNo();
            billNoIntLB.setText("0");
            dtm.setRowCount(0);
            amountLb.setText("0.00");
            discountAmountLb.setText("0.00");
            payableAmountLb.setText("0.00");
            billDateTf.requestFocus();
            billDateTf.setCaretPosition(0);
            netAmtLb.setText("0.00");
            pleasePayAmtLb.setText("0");
            netGSTAmountLb.setText("0.00");
            finalNetAmountLb.setText("0.00");
            roffAmtLb.setText("0");
            receiveCashTf.setText("");
            balanceAmtLb.setText("0");
            // Puts the placeholders back in colour (204,51,0). The key handlers compare the text,
            // not the colour, so they clear them again on the first key press.
            customerNameTf.setText("Customer Name");addressTf.setText("Address");gstinNoTf.setText("GSTIN No.");
            panNoTf.setText("PAN No.");mobileNoTf.setText("Mobile No.");aadharNoTf.setText("Aadhar No.");
            customerNameTf.setForeground(new Color(204,51,0));addressTf.setForeground(new Color(204,51,0));gstinNoTf.setForeground(new Color(204,51,0));
            panNoTf.setForeground(new Color(204,51,0));mobileNoTf.setForeground(new Color(204,51,0));aadharNoTf.setForeground(new Color(204,51,0));
            // Runs after the name field is back to its placeholder, so the combo lists every Sale
            // account. The resulting selection change reloads the contact fields, replacing the
            // placeholders just set whenever a party is listed.
            setPartyName();
            jTextField4.setText("");
            billDateTf.requestFocus();
       }
       
       //-----------------------FUNCTION TO DELETE ITEM ENTRY FROM TABLE---------------//
    public void deleteItemEntryFromTable()
    {
       // Removes every selected row, saves, and renumbers the S.NO. cells.
       int selrow[]=jTable1.getSelectedRows();
       boolean flag=false;
        try{
           // Removes rows from the highest index down, so each removal leaves the indices still to
           // be removed unchanged; with rows 1 and 3 selected, 3 goes first, then 1.
           for(int i=selrow.length-1;i>=0;i--)
               dtm.removeRow(selrow[i]);
            netamt();
            saveData();
            flag=true;
        }catch(Exception ex){System.out.println("Er..."+ex);}
        // Renumbering runs after saveData; sale1 line numbers come from row order, not from these
        // cells.
        for(int i=0;i<dtm.getRowCount();i++)
            jTable1.setValueAt(""+(i+1)+". ", i, 0);
       BarcodeTf.requestFocus();
    }
    //-----------------------------FUNCTION TO UPDATE ITEM ENTRY FROM TABLE------------------//
    public void updateItemEntryFromTable()
    {
       // Moves the selected row back into the entry fields for editing and removes it from the
       // table. Nothing is written here: the stored line stays until the next saveData, for
       // example when the edited line is added again.
       int selrow=jTable1.getSelectedRow();
       
        BarcodeTf.setText(jTable1.getValueAt(selrow, 1).toString());
        // Reduces the item combo to this one item. Adding it selects it, and
        // ItemNameCbItemStateChanged reloads the master_item values, so the row's own values are
        // copied after this line to take effect.
        ItemNameTf.setText(jTable1.getValueAt(selrow, 2).toString());ItemNameCb.removeAllItems();ItemNameCb.addItem(ItemNameTf.getText());
        jTextArea1.setText(jTable1.getValueAt(selrow, 3).toString());
        hsnCodeTf.setText(jTable1.getValueAt(selrow, 4).toString());
        QtyTf.setText(jTable1.getValueAt(selrow, 5).toString());
        // Choosing the unit can run setMrp and change the rate, which is why the rate is copied
        // from the row after the unit.
        UnitCb.setSelectedItem(jTable1.getValueAt(selrow, 6).toString());
        MrpTf.setText(jTable1.getValueAt(selrow, 7).toString());
        // Drops the "per " prefix added by setInTable.
        MrpUnitLb.setText(jTable1.getValueAt(selrow, 8).toString().substring(4));
        DiscountTf.setText(jTable1.getValueAt(selrow, 10).toString());
        DiscountCb.setSelectedItem(jTable1.getValueAt(selrow, 11).toString());
        
        boolean flag=false;
        try{
           // Removes the row only after its values have been read.
           dtm.removeRow(selrow);
        }catch(Exception ex){System.out.println("Er..."+ex);}
        for(int i=0;i<dtm.getRowCount();i++)
            jTable1.setValueAt(""+(i+1)+". ", i, 0);
        netamt();
        ItemNameTf.requestFocus();
    }
    
    //-------------------FUNCTION FOR RECEIVE PAYMENTS--------//
    public boolean updateReceivePayment()
    {
        // Records a cash receipt from the selected party. It writes two voucher rows (party and
        // Cash) under the next Receive voucher number. It then allocates the whole-rupee amount to
        // the party's opening balance and its credit bills, oldest first; anything left is only
        // printed. Finally the screen is cleared. Returns false when the date or amount is
        // invalid.
        if(!Utility.isValidDate(billDateTf.getText()))
            {
                JOptionPane.showMessageDialog(this, "Error! Invalid entry date.","Error",JOptionPane.ERROR_MESSAGE);
                billDateTf.requestFocus();
                billDateTf.setCaretPosition(0);
                return false;
            }
        if(Utility.isBlank(receiveCashTf.getText()))
            {
                JOptionPane.showMessageDialog(this, "Error! Enter received amount.","Error",JOptionPane.ERROR_MESSAGE);
                receiveCashTf.requestFocus();
                return false;
            }
        if(!Utility.isDouble(receiveCashTf.getText()))
            {
                JOptionPane.showMessageDialog(this, "Error! Invalid received amount.","Error",JOptionPane.ERROR_MESSAGE);
                receiveCashTf.requestFocus();
                return false;
            }
        int entryno=0;int voucherno=0;
        entryno=Utility.getMaxValue("select max(entry_no) from voucher_entry");
        // Receive vouchers take their own number sequence, separate from the sale vouchers.
        voucherno=Utility.getMaxValue("select max(v_no) from voucher_entry  where V_type='Receive'");
        String billdate=Utility.getFormattedDate(billDateTf.getText(),"-","MM/dd/yyyy");
        String acno=customerNameCb.getSelectedItem().toString();
        String otherdetails="";
        // Posts the party in the second amount column and Cash in the first, the opposite
        // arrangement to the party row of a sale.
        String qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'',#"+billdate+"#,'Receive',?,0,"+receiveCashTf.getText()+",'','"+otherdetails+"','',0,0)";
        Utility.saveInformation(qry, acno);
        entryno=entryno+1;
        acno="Cash";
        qry="insert into voucher_entry values("+entryno+",'',"+voucherno+",'',#"+billdate+"#,'Receive','"+acno+"',"+receiveCashTf.getText()+",0,'','"+otherdetails+"','',0,0)";
        Utility.saveInformation(qry);
        
        //---Adjust here---//
        String receiving_mode="On Account";
        // Allocation works in whole rupees: the received amount is truncated, so 1500.75 adjusts
        // 1500.
        int paidamt=(int)Double.valueOf(receiveCashTf.getText()).doubleValue();
        int r=0;int billamt=0;int nowadjamt=0;
        //1.-----Opening balance------//
           String partyopamt=Utility.getSingleValue("select amount from account_master where party_name=?", customerNameCb.getSelectedItem());
           System.out.println("paidamt="+paidamt+",partyopamt="+partyopamt);
           // The opening balance comes first. Its unadjusted part is the amount minus the sum of
           // earlier adjustments against 'opening' for this party, and the payment covers as much
           // of it as it can.
           if(paidamt>0 && Double.valueOf(partyopamt)>0)
           {
                 billamt=(int)Double.valueOf(partyopamt).doubleValue();
                 int paidamtTillnow=0;
                 String returnvalue=Utility.getSingleValue("select sum(credit_amt) from adj_received_payment_detail where bill_no='opening' and ac_no=?", customerNameCb.getSelectedItem());
                 if(returnvalue!=null)
                     paidamtTillnow=(int)Double.valueOf(returnvalue).doubleValue();
                 // Outstanding is the bill amount minus what has been adjusted so far. If the
                 // payment covers it, the payment shrinks by that much; otherwise the whole
                 // payment is used and nothing remains.
                 if(paidamtTillnow<billamt)
                 {
                     nowadjamt=billamt-paidamtTillnow;
                     if(nowadjamt<=paidamt)
                         paidamt=paidamt-nowadjamt;
                     else
                        {nowadjamt=paidamt;paidamt=0;}
                     Utility.saveInformation("insert into adj_received_payment_detail values("+voucherno+",'Opening',"+nowadjamt+",?,'"+receiving_mode+"','','',0,0)", customerNameCb.getSelectedItem());
                 }
           }
        
        // 2. Now next adjust with old sale
        String partybillnoArr[][]=Utility.getInformationDD("select bill_no,net_amount from sale2 where sale_type='Credit' and party_name=? order by date,bill_no_int",2, customerNameCb.getSelectedItem());
        // Takes bills in date order, then by integer bill number. For example, with 1500 paid,
        // bill A of 1000 with 300 already adjusted and bill B of 2000: A gets 700, B gets 800, and
        // the loop stops with nothing left.
        while(paidamt>0 && r<partybillnoArr.length)
        {
             // Truncates both the bill total and past adjustments to whole rupees before comparing
             // them.
             billamt=(int)Double.valueOf(partybillnoArr[r][1]).doubleValue();
             int paidamtTillnow=0;
             
             String returnvalue=Utility.getSingleValue("select sum(credit_amt) from adj_received_payment_detail where bill_no='"+partybillnoArr[r][0]+"'");
             if(returnvalue!=null)
                 paidamtTillnow=(int)Double.valueOf(returnvalue).doubleValue();
             
             if(paidamtTillnow<billamt)
             {
                     nowadjamt=billamt-paidamtTillnow;
                     if(nowadjamt<=paidamt)
                         paidamt=paidamt-nowadjamt;
                     else
                        {nowadjamt=paidamt;paidamt=0;}
                     Utility.saveInformation("insert into adj_received_payment_detail values("+voucherno+",'"+partybillnoArr[r][0]+"',"+nowadjamt+",?,'"+receiving_mode+"','','',0,0)", customerNameCb.getSelectedItem());
             }
             r++;
        }
        
        // A remainder, such as a payment larger than everything outstanding, is posted nowhere
        // beyond the two voucher rows already written.
        System.out.println("remain amt as Advance:"+paidamt);
        
        
        JOptionPane.showMessageDialog(this, "Payment received successfully.","Information",JOptionPane.INFORMATION_MESSAGE);
        // clearScreen also empties the bill area and shows a fresh bill number.
        clearScreen();
        return true;
    }
    //#######################################################################//
    //########### Render button into cell ##################### //
    private static class ButtonRenderer extends JButton implements TableCellRenderer {
	/**
	 * One button is reused to draw every cell of columns 15 and 16; by default it is borderless,
	 * opaque and left-aligned.
	 */
	public ButtonRenderer() {
            setBorder(null);
            setOpaque(true);
             setHorizontalAlignment(SwingConstants.LEFT);
         }
	/**
	 * Sets the cell text in black, then the column look: bold Arial Black on light green for
	 * column 16, and bold Arial on light pink for column 15, both right-aligned. Both branches set
	 * alignment, font and background, so one column's look never carries over to the other.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected,boolean hasFocus,int row,int column) {
            setText( (value == null) ? "" : value.toString() );
            setForeground(Color.black);
            if(column==16)
            {
                setHorizontalAlignment(SwingConstants.RIGHT);
                setFont(new Font("arial black",Font.BOLD,13));
                setBackground(new Color(204, 255, 204));
            }
            else
            if(column==15)
            {
                setHorizontalAlignment(SwingConstants.RIGHT);
                setFont(new Font("arial",Font.BOLD,13));
                setBackground(new Color(249, 222, 249));
            }
            return this;
        }
    }

    /**
     * Editor that shows the cell's text on a button. Clicking the button stops editing, and the
     * value handed back is the original text, so the cell keeps its content.
     */
    class ButtonEditor extends DefaultCellEditor {
        protected JButton btn;
        protected String lbl;
        private Boolean clicked;
        int col_no=-1;
        
        public ButtonEditor(JTextField txt) {
            super(txt);
            btn=new JButton();
            btn.setOpaque(true);
            // The click ends editing through fireEditingStopped, which notifies the table's
            // editing listeners.
            btn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        fireEditingStopped();
                        }
                    });
        }
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected,int row,int column) {
            // Each time editing starts, remembers the cell's text and column and marks a click as
            // pending; a null value shows as an empty label.
            lbl= (value==null) ? "" : value.toString();
            btn.setText(lbl);
            clicked=true;
            col_no=column;
            return btn;
        }
        /**
         * Returns a copy of the remembered label and clears the pending-click flag.
         */
        @Override
        public Object getCellEditorValue() {
            System.out.println("ok clicked");
            if (clicked) { System.out.println("ok clicked");}
             clicked=false;
             return new String( lbl );
        }
        /**
         * Clears the pending-click flag, then lets DefaultCellEditor end editing normally.
         */
        @Override
        public boolean stopCellEditing() {
            clicked=false;
                        return super.stopCellEditing();
                   }
        @Override
        protected void fireEditingStopped() {
            super.fireEditingStopped();
       }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton AddBtn;
    private javax.swing.JTextField BarcodeTf;
    private javax.swing.JLabel CategoryNameLb;
    private javax.swing.JComboBox DiscountCb;
    private javax.swing.JTextField DiscountTf;
    private javax.swing.JTextField GSTTf;
    private javax.swing.JComboBox ItemNameCb;
    private javax.swing.JTextField ItemNameTf;
    private javax.swing.JTextField MrpTf;
    private javax.swing.JLabel MrpUnitLb;
    private javax.swing.JTextField QtyTf;
    private javax.swing.JComboBox UnitCb;
    private javax.swing.JTextField aadharNoTf;
    private javax.swing.JTextField addressTf;
    private javax.swing.JLabel amountLb;
    private javax.swing.JLabel balanceAmtLb;
    private javax.swing.JFormattedTextField billDateTf;
    /**
     * Hidden integer bill number: "0" until the first save, then the number written to sale2
     * column 0. saveData parses it to decide whether to assign a number.
     */
    private javax.swing.JLabel billNoIntLB;
    /**
     * Bill number as shown and stored, a prefix plus the zero-padded number. Every delete and
     * insert uses it as bill_no.
     */
    private javax.swing.JLabel billNoLb;
    private javax.swing.JComboBox customerNameCb;
    private javax.swing.JTextField customerNameTf;
    private javax.swing.JLabel discountAmountLb;
    private javax.swing.JLabel finalNetAmountLb;
    private javax.swing.JLabel gstLb2;
    private javax.swing.JLabel gstLb3;
    private javax.swing.JLabel gstLb4;
    private javax.swing.JLabel gstLb5;
    private javax.swing.JLabel gstLb6;
    private javax.swing.JLabel gstLb7;
    private javax.swing.JTextField gstinNoTf;
    private javax.swing.JTextField hsnCodeTf;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    /**
     * GST type combo: index 0 IGST, index 1 CGST+SGST. Its text is stored in last_used on close.
     */
    private javax.swing.JComboBox jComboBox3;
    /**
     * Modal item-description dialog holding jTextArea1.
     */
    private javax.swing.JDialog jDialog2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPopupMenu jPopupMenu1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextArea jTextArea1;
    /**
     * Freight or additional amount. netamt adds it to the net total, and saveData stores it in
     * sale2 and as a FRIEGHT voucher row.
     */
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField mobileNoTf;
    private javax.swing.JLabel netAmtLb;
    private javax.swing.JLabel netGSTAmountLb;
    private javax.swing.JButton openOldBillBtn;
    private javax.swing.JTextField panNoTf;
    private javax.swing.JLabel payableAmountLb;
    private javax.swing.JLabel pleasePayAmtLb;
    private javax.swing.JButton receiveCashBtn;
    /**
     * Received cash. It drives balanceAmtLb through netamt and is the amount updateReceivePayment
     * posts.
     */
    private javax.swing.JTextField receiveCashTf;
    private javax.swing.JLabel roffAmtLb;
    // End of variables declaration//GEN-END:variables
}
