/*
 * Runs a cash sale entry form inside an internal frame: bill date and customer fields, an item
 * line built from barcode or name lookups, unit, rate and discount, and a table of added lines
 * whose totals netamt recomputes into labels. Each line added through setInTable, each deletion,
 * each GST type change outside loading and each focus loss of the freight field calls saveData.
 * saveData deletes and reinserts the bill's rows in sale2, sale1 and voucher_entry from the table
 * and labels. The isLoadingTime flag keeps saves off while the constructor or openOldBill fill the
 * screen. The hidden billNoIntLB holds the numeric bill number, with "0" meaning none assigned
 * yet.
 */
package telverel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.MaskFormatter;

/**
 * The cash sale form. dtm is the working copy of the bill, netamt turns it into the total labels,
 * and saveData writes table and labels to the database, so all three must change together when a
 * column is added or moved.
 */
public class SaleMake extends javax.swing.JInternalFrame {

    /**
     * Creates new form SaleMake
     */
    public SaleMake(String billno, String date, String partynm, String[][] value) {
        // Creates every widget. Each step below reads or configures fields that initComponents
        // assigns, so it has to run first.
        initComponents();
        // The Save button stays hidden, so saving happens through the saveData calls made when
        // lines are added or deleted, when the GST type combo changes and when the freight field
        // loses focus.
        jButton3.setVisible(false);
        // Ctrl+Space in the rate field opens a prompt for a rate that includes GST; askAndSetMrp
        // converts it to the rate before tax.
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                askAndSetMrp();
            }
        };
        // The same KeyStroke and action key serve both bindings below. getInputMap() with no
        // argument is the WHEN_FOCUSED map, so each shortcut only works while its own field has
        // focus.
        String keyStrokeAndKey = "control SPACE";
        KeyStroke keyStroke = KeyStroke.getKeyStroke(keyStrokeAndKey);
        MrpTf.getInputMap().put(keyStroke, keyStrokeAndKey);
        MrpTf.getActionMap().put(keyStrokeAndKey, action);
        
        // Ctrl+Space in the customer name field opens the party picker dialog, which fills all six
        // customer fields from Account_master.
        Action action1 = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                askAndSetPartyName();
            }
        };
        customerNameTf.getInputMap().put(keyStroke, keyStrokeAndKey);
        customerNameTf.getActionMap().put(keyStrokeAndKey, action1);
        
        // billNoIntLB is never shown; its text is used as state, the numeric bill number that
        // saveData parses and tests for "0".
        billNoIntLB.setVisible(false);
        // Builds today's date for the masked field. getDate gives the day, getMonth is zero-based
        // so one is added, and getYear counts from 1900. A day of 5 and a month index of 2 become
        // "05" and "03", so the text fits the ##-##-#### mask as day-month-year.
        Date dt = new Date();
        String dd = "" + dt.getDate();
        String mm = "" + (dt.getMonth() + 1);
        String yy = "" + (dt.getYear() + 1900);
        if (dd.length() <= 1) {
            dd = "0" + dd;
        }
        if (mm.length() <= 1) {
            mm = "0" + mm;
        }
        billDateTf.setText(dd + "-" + mm + "-" + yy);
        // These widgets are hidden but still in use: jComboBox1's selected text ("Cash") is
        // written into every sale2 and sale1 row by saveData.
        CategoryNameLb.setVisible(false);
        jLabel4.setVisible(false);
        jComboBox1.setVisible(false);
        setPartyName();
        // ItemNameTf is still empty, so the LIKE patterns match every item and the item combo
        // starts with the whole list. The first addItem selects that entry, which fires
        // ItemNameCbItemStateChanged and fills the rate, unit, HSN and GST fields.
        setItemByItemName();
        //setting hsn required for entry in sale
        String str = Utility.getSingleValue("select field_value from setting_details where for_order=18");
        // Only the exact text "true" enables the check in setInTable that refuses a line without
        // an HSN code.
        if (str.equals("true")) {
            isHSNRequired = true;
        }
        //set autoresize off
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        //set table heading and event to disable table editing
        String[] heading = {"S.NO.", "BARCODE", "ITEM NAME", "DESCRIPTION", "HSN", "QTY.", "UNIT", "MRP", "UNIT", "SALE AMT.", "DIS.", "% OR RS.", "DIS. IN RS.", "AMT.", "GST(%)", "GST(RS.)", "PAYABLE AMT.", "OFFER?"};
        // Every cell reports not editable, so the user cannot type into the table and the
        // ButtonEditor set on columns 15 and 16 is not started by a click. Rows change only
        // through the addRow, removeRow and setValueAt calls in this class.
        dtm = new DefaultTableModel(heading, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        // Replaces the four-column placeholder model from initComponents. The 18 headings fix the
        // column indexes used by netamt, saveData, openOldBill, updateItemEntryFromTable and the
        // renderers.
        jTable1.setModel(dtm);

        DefaultTableCellRenderer CRLeft = new DefaultTableCellRenderer();
        DefaultTableCellRenderer CRRight = new DefaultTableCellRenderer();
        DefaultTableCellRenderer CRCenter = new DefaultTableCellRenderer();
        CRLeft.setHorizontalAlignment(JLabel.LEFT);
        CRRight.setHorizontalAlignment(JLabel.RIGHT);
        CRCenter.setHorizontalAlignment(JLabel.CENTER);
        // Columns are looked up by header text; getColumn returns the first column whose
        // identifier matches.
        TableColumn column = null;
        column = jTable1.getColumn("S.NO.");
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
        // Two headings read "UNIT". This lookup gets the first one, the quantity unit at index 6,
        // so the rate-unit column at index 8 keeps the default renderer and width.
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
        // A minimum and maximum width of 0 hides OFFER? from view while it stays in the model as
        // column 17, which saveData does not store.
        column = jTable1.getColumn("OFFER?");
        column.setCellRenderer(CRCenter);
        column.setPreferredWidth(90);
        column.setMinWidth(0);
        column.setMaxWidth(0);

        // View indexes 15 and 16 are GST(RS.) and PAYABLE AMT. These calls replace the
        // right-aligned renderers set by name above, since a column keeps only its last renderer.
        // Two separate ButtonRenderer objects are made, each styled by its column number.
        jTable1.getColumnModel().getColumn(15).setCellRenderer(new ButtonRenderer());
        jTable1.getColumnModel().getColumn(15).setCellEditor(new ButtonEditor(new JTextField()));
        
        jTable1.getColumnModel().getColumn(16).setCellRenderer(new ButtonRenderer());
        jTable1.getColumnModel().getColumn(16).setCellEditor(new ButtonEditor(new JTextField()));

        //Editing of HSN should not fired
        hsnCodeTf.setEditable(false);
        //set Last Used GST Cash Sale ComboBox
        jComboBox3.setSelectedItem(Utility.getSingleValue("select last_used_gst_cashsale from last_used"));
        //set bill no. automatically
        billNoIntLB.setText("0");
        // Same numbering as setBillNo, done inline so billNoIntLB stays "0": only the display
        // field gets the next formatted number. A result of 1 is treated as the first bill and
        // replaced by the starting number held in the first CASH settings row.
        int billno1 = Utility.getMaxValue("select max(bill_no_int) from sale2");
        String billno_str = "" + billno1;
        String[][] arr = Utility.getInformationDD("select field_name,field_value from setting_details WHERE field_type='CASH'", 2);
        if (billno1 == 1) {//first bill entry
            billno_str = arr[0][1];
        }
        // Left-pads with zeros to the length in the third settings row. With a length of 5, "27"
        // gets three zeros and becomes "00027"; a number already that long or longer is left as it
        // is.
        int billlength = Integer.parseInt(arr[2][1]);
        for (int i = billlength - billno_str.length(); i >= 1; i--) {
            billno_str = "0" + billno_str;
        }
        // The second settings row is the prefix; a null prefix becomes "" so the display does not
        // start with "null".
        if (arr[1][1] == null) {
            arr[1][1] = "";
        }
        billNoLb.setText(arr[1][1] + billno_str);
        // A non-empty bill number passed in loads that stored bill; openOldBill clears the screen
        // first and sets and resets isLoadingTime itself.
        if (billno.length() > 0) {
            openOldBill(billno);
        }
        billDateTf.requestFocus();
        // From here on, changing the GST type combo rewrites the stored bill.
        isLoadingTime = false;
    }
    //ask user for new rate

    public void askAndSetMrp() {
        //Property-Value Dialog
        String str = JOptionPane.showInputDialog(this, "Enter Rate for customer :",
                "Input", JOptionPane.INFORMATION_MESSAGE);
        // Cancel returns null and leaves the rate alone.
        if (str != null) {
            if (Utility.isDouble(str)) {
                // Removes GST from the entered rate using GSTTf's percentage: 118 with 18 gives
                // 118 × 100 / 118 = 100.00. setScale(2, ROUND_HALF_DOWN) works on the exact binary
                // value of the double.
                double rate = Double.valueOf(str) * 100 / (100 + Double.valueOf(this.GSTTf.getText()));
                this.MrpTf.setText("" + new BigDecimal(rate).setScale(2, BigDecimal.ROUND_HALF_DOWN));
            } else {
                // Text that Utility.isDouble rejects leaves MrpTf unchanged.
                JOptionPane.showMessageDialog(this, "Invalid rate, try again.");
            }
        }
    }
    /**
     * Fills jComboBox4 with the names of accounts whose type is Sale and opens the modal party
     * dialog. setVisible blocks until jButton2, by click or Enter, copies the chosen party into
     * the customer fields, or Escape closes the dialog.
     */
    public void askAndSetPartyName(){
        System.out.println("dialog1");
        String st="select party_name from Account_master where account_type='Sale'";
        System.out.println(st);
        System.out.println("hh1");
        String[] partyNames = Utility.getResultSetAs_1D_Array(st);
        // Clears names from any earlier opening so the list is rebuilt rather than appended to.
        jComboBox4.removeAllItems();
        for (int r = 0; r < partyNames.length; r++) {
            System.out.println("hh11");
            jComboBox4.addItem(partyNames[r]);
        }
        // Fixed bounds in screen coordinates, not relative to this frame.
        jDialog1.setBounds(375, 170, 305, 135);
        jDialog1.getContentPane().setBackground(Color.cyan);
        System.out.println("dialog10");
        jDialog1.setVisible(true);
    }
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">	                          
    private void initComponents() {

        // Every component is created before any is configured, so the listeners wired below can
        // refer to any field.
        jPopupMenu1 = new javax.swing.JPopupMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jDialog1 = new javax.swing.JDialog();
        jButton2 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        jComboBox4 = new javax.swing.JComboBox<>();
        jDialog2 = new javax.swing.JDialog();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        jLabel2 = new javax.swing.JLabel();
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
        ItemNameCb = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        QtyTf = new javax.swing.JTextField();
        UnitCb = new javax.swing.JComboBox<>();
        jLabel9 = new javax.swing.JLabel();
        MrpTf = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        DiscountTf = new javax.swing.JTextField();
        DiscountCb = new javax.swing.JComboBox<>();
        MrpUnitLb = new javax.swing.JLabel();
        AddBtn = new javax.swing.JButton();
        mobileNoTf = new javax.swing.JTextField();
        CategoryNameLb = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        billNoIntLB = new javax.swing.JLabel();
        aadharNoTf = new javax.swing.JTextField();
        panNoTf = new javax.swing.JTextField();
        openOldBillBtn = new javax.swing.JButton();
        gstinNoTf = new javax.swing.JTextField();
        GSTTf = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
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
        jLabel18 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        hsnCodeTf = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        gstLb5 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        finalNetAmountLb = new javax.swing.JLabel();
        netGSTAmountLb = new javax.swing.JLabel();
        jComboBox3 = new javax.swing.JComboBox<>();
        gstLb6 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        billNoLb = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        gstLb7 = new javax.swing.JLabel();
        roffAmtLb = new javax.swing.JLabel();

        // Popup items shown on a right-click in the table: "Shift To Edit" moves a row back into
        // the entry fields, "Delete" removes the selected rows.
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

        jDialog1.setBackground(new java.awt.Color(255, 255, 153));
        // Modal, so askAndSetPartyName waits in setVisible(true) until the dialog is disposed.
        jDialog1.setModal(true);
        jDialog1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jDialog1KeyPressed(evt);
            }
        });
        // Null layout: the label, combo and button inside are placed only by the setBounds calls
        // below.
        jDialog1.getContentPane().setLayout(null);

        jButton2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/save1.png"))); // NOI18N
        jButton2.setText("OK");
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
        jDialog1.getContentPane().add(jButton2);
        jButton2.setBounds(80, 60, 110, 30);

        jLabel13.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jLabel13.setText("Select Party Name");
        jDialog1.getContentPane().add(jLabel13);
        jLabel13.setBounds(20, 20, 120, 25);

        jComboBox4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jComboBox4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jComboBox4FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jComboBox4FocusLost(evt);
            }
        });
        jComboBox4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox4KeyPressed(evt);
            }
        });
        jDialog1.getContentPane().add(jComboBox4);
        jComboBox4.setBounds(140, 20, 140, 25);

        // Modal description editor opened whenever the item combo loses focus; its text area
        // supplies the DESCRIPTION column of the next line added.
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

        setBackground(new java.awt.Color(255, 241, 200));
        setIconifiable(true);
        setTitle("CASH SALE");
        setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // Activation sends focus to the bill date; closing runs the unsaved-entry check and stores
        // the GST type.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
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
            }
        });
        // The frame uses absolute positions. Every component needs its own setBounds, and
        // overlapping ones stack by the order they are added.
        getContentPane().setLayout(null);

        jLabel2.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel2.setText("Discount / Unit");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(1000, 40, 110, 20);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setText("Bill Date");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(180, 10, 80, 20);
        // Digits-only mask for day-month-year with '_' for empty places. If the formatter cannot
        // be built, mask1 stays null and the field is made without a mask.
        MaskFormatter mask1 = null;
        try {
            mask1 = new MaskFormatter("##-##-####");
            mask1.setPlaceholderCharacter('_');
        } catch (Exception ae) {
            System.out.println("error in setting jFormating textField");
        }
        // This new field replaces the one created earlier in this method, so the listeners and
        // bounds below attach to the masked instance.
        billDateTf=new javax.swing.JFormattedTextField(mask1);
        billDateTf.setHorizontalAlignment(JTextField.CENTER);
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
        jLabel4.setBounds(390, 20, 70, 20);

        jComboBox1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Both entries read "Cash"; jComboBox1KeyPressed still routes focus by index.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(
            new String[]{"Cash", "Cash"}));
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
        jComboBox1.setBounds(460, 20, 120, 20);

        customerNameTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        // Hint pattern shared by the six customer fields: grey text equal to the field's label,
        // which the KeyPressed handler clears on the first key and which saveData turns into an
        // empty value.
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
        customerNameTf.setBounds(330, 10, 180, 21);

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
            public void focusLost(java.awt.event.FocusEvent evt) {
                addressTfFocusLost(evt);
            }
        });
        addressTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                addressTfKeyPressed(evt);
            }
        });
        getContentPane().add(addressTf);
        addressTf.setBounds(520, 10, 180, 21);

        // Placeholder entries; the constructor's setItemByItemName call replaces them with item
        // names.
        ItemNameCb.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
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

        // Placeholder entries; setMrpUnit refills the list with the sub-units of the selected
        // item's rate unit.
        UnitCb.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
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
        DiscountTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                DiscountTfKeyPressed(evt);
            }
        });
        getContentPane().add(DiscountTf);
        DiscountTf.setBounds(1000, 60, 50, 25);

        // Index 0 is "%" and index 1 "Rs."; setInTable treats anything but "%" as an amount per
        // unit of quantity.
        DiscountCb.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"%", "Rs."}));
        DiscountCb.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                DiscountCbKeyPressed(evt);
            }
        });
        getContentPane().add(DiscountCb);
        DiscountCb.setBounds(1050, 60, 50, 25);

        // Shows the unit the rate is quoted per. setInTable compares it with the chosen quantity
        // unit to decide whether the amount needs a unit conversion.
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

        mobileNoTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        mobileNoTf.setForeground(new java.awt.Color(227, 226, 226));
        mobileNoTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        mobileNoTf.setText("Mobile No.");
        mobileNoTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                mobileNoTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                mobileNoTfFocusLost(evt);
            }
        });
        mobileNoTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                mobileNoTfKeyPressed(evt);
            }
        });
        getContentPane().add(mobileNoTf);
        mobileNoTf.setBounds(710, 10, 100, 21);

        CategoryNameLb.setText("category name");
        CategoryNameLb.setOpaque(true);
        getContentPane().add(CategoryNameLb);
        CategoryNameLb.setBounds(210, 40, 150, 20);

        jLabel5.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel5.setText("GST");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(1120, 40, 30, 20);

        billNoIntLB.setText("jLabel3");
        getContentPane().add(billNoIntLB);
        billNoIntLB.setBounds(154, 0, 60, 14);

        aadharNoTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        aadharNoTf.setForeground(new java.awt.Color(227, 226, 226));
        aadharNoTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        aadharNoTf.setText("Aadhar No.");
        aadharNoTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                aadharNoTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                aadharNoTfFocusLost(evt);
            }
        });
        aadharNoTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                aadharNoTfKeyPressed(evt);
            }
        });
        getContentPane().add(aadharNoTf);
        aadharNoTf.setBounds(1040, 10, 100, 21);

        panNoTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        panNoTf.setForeground(new java.awt.Color(227, 226, 226));
        panNoTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        panNoTf.setText("PAN No.");
        panNoTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                panNoTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                panNoTfFocusLost(evt);
            }
        });
        panNoTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                panNoTfKeyPressed(evt);
            }
        });
        getContentPane().add(panNoTf);
        panNoTf.setBounds(930, 10, 100, 21);

        openOldBillBtn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/editor.gif"))); // NOI18N
        openOldBillBtn.setToolTipText("Open Old Bill");
        openOldBillBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openOldBillBtnActionPerformed(evt);
            }
        });
        getContentPane().add(openOldBillBtn);
        openOldBillBtn.setBounds(155, 10, 20, 20);

        gstinNoTf.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        gstinNoTf.setForeground(new java.awt.Color(227, 226, 226));
        gstinNoTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        gstinNoTf.setText("GSTIN No.");
        gstinNoTf.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                gstinNoTfFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                gstinNoTfFocusLost(evt);
            }
        });
        gstinNoTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                gstinNoTfKeyPressed(evt);
            }
        });
        getContentPane().add(gstinNoTf);
        gstinNoTf.setBounds(820, 10, 100, 21);

        // Read-only; holds the item's gst_pc, the GST percentage used for new lines and by
        // askAndSetMrp.
        GSTTf.setEditable(false);
        GSTTf.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        getContentPane().add(GSTTf);
        GSTTf.setBounds(1120, 60, 30, 25);

        jPanel2.setBackground(new java.awt.Color(255, 255, 102));

        jLabel3.setFont(new java.awt.Font("Plantagenet Cherokee", 1, 18)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(224, 51, 0));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("CASH SALE");
        jPanel2.add(jLabel3);

        getContentPane().add(jPanel2);
        jPanel2.setBounds(1150, 0, 120, 40);

        // Placeholder model, replaced by dtm in the constructor.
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
        // Right-click handling for the row popup menu.
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jTable1MousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(0, 95, 1270, 330);

        payableAmountLb.setBackground(new java.awt.Color(0, 255, 255));
        payableAmountLb.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        payableAmountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        payableAmountLb.setText("0.00");
        payableAmountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        payableAmountLb.setOpaque(true);
        getContentPane().add(payableAmountLb);
        payableAmountLb.setBounds(940, 430, 70, 25);

        amountLb.setBackground(new java.awt.Color(255, 204, 204));
        amountLb.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        amountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        amountLb.setText("0.00");
        amountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        amountLb.setOpaque(true);
        getContentPane().add(amountLb);
        amountLb.setBounds(700, 430, 80, 25);

        discountAmountLb.setBackground(new java.awt.Color(255, 204, 51));
        discountAmountLb.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        discountAmountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        discountAmountLb.setText("0.00");
        discountAmountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        discountAmountLb.setOpaque(true);
        getContentPane().add(discountAmountLb);
        discountAmountLb.setBounds(870, 430, 60, 25);

        jButton3.setBackground(new java.awt.Color(146, 211, 242));
        jButton3.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/telverel/images/closeFile.gif"))); // NOI18N
        jButton3.setMnemonic('s');
        jButton3.setText("Save");
        jButton3.setToolTipText("Save Bill");
        // Disabled here and also hidden by the constructor.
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
        jButton4.setBounds(290, 540, 130, 30);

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
        jButton5.setBounds(10, 540, 130, 30);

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
        jButton6.setBounds(150, 540, 130, 30);

        netAmtLb.setBackground(new java.awt.Color(255, 216, 216));
        netAmtLb.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        netAmtLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        netAmtLb.setText("0");
        netAmtLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        netAmtLb.setOpaque(true);
        getContentPane().add(netAmtLb);
        netAmtLb.setBounds(1090, 548, 140, 25);

        gstLb2.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        gstLb2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gstLb2.setText("GST Type:");
        getContentPane().add(gstLb2);
        gstLb2.setBounds(910, 460, 170, 30);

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
            public void focusLost(java.awt.event.FocusEvent evt) {
                hsnCodeTfFocusLost(evt);
            }
        });
        hsnCodeTf.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                hsnCodeTfKeyPressed(evt);
            }
        });
        getContentPane().add(hsnCodeTf);
        hsnCodeTf.setBounds(520, 60, 150, 25);

        // Colour band behind the item entry row. With a null layout, a component added later is
        // painted beneath those added before it, so this label sits under the fields that overlap
        // it.
        jLabel15.setBackground(new java.awt.Color(237, 255, 237));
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

        jLabel17.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel17.setText("Discount");
        getContentPane().add(jLabel17);
        jLabel17.setBounds(1000, 40, 80, 20);

        finalNetAmountLb.setBackground(new java.awt.Color(204, 255, 204));
        finalNetAmountLb.setFont(new java.awt.Font("Times New Roman", 1, 16)); // NOI18N
        finalNetAmountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        finalNetAmountLb.setText("0.00");
        finalNetAmountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        finalNetAmountLb.setOpaque(true);
        getContentPane().add(finalNetAmountLb);
        finalNetAmountLb.setBounds(1140, 430, 90, 25);

        netGSTAmountLb.setBackground(new java.awt.Color(249, 222, 249));
        netGSTAmountLb.setFont(new java.awt.Font("Times New Roman", 0, 16)); // NOI18N
        netGSTAmountLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        netGSTAmountLb.setText("0.00");
        netGSTAmountLb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        netGSTAmountLb.setOpaque(true);
        getContentPane().add(netGSTAmountLb);
        netGSTAmountLb.setBounds(1060, 430, 70, 25);

        jComboBox3.setModel(new javax.swing.DefaultComboBoxModel<>(
            new String[]{"I.G.S.T.", "C.G.S.T.+S.G.S.T."}));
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
        jComboBox3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox3KeyPressed(evt);
            }
        });
        getContentPane().add(jComboBox3);
        jComboBox3.setBounds(1090, 460, 140, 30);

        gstLb6.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        gstLb6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gstLb6.setText("R/O:");
        getContentPane().add(gstLb6);
        gstLb6.setBounds(910, 525, 170, 20);

        jLabel21.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel21.setText("GSTIN No.");
        getContentPane().add(jLabel21);
        jLabel21.setBounds(820, -2, 120, 13);

        jLabel20.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel20.setText("Address");
        getContentPane().add(jLabel20);
        jLabel20.setBounds(520, -2, 120, 13);

        billNoLb.setEditable(false);
        billNoLb.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        billNoLb.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        getContentPane().add(billNoLb);
        billNoLb.setBounds(65, 10, 90, 20);

        jLabel19.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel19.setText("Customer Name");
        getContentPane().add(jLabel19);
        jLabel19.setBounds(330, -2, 120, 13);

        jLabel22.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel22.setText("PAN No.");
        getContentPane().add(jLabel22);
        jLabel22.setBounds(930, -2, 120, 13);

        jLabel23.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel23.setText("Aadhar No.");
        getContentPane().add(jLabel23);
        jLabel23.setBounds(1040, -2, 120, 13);

        jLabel24.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        jLabel24.setText("Mobile No.");
        getContentPane().add(jLabel24);
        jLabel24.setBounds(710, -2, 120, 13);

        jLabel16.setBackground(new java.awt.Color(116, 245, 245));
        jLabel16.setOpaque(true);
        getContentPane().add(jLabel16);
        // Background band for the customer row, pushed past the frame edges with negative
        // coordinates. It is added late, so it is painted beneath the header fields.
        jLabel16.setBounds(-10, -10, 1310, 50);

        gstLb7.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        gstLb7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gstLb7.setText("Freight / Additional:");
        getContentPane().add(gstLb7);
        gstLb7.setBounds(910, 495, 170, 25);

        roffAmtLb.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        roffAmtLb.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        roffAmtLb.setText("0");
        getContentPane().add(roffAmtLb);
        roffAmtLb.setBounds(1090, 525, 140, 20);

        pack();
    }// </editor-fold>  

    private void billDateTfKeyPressed(java.awt.event.KeyEvent evt) {                                      
        // Enter moves along the header: bill date, customer name, address, mobile, GSTIN, PAN,
        // Aadhar, then barcode, each field's KeyPressed handler passing focus to the next.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            customerNameTf.requestFocus();
        }
    }                                     

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           

    }                                          

    private void jComboBox1FocusLost(java.awt.event.FocusEvent evt) {                                     

    }                                    

    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Both entries are "Cash", so the two branches differ only by which index happens to
            // be selected.
            if (jComboBox1.getSelectedIndex() == 0) {
                BarcodeTf.requestFocus();
            } else {
                customerNameTf.requestFocus();
            }
        }
    }                                     

    private void customerNameTfKeyPressed(java.awt.event.KeyEvent evt) {                                          
        // Runs before the typed character is inserted, so clearing the hint here leaves just that
        // character in the field. Enter moves on without clearing.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            addressTf.requestFocus();
        } else if (customerNameTf.getText().equalsIgnoreCase("customer Name")) {
            customerNameTf.setText("");
            customerNameTf.setForeground(Color.black);
        }
    }                                         

    private void customerNameTfKeyReleased(java.awt.event.KeyEvent evt) {                                           
        setPartyName();
    }                                          

    private void BarcodeTfKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // A blank barcode sends focus to the name search instead of doing a lookup.
            if (!BarcodeTf.getText().trim().equals("")) {
                // If the text is still fully selected from BarcodeTfFocusGained, nothing new was
                // typed and focus goes to the name search. A fresh scan or typing replaces the
                // selection, getSelectedText then returns null, and focus jumps straight to
                // quantity.
                if (BarcodeTf.getText().equalsIgnoreCase(BarcodeTf.getSelectedText())) {
                    ItemNameTf.requestFocus();
                } else {
                    QtyTf.requestFocus();
                }
                // Loads the items carrying this barcode into ItemNameCb. An empty result leaves
                // the combo empty, and setInTable then refuses to add a line.
                setItemByBarcode();
            } else {
                ItemNameTf.requestFocus();
            }
        }
    }                                    

    private void ItemNameTfKeyReleased(java.awt.event.KeyEvent evt) {                                       
        // Each key release reruns the name search, so ItemNameCb follows the typed text and its
        // first entry's details are loaded.
        setItemByItemName();
    }                                      

    private void QtyTfFocusGained(java.awt.event.FocusEvent evt) {                                  
        // Focus pattern used across the form: a 2-pixel red border on gain, a 1-pixel grey border
        // on loss. selectAll lets the next keystroke replace the old quantity.
        QtyTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        QtyTf.selectAll();
    }                                 

    private void ItemNameCbActionPerformed(java.awt.event.ActionEvent evt) {                                           

    }                                          

    /**
     * Runs on every item event of ItemNameCb, deselection included, and fills the entry row from
     * the item's master_item record: GST, HSN, barcode, rate and rate unit, category, unit list,
     * quantity 1 and discount.
     */
    private void ItemNameCbItemStateChanged(java.awt.event.ItemEvent evt) {                                            
        try {
            // Empties the unit list first, so units of the previously chosen item do not remain
            // when this item's record is missing.
            UnitCb.removeAllItems();
            // Result columns by index: 1 mrp, 2 mrp_per_unit, 3 Barcode, 4 cat_nm, 5 discount, 6
            // discount_type, 7 hsn_code, 8 gst_pc.
            String search = "select item_nm,mrp,mrp_per_unit,Barcode,cat_nm,discount,discount_type,hsn_code,gst_pc from master_item where item_nm='" + sqlText(ItemNameCb.getSelectedItem().toString()) + "'";
            String[][] ptnm = Utility.getInformationDD(search, 9);
            // No matching record leaves every field except the unit list as it was.
            if (ptnm.length > 0) {
                GSTTf.setText(ptnm[0][8]);
                hsnCodeTf.setText(ptnm[0][7]);
                BarcodeTf.setText(ptnm[0][3]);
                MrpTf.setText(ptnm[0][1]);
                MrpUnitLb.setText(ptnm[0][2]);
                CategoryNameLb.setText(ptnm[0][4]);
                // The list holds the sub-units of the item's rate unit, and the rate unit is
                // selected. Each selection fires UnitCbItemStateChanged; setMrp then replaces the
                // rate set just above with the master_item column for pc, pkt, box or bori. Any
                // other unit keeps the mrp value.
                setMrpUnit();
                UnitCb.setSelectedItem(ptnm[0][2]);
                // Quantity resets to 1, as setMrpUnit has already done.
                QtyTf.setText("1");
                DiscountTf.setText(ptnm[0][5]);
                DiscountCb.setSelectedIndex(0);
                // Only a stored type equal to "Rs", ignoring case, selects "Rs."; anything else
                // stays on "%".
                if (ptnm[0][6].equalsIgnoreCase("Rs")) {
                    DiscountCb.setSelectedIndex(1);
                }
            }
        } catch (Exception ex) {
            // Exceptions, such as a null selection while the combo is being emptied, are only
            // printed; the fields keep whatever was set before the failure.
            System.out.println("error in itemstatechanged function1..." + ex);
        }
    }                                           

    private void ItemNameTfKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter goes from the name search to the item combo.
            ItemNameCb.requestFocus();
        }
    }                                     

    private void ItemNameCbKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Item combo to quantity; leaving the combo also opens the description editor through
            // ItemNameCbFocusLost.
            QtyTf.requestFocus();
        }
    }                                     

    private void QtyTfKeyPressed(java.awt.event.KeyEvent evt) {                                 
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Quantity goes straight to the rate, passing over the unit combo.
            MrpTf.requestFocus();
        }
    }                                

    private void UnitCbKeyPressed(java.awt.event.KeyEvent evt) {                                  
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The unit combo also leads to the rate.
            MrpTf.requestFocus();
        }
    }                                 

    private void QtyTfKeyReleased(java.awt.event.KeyEvent evt) {                                  
        // Filters typing: after each key, text that Utility.isDouble rejects loses its last
        // character, so "12a" becomes "12". Only one character goes per release. If isDouble
        // rejects an empty text, substring(0, -1) throws and the catch absorbs it.
        if (!Utility.isDouble(QtyTf.getText())) {
            try {
                QtyTf.setText(QtyTf.getText().substring(0, QtyTf.getText().length() - 1));
            } catch (Exception ex) {
                System.out.println("error...but no problem");
            }
        }
    }                                 

    private void AddBtnActionPerformed(java.awt.event.ActionEvent evt) {                                       
        // Adds the entry row as a table line; setInTable also saves the bill.
        setInTable();
    }                                      

    private void BarcodeTfFocusGained(java.awt.event.FocusEvent evt) {                                      
        BarcodeTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        BarcodeTf.selectAll();
    }                                     

    private void AddBtnKeyPressed(java.awt.event.KeyEvent evt) {                                  
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            setInTable();
        }
    }                                 

    private void UnitCbItemStateChanged(java.awt.event.ItemEvent evt) {                                        
        // Every UnitCb item event, including those fired while setMrpUnit rebuilds the list,
        // reloads the rate for the selected unit.
        setMrp();
    }                                       

    private void MrpTfActionPerformed(java.awt.event.ActionEvent evt) {                                      

    }                                     

    private void UnitCbActionPerformed(java.awt.event.ActionEvent evt) {                                       

    }                                      

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // The hidden Save button runs the same save as the automatic triggers.
        saveData();
    }                                        

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Stores the chosen GST type for the next screen, then closes the description editor and
        // the frame. dispose fires the closed event rather than closing, so
        // formInternalFrameClosing's check does not run on this path.
        Utility.saveInformation("update last_used set last_used_gst_cashsale='" + jComboBox3.getSelectedItem() + "'");
        jDialog2.dispose();
        dispose();
    }                                        

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Clears the bill from the screen only; rows already saved stay in the database.
        clearScreen();
    }                                        

    private void jTable1MousePressed(java.awt.event.MouseEvent evt) {                                     
        // Exact equality with BUTTON3_MASK, so only a plain right-click shows the popup.
        if (evt.getModifiers() == InputEvent.BUTTON3_MASK) {
            // The menu acts on the selection, so a right-click outside it selects the clicked row.
            int row = jTable1.rowAtPoint(evt.getPoint());
            if (!jTable1.isRowSelected(row)) {
                jTable1.setRowSelectionInterval(row, row);
            }
            // The menu opens at the click point, in the table's coordinates.
            jPopupMenu1.show(jTable1, evt.getX(), evt.getY());
        }
    }                                    

    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // Only Yes deletes; deleteItemEntryFromTable also rewrites the stored bill.
        int res = JOptionPane.showConfirmDialog(this, "Delete information?", "Confirmation", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (res == JOptionPane.YES_OPTION) {
            deleteItemEntryFromTable();
        }
    }                                          

    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {      
        // Only Yes moves the selected row back into the entry fields for change.
        int res = JOptionPane.showConfirmDialog(this, "Edit information?", "Confirmation", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (res == JOptionPane.YES_OPTION) {
            updateItemEntryFromTable();
        }
    }                                                                           

    private void MrpTfKeyReleased(java.awt.event.KeyEvent evt) {                                  
        // Same one-character filter as the quantity field.
        if (!Utility.isDouble(MrpTf.getText())) {
            try {
                MrpTf.setText(MrpTf.getText().substring(0, MrpTf.getText().length() - 1));
            } catch (Exception ex) {
                System.out.println("error...but no problem");
            }
        }
    }                                 

    private void MrpTfKeyPressed(java.awt.event.KeyEvent evt) {                                 
        // Enter goes from the rate to the discount.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            DiscountTf.requestFocus();
        }
    }                                

    private void MrpTfFocusGained(java.awt.event.FocusEvent evt) {                                  
        MrpTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        MrpTf.selectAll();
    }                                 

    private void addressTfKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            mobileNoTf.requestFocus();
        } else if (addressTf.getText().equalsIgnoreCase("Address")) {
            addressTf.setText("");
            addressTf.setForeground(Color.black);
        }
    }                                    

    private void billDateTfFocusGained(java.awt.event.FocusEvent evt) {                                       
        // Caret at 0 so typing in the masked date overwrites from the day digits onward.
        billDateTf.setCaretPosition(0);
        billDateTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                      

    private void hsnCodeTfKeyPressed(java.awt.event.KeyEvent evt) {                                     
        // HSN to quantity; the field itself is read-only.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            QtyTf.requestFocus();
        }
    }                                    

    private void hsnCodeTfFocusGained(java.awt.event.FocusEvent evt) {                                      
        hsnCodeTf.selectAll();
    }                                     

    private void customerNameTfFocusGained(java.awt.event.FocusEvent evt) {                                           
        customerNameTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        // With the hint showing, the caret goes to the start and the hint stays until the first
        // key clears it; real text is selected so typing replaces it.
        if (customerNameTf.getText().equalsIgnoreCase("customer name")) {
            customerNameTf.setCaretPosition(0);
        } else {
            customerNameTf.selectAll();
        }
    }                                          

    private void gstinNoTfKeyPressed(java.awt.event.KeyEvent evt) {                                     
        // GSTIN to PAN, clearing the hint the same way as the customer name field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            panNoTf.requestFocus();
        } else if (gstinNoTf.getText().equalsIgnoreCase("GSTIN No.")) {
            gstinNoTf.setText("");
            gstinNoTf.setForeground(Color.black);
        }
    }                                    

    private void panNoTfKeyPressed(java.awt.event.KeyEvent evt) {                                   
        // PAN to Aadhar, with the same hint clearing.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            aadharNoTf.requestFocus();
        } else if (panNoTf.getText().equalsIgnoreCase("PAN No.")) {
            panNoTf.setText("");
            panNoTf.setForeground(Color.black);
        }
    }                                  

    private void jTextField4KeyReleased(java.awt.event.KeyEvent evt) {                                        
        // Freight gets the same numeric filter, and netamt refreshes the net amount and round-off
        // on every key release; a blank field counts as zero freight there.
        if (!Utility.isDouble(jTextField4.getText())) {
            try {
                jTextField4.setText(jTextField4.getText().substring(0, jTextField4.getText().length() - 1));
            } catch (Exception ex) {
                System.out.println("error...but no problem");
            }
        }
        netamt();
    }                                       

    private void mobileNoTfKeyPressed(java.awt.event.KeyEvent evt) {                                      
        // Mobile number to GSTIN, with the same hint clearing.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            gstinNoTf.requestFocus();
        } else if (mobileNoTf.getText().equalsIgnoreCase("Mobile No.")) {
            mobileNoTf.setText("");
            mobileNoTf.setForeground(Color.black);
        }
    }                                     

    private void addressTfFocusGained(java.awt.event.FocusEvent evt) {                                      
        addressTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        if (addressTf.getText().equalsIgnoreCase("address")) {
            addressTf.setCaretPosition(0);
        } else {
            addressTf.selectAll();
        }
    }                                     

    private void mobileNoTfFocusGained(java.awt.event.FocusEvent evt) {                                       
        mobileNoTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        if (mobileNoTf.getText().equalsIgnoreCase("mobile no.")) {
            mobileNoTf.setCaretPosition(0);
        } else {
            mobileNoTf.selectAll();
        }
    }                                      

    private void gstinNoTfFocusGained(java.awt.event.FocusEvent evt) {                                      
        gstinNoTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        if (gstinNoTf.getText().equalsIgnoreCase("gstIN no.")) {
            gstinNoTf.setCaretPosition(0);
        } else {
            gstinNoTf.selectAll();
        }
    }                                     

    private void panNoTfFocusGained(java.awt.event.FocusEvent evt) {                                    
        panNoTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        if (panNoTf.getText().equalsIgnoreCase("pan no.")) {
            panNoTf.setCaretPosition(0);
        } else {
            panNoTf.selectAll();
        }
    }                                   

    private void jTextField4KeyPressed(java.awt.event.KeyEvent evt) {                                       
        // Freight to the Print button; the focus loss on the way triggers saveData.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButton6.requestFocus();
        }
    }                                      

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Asks which bill to print, suggesting the number on screen; sale_printing gets the
        // entered number and "Cash". Cancel gives null and prints nothing.
        String currentbillno = billNoLb.getText();
        String y = JOptionPane.showInputDialog(this, "Please Enter your Bill No.", currentbillno);
        if (y != null) {
            new sale_printing(y, "Cash");
        }
    }                                        

    private void aadharNoTfFocusGained(java.awt.event.FocusEvent evt) {                                       
        aadharNoTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        if (aadharNoTf.getText().equalsIgnoreCase("aadhar no.")) {
            aadharNoTf.setCaretPosition(0);
        } else {
            aadharNoTf.selectAll();
        }
    }                                      

    private void aadharNoTfKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Aadhar ends the header chain and hands focus to the barcode.
            BarcodeTf.requestFocus();
        } else if (aadharNoTf.getText().equalsIgnoreCase("Aadhar No.")) {
            aadharNoTf.setText("");
            aadharNoTf.setForeground(Color.black);
        }
    }                                     

    private void jButton3KeyPressed(java.awt.event.KeyEvent evt) {                                    
        // Enter on the hidden Save button saves as a click would.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            saveData();
        }
    }                                   

    private void jButton5KeyPressed(java.awt.event.KeyEvent evt) {                                    
        // Enter on Clear does what a click does.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            clearScreen();
        }
    }                                   

    private void jButton4KeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on Close does what a click does, including storing the GST type.
            Utility.saveInformation("update last_used set last_used_gst_cashsale='" + jComboBox3.getSelectedItem() + "'");
            jDialog2.dispose();
            dispose();
        }
    }                                   

    private void billDateTfFocusLost(java.awt.event.FocusEvent evt) {                                     
        // Back to a 1-pixel grey border when focus leaves; the other FocusLost handlers below do
        // the same for their fields.
        billDateTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                    

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {                                          
        // Rows in the table only bring up a message, and last_used keeps its old value; nothing
        // here cancels the close. An empty table stores the chosen GST type.
        if (dtm.getRowCount() > 0) {
            JOptionPane.showMessageDialog(this, "Sorry!\nEntry is not saved.", "Confirmation", JOptionPane.QUESTION_MESSAGE);
        } else {
            Utility.saveInformation("update last_used set last_used_gst_cashsale='" + jComboBox3.getSelectedItem() + "'");
        }
    }                                         

    private void customerNameTfFocusLost(java.awt.event.FocusEvent evt) {                                         
        customerNameTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                        

    private void addressTfFocusLost(java.awt.event.FocusEvent evt) {                                    
        addressTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                   

    private void mobileNoTfFocusLost(java.awt.event.FocusEvent evt) {                                     
        mobileNoTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                    

    private void gstinNoTfFocusLost(java.awt.event.FocusEvent evt) {                                    
        gstinNoTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));

    }                                   

    private void panNoTfFocusLost(java.awt.event.FocusEvent evt) {                                  
        panNoTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                 

    private void aadharNoTfFocusLost(java.awt.event.FocusEvent evt) {                                     
        aadharNoTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                    

    private void BarcodeTfFocusLost(java.awt.event.FocusEvent evt) {                                    
        BarcodeTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                   

    private void ItemNameTfFocusGained(java.awt.event.FocusEvent evt) {                                       
        ItemNameTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                      

    private void ItemNameTfFocusLost(java.awt.event.FocusEvent evt) {                                     
        ItemNameTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                    

    private void ItemNameCbFocusGained(java.awt.event.FocusEvent evt) {                                       
        ItemNameCb.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                      

    private void ItemNameCbFocusLost(java.awt.event.FocusEvent evt) {                                     
        // Every focus loss of the item combo opens the modal description editor, 400 by 300 and
        // centred across. The vertical offset uses 400, so it sits 50 pixels above centre: on a
        // 1366 by 768 screen it lands at 483, 184.
        java.awt.Dimension dm = Toolkit.getDefaultToolkit().getScreenSize();
        jDialog2.reshape((dm.width - 400) / 2, (dm.height - 400) / 2, 400, 300);
        jDialog2.setVisible(true);
        // Runs only after the editor has been hidden, since setVisible on a modal dialog blocks
        // until then.
        ItemNameCb.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                    

    private void hsnCodeTfFocusLost(java.awt.event.FocusEvent evt) {                                    
        
    }                                   

    private void QtyTfFocusLost(java.awt.event.FocusEvent evt) {                                  
        QtyTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                 

    private void MrpTfFocusLost(java.awt.event.FocusEvent evt) {                                  
        MrpTf.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                 

    private void AddBtnFocusGained(java.awt.event.FocusEvent evt) {                                   
        AddBtn.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                  

    private void AddBtnFocusLost(java.awt.event.FocusEvent evt) {                                 
        AddBtn.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                

    private void jButton3FocusGained(java.awt.event.FocusEvent evt) {                                     
        jButton3.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                    

    private void jButton3FocusLost(java.awt.event.FocusEvent evt) {                                    
        jButton3.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                   

    private void jButton5FocusGained(java.awt.event.FocusEvent evt) {                                     
        jButton5.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                    

    private void jButton5FocusLost(java.awt.event.FocusEvent evt) {                                    
        jButton5.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                   

    private void jButton6FocusGained(java.awt.event.FocusEvent evt) {                                     
        jButton6.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                    

    private void jButton6FocusLost(java.awt.event.FocusEvent evt) {                                    
        jButton6.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                   

    private void jButton4FocusGained(java.awt.event.FocusEvent evt) {                                     
        jButton4.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                    

    private void jButton4FocusLost(java.awt.event.FocusEvent evt) {                                    
        jButton4.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                   

    private void jComboBox3FocusGained(java.awt.event.FocusEvent evt) {                                       
        jComboBox3.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                      

    private void jComboBox3FocusLost(java.awt.event.FocusEvent evt) {                                     
        jComboBox3.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                    

    private void jTextField4FocusGained(java.awt.event.FocusEvent evt) {                                        
        jTextField4.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                       

    private void jTextField4FocusLost(java.awt.event.FocusEvent evt) {                                      
        jTextField4.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
        // Saves whenever the freight field loses focus, temporary losses included, so the stored
        // freight and round-off follow the typed value.
        saveData();
    }                                     

    private void jComboBox3KeyPressed(java.awt.event.KeyEvent evt) {                                      
        // GST type to freight.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jTextField4.requestFocus();
        }
    }                                     

    /**
     * OK in the party dialog: reads the selected party's name, address, phone, GSTIN, PAN and
     * Aadhar from Account_master, writes them into the customer fields in black so they no longer
     * read as hints, and disposes the dialog, which lets askAndSetPartyName return.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        String p_name = "" + jComboBox4.getSelectedItem();
        String st1 = "select party_name,address,phone,gstno,panno,aadharno from Account_master where party_name='" + sqlText(p_name) + "'";
        String[][] load1 = Utility.getInformationDD(st1, 6);
        customerNameTf.setForeground(Color.black);
        customerNameTf.setText(load1[0][0]);
        addressTf.setForeground(Color.black);
        addressTf.setText(load1[0][1]);
        mobileNoTf.setForeground(Color.black);
        mobileNoTf.setText(load1[0][2]);
        gstinNoTf.setForeground(Color.black);
        gstinNoTf.setText(load1[0][3]);
        panNoTf.setForeground(Color.black);
        panNoTf.setText(load1[0][4]);
        aadharNoTf.setForeground(Color.black);
        aadharNoTf.setText(load1[0][5]);
        jDialog1.dispose();
    }                                        

    private void jButton2KeyPressed(java.awt.event.KeyEvent evt) {                                    
        // Enter repeats the OK logic; Escape below closes the dialog without copying anything.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            String p_name = "" + jComboBox4.getSelectedItem();
            String st1 = "select party_name,address,phone,gstno,panno,aadharno from Account_master where party_name='" + sqlText(p_name) + "'";
            String[][] load1 = Utility.getInformationDD(st1, 6);
            customerNameTf.setForeground(Color.black);
            customerNameTf.setText(load1[0][0]);
            addressTf.setForeground(Color.black);
            addressTf.setText(load1[0][1]);
            mobileNoTf.setForeground(Color.black);
            mobileNoTf.setText(load1[0][2]);
            gstinNoTf.setForeground(Color.black);
            gstinNoTf.setText(load1[0][3]);
            panNoTf.setForeground(Color.black);
            panNoTf.setText(load1[0][4]);
            aadharNoTf.setForeground(Color.black);
            aadharNoTf.setText(load1[0][5]);
            jDialog1.dispose();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            jDialog1.dispose();
        }
    }                                   

    private void jComboBox4KeyPressed(java.awt.event.KeyEvent evt) {                                      
        // Enter in the party list moves to OK rather than choosing directly; Escape closes the
        // dialog.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButton2.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            jDialog1.dispose();
        }
    }                                     

    private void jDialog1KeyPressed(java.awt.event.KeyEvent evt) {                                    
    }                                   

    private void jComboBox4FocusGained(java.awt.event.FocusEvent evt) {                                       
        jComboBox4.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                      

    private void jComboBox4FocusLost(java.awt.event.FocusEvent evt) {                                     
        jComboBox4.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                    

    private void jButton2FocusGained(java.awt.event.FocusEvent evt) {                                    
        jButton2.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
    }                                   

    private void jButton2FocusLost(java.awt.event.FocusEvent evt) {                                   
        jButton2.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(102, 102, 102)));
    }                                  

    /**
     * Handles keys in the description editor. A KeyListener sees the event before the text area's
     * own Enter handling, so the text read here does not yet hold the new line break.
     */
    private void jTextArea1KeyPressed(java.awt.event.KeyEvent evt) {                                      
        // Escape hides the editor and keeps the text; the next added line takes it as its
        // description.
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            jDialog2.setVisible(false);
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // An empty area closes the editor at once.
            if (jTextArea1.getText().length() == 0) {
                jTextArea1.setText("");
                jDialog2.setVisible(false);
            } else {
                // Text not ending in a line break leaves the editor open, so the first Enter only
                // adds a break; the next Enter finds that trailing break, trims it and hides the
                // editor.
                if (jTextArea1.getText().substring(jTextArea1.getText().length() - 1, jTextArea1.getText().length()).equals("\n")) {
                    jTextArea1.setText(jTextArea1.getText().substring(0, jTextArea1.getText().length() - 1));
                    jDialog2.setVisible(false);
                }
            }
        }
    }                                     

    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        // Any selection fires this event, including programmatic ones in the constructor and
        // openOldBill, which is why isLoadingTime guards it. Outside loading the bill is rewritten
        // with the new IGST or CGST and SGST split.
        if (!isLoadingTime) {
            saveData();
        }
    }                                          

    private void openOldBillBtnActionPerformed(java.awt.event.ActionEvent evt) {                                               
        // Cancel gives null and does nothing; any other text, even empty, clears the screen before
        // the lookup.
        String billno = JOptionPane.showInputDialog(this, "Enter Old Bill No.", "");
        if (billno != null) {
            openOldBill(billno);
        }
    }                                              

    private void formInternalFrameActivated(javax.swing.event.InternalFrameEvent evt) {                                            
         // Each activation of the frame returns focus to the bill date.
         billDateTf.requestFocus();
    }                                           

    private void jButton6KeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            String currentbillno = billNoLb.getText();
            String y = JOptionPane.showInputDialog(this, "Please Enter your Bill No.", currentbillno);
            if (y != null) {
                new sale_printing(y, "Cash");
            }
        }
    }                                   

    private void DiscountTfKeyPressed(java.awt.event.KeyEvent evt) {                                      
        // Discount to discount type, which then leads to Add.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            DiscountCb.requestFocus();
        }
    }                                     

    private void DiscountCbKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            AddBtn.requestFocus();
        }
    }                                     

    // Variables declaration - do not modify                     
    private javax.swing.JTextField BarcodeTf;
    private javax.swing.JButton AddBtn;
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
    /**
     * Sum of SALE AMT. (column 9) before discount; saveData stores it in sale2 and credits it to
     * the Sale account.
     */
    private javax.swing.JLabel amountLb;
    private javax.swing.JFormattedTextField billDateTf;
    /**
     * Numeric bill number as text; "0" until saveData first assigns one. saveData parses it with
     * Double.valueOf and Integer.parseInt, so it must hold digits.
     */
    private javax.swing.JLabel billNoIntLB;
    /**
     * Formatted bill number, prefix plus zero padding; saveData deletes and inserts every row by
     * this value.
     */
    private javax.swing.JTextField billNoLb;
    private javax.swing.JTextField customerNameTf;
    /**
     * Sum of DIS. IN RS. (column 12); posted as the Sale Discount debit.
     */
    private javax.swing.JLabel discountAmountLb;
    /**
     * Sum of PAYABLE AMT. (column 16), before freight and rounding.
     */
    private javax.swing.JLabel finalNetAmountLb;
    private javax.swing.JLabel gstLb2;
    private javax.swing.JLabel gstLb3;
    private javax.swing.JLabel gstLb4;
    private javax.swing.JLabel gstLb5;
    private javax.swing.JLabel gstLb6;
    private javax.swing.JLabel gstLb7;
    private javax.swing.JTextField gstinNoTf;
    private javax.swing.JTextField hsnCodeTf;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JComboBox jComboBox1;
    /**
     * GST type: index 0 is I.G.S.T., index 1 C.G.S.T.+S.G.S.T.; remembered in last_used between
     * screens.
     */
    private javax.swing.JComboBox jComboBox3;
    /**
     * Party names for the picker dialog, refilled by askAndSetPartyName each time it opens.
     */
    private javax.swing.JComboBox jComboBox4;
    private javax.swing.JDialog jDialog1;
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
    private javax.swing.JLabel jLabel20;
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
    private javax.swing.JPopupMenu jPopupMenu1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    /**
     * Description typed for the next line; setInTable copies it into column 3 and then empties it.
     */
    private javax.swing.JTextArea jTextArea1;
    /**
     * Freight or additional charge added to the net; blank counts as zero.
     */
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField mobileNoTf;
    /**
     * Net after freight, rounded to a whole number and shown with ".00"; saveData writes this text
     * into sale2 and the Cash debit.
     */
    private javax.swing.JLabel netAmtLb;
    /**
     * Sum of GST(RS.) (column 15); saveData splits it into IGST or into CGST and SGST.
     */
    private javax.swing.JLabel netGSTAmountLb;
    private javax.swing.JButton openOldBillBtn;
    private javax.swing.JTextField panNoTf;
    /**
     * Sum of AMT. (column 13), the after-discount amount before GST.
     */
    private javax.swing.JLabel payableAmountLb;
    /**
     * Rounded net without decimals, the large amount shown under "Please Pay".
     */
    private javax.swing.JLabel pleasePayAmtLb;
    /**
     * Rounded net minus exact net, two decimals; saveData posts it to a round-off account chosen
     * by its sign.
     */
    private javax.swing.JLabel roffAmtLb;
    // End of variables declaration                   

    public boolean openOldBill(String billno) {
        // Set before clearScreen and the combo selection below, so the action event of jComboBox3
        // does not save a half-loaded bill.
        isLoadingTime = true;
        // clearScreen resets billNoIntLB to "0"; a found bill replaces it below, while a missing
        // one leaves a blank new bill on screen.
        clearScreen();
        // The header row. Indexes follow saveData's insert order: 0 numeric bill number, 1
        // formatted number, 2 date, 4 to 9 customer fields, 15 IGST, 18 freight.
        String[][] mainarr = Utility.getInformationDD("select * from sale2 where bill_no='" + sqlText(billno) + "' and sale_type='cash'", 24);
        if (mainarr.length > 0) {
            this.billNoIntLB.setText(mainarr[0][0]);
            this.billNoLb.setText(mainarr[0][1]);
            // Keeps the date part of the stored text and reverses its "-"-separated parts, so a
            // value shaped YYYY-MM-DD hh:mm:ss becomes DD-MM-YYYY for the mask.
            String[] temp1 = mainarr[0][2].split(" ");
            temp1 = temp1[0].split("-");
            mainarr[0][2] = temp1[2] + "-" + temp1[1] + "-" + temp1[0];
            billDateTf.setText(mainarr[0][2]);
            // Black text, since these fields now hold real values instead of grey hints.
            customerNameTf.setForeground(Color.black);
            addressTf.setForeground(Color.black);
            mobileNoTf.setForeground(Color.black);
            gstinNoTf.setForeground(Color.black);
            panNoTf.setForeground(Color.black);
            aadharNoTf.setForeground(Color.black);

            this.customerNameTf.setText(mainarr[0][4]);
            this.addressTf.setText(mainarr[0][5]);
            this.mobileNoTf.setText(mainarr[0][6]);
            this.gstinNoTf.setText(mainarr[0][7]);
            this.panNoTf.setText(mainarr[0][8]);
            this.aadharNoTf.setText(mainarr[0][9]);
            // A stored IGST of zero selects C.G.S.T.+S.G.S.T., anything else I.G.S.T.; a bill with
            // no GST at all therefore reopens with the CGST and SGST option.
            if (Double.valueOf(mainarr[0][15]) == 0) {
                jComboBox3.setSelectedIndex(1);
            } else {
                jComboBox3.setSelectedIndex(0);
            }
            this.jTextField4.setText(mainarr[0][18]);

            // Line rows. Indexes follow saveData's sale1 insert: 3 item, 4 HSN, 5 barcode, 6
            // quantity, 7 unit, 8 rate, 9 rate unit, 10 sale amount, 11 discount, 12 type, 13
            // discount in Rs., 14 GST %, 15 GST amount, 16 payable, 17 description.
            String[][] arr = Utility.getInformationDD("select * from sale1 where bill_no='" + sqlText(billno) + "' and sale_type='cash'", 22);
            for (int r = 0; r < arr.length; r++) {
                // The quantity is shown with the unit's decimal places from master_sub_unit, as
                // setInTable does.
                int decimal_places = Integer.parseInt(Utility.getSingleValue("select decimal_places from master_sub_unit where " +
                        "sub_unit_nm='" + sqlText(arr[r][7]) + "'"));
                // 17 values for 18 columns; the model pads the missing OFFER? cell with null.
                String[] data = new String[17];

                data[0] = (r + 1) + ". ";//S.no
                data[1] = arr[r][5];//barcode
                data[2] = arr[r][3];//itemname
                data[3] = arr[r][17];//description
                data[4] = arr[r][4];//hsn
                // A quantity of 2.5 with 3 decimal places shows as "2.500".
                data[5] = "" + new BigDecimal(arr[r][6]).setScale(decimal_places, BigDecimal.ROUND_HALF_DOWN);
                data[6] = arr[r][7];//unit
                data[7] = "" + new BigDecimal(arr[r][8]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                // Stored rate units already carry the "per " prefix, because setInTable adds it
                // before saveData reads the table, so no prefix is added here.
                data[8] = arr[r][9];//mrp unit
                data[9] = "" + new BigDecimal(arr[r][10]).setScale(2, BigDecimal.ROUND_HALF_DOWN);//sale amt
                data[10] = arr[r][11];//discount
                data[11] = arr[r][12];//%
                data[12] = "" + arr[r][13];//dis in rs.
                // AMT. is not stored, so it is rebuilt: the sale amount, or the sale amount minus
                // the stored discount in Rs. when that text is not empty. The subtraction is an
                // unscaled double, so 250.00 minus 25.00 shows "225.0".
                data[13] = "" + new BigDecimal(data[9]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                if (data[12].length() > 0) {
                    data[13] = "" + (Double.valueOf(data[9]) - Double.valueOf(data[12]));//amt
                }
                data[14] = arr[r][14];//gst%
                data[15] = "" + new BigDecimal(arr[r][15]).setScale(2, BigDecimal.ROUND_HALF_DOWN);//gst amt
                data[16] = "" + new BigDecimal(arr[r][16]).setScale(2, BigDecimal.ROUND_HALF_DOWN);//payable amt
                dtm.addRow(data);
            }
            // Totals and round-off come from the loaded rows, not from the stored header.
            netamt();
        } else {
            // The screen stays cleared, showing the next new bill number.
            JOptionPane.showMessageDialog(this, "Sorry! Wrong bill no.", "Error", JOptionPane.ERROR_MESSAGE);
        }
        isLoadingTime = false;
        // The result is true whether or not the bill was found.
        return true;
    }

    /**
     * Recomputes every total label from the table: sums of columns 9, 12, 13, 15 and 16, then
     * freight, the rounded net and the round-off. saveData reads these labels, so netamt has to
     * run after any table change and before saving.
     */
    public void netamt() {
        double amt = 0, disamt = 0, payableamt = 0, gstamt = 0, netamt = 0;
        for (int i = 0; i < dtm.getRowCount(); i++) {
            // Each column is parsed in its own try, so a blank cell, such as DIS. IN RS. on a line
            // without discount, adds nothing without skipping the other columns of the row.
            try {
                amt += Double.valueOf(jTable1.getValueAt(i, 9).toString());
            } catch (Exception ex) {
            }
            try {
                disamt += Double.valueOf(jTable1.getValueAt(i, 12).toString());
            } catch (Exception ex) {
            }
            try {
                payableamt += Double.valueOf(jTable1.getValueAt(i, 13).toString());
            } catch (Exception ex) {
            }
            try {
                gstamt += Double.valueOf(jTable1.getValueAt(i, 15).toString());
            } catch (Exception ex) {
            }
            try {
                netamt += Double.valueOf(jTable1.getValueAt(i, 16).toString());
            } catch (Exception ex) {
            }
        }
        amountLb.setText("" + new BigDecimal(amt).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        discountAmountLb.setText("" + new BigDecimal(disamt).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        payableAmountLb.setText("" + new BigDecimal(payableamt).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        netGSTAmountLb.setText("" + new BigDecimal(gstamt).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        finalNetAmountLb.setText("" + new BigDecimal(netamt).setScale(2, BigDecimal.ROUND_HALF_DOWN));
        double freightamt = 0;
        // Blank freight counts as 0; other text goes through Double.valueOf.
        if (!Utility.isBlank(jTextField4.getText())) {
            freightamt = Double.valueOf(jTextField4.getText());
        }
        double netamount = netamt + freightamt;
        // Round-off is the whole-number rounding minus the exact net, with HALF_DOWN applied to
        // the exact binary value of the double. 102.50 rounds to 102 for a round-off of -0.50;
        // 99.60 rounds to 100 for 0.40.
        double roff=Double.valueOf(""+new BigDecimal(netamount).setScale(0,BigDecimal.ROUND_HALF_DOWN))-netamount;
        roffAmtLb.setText(""+new BigDecimal(roff).setScale(2,BigDecimal.ROUND_HALF_DOWN));
        
        // Both net labels show the rounded figure; netAmtLb appends ".00" for the text that
        // saveData stores and posts.
        netAmtLb.setText("" + new BigDecimal(netamount).setScale(0, BigDecimal.ROUND_HALF_DOWN) + ".00");
        pleasePayAmtLb.setText("" + new BigDecimal(netamount).setScale(0, BigDecimal.ROUND_HALF_DOWN));
    }

    public void setPartyName() {
    }

    /**
     * Lists every item whose barcode equals the trimmed BarcodeTf text in ItemNameCb and puts the
     * first result's HSN code in the HSN field. The first addItem selects that item, so the combo
     * handler then loads its full details.
     */
    public void setItemByBarcode() {
        String search = "select item_nm,mrp,mrp_per_unit,hsn_code from master_item where barcode='" + sqlText(BarcodeTf.getText().trim()) + "'";
        String[][] ptnm = Utility.getInformationDD(search, 4);
        ItemNameCb.removeAllItems();
        if (ptnm.length > 0) {
            for (int i = 0; i < ptnm.length; i++) {
                ItemNameCb.addItem(ptnm[i][0]);
            }
            hsnCodeTf.setText(ptnm[0][3]);
        }
    }

    /**
     * Lists items whose name starts with the search text or has a word starting with it after a
     * space: "oil" fits "oil can" through the first pattern and "mustard oil" through "% oil%".
     * Empty text matches every name. Results are ordered by name.
     */
    public void setItemByItemName() {
        String search = "select item_nm,mrp,mrp_per_unit,Barcode from master_item where item_nm like '" + sqlText(ItemNameTf.getText()) + "%'" + " or item_nm like '% " + sqlText(ItemNameTf.getText()) + "%'" + " order by item_nm";
        String[][] ptnm = Utility.getInformationDD(search, 4);
        ItemNameCb.removeAllItems();
        if (ptnm.length > 0) {
            for (int i = 0; i < ptnm.length; i++) {
                ItemNameCb.addItem(ptnm[i][0]);
            }
        }
    }

    /**
     * Rebuilds UnitCb with every sub-unit in the same unit group as the item's rate unit, by three
     * lookups: the rate unit from master_item, its unit_nm from master_sub_unit, then all
     * sub_unit_nm values of that group. Each selection change of UnitCb during the refill calls
     * setMrp.
     */
    public void setMrpUnit() {
        String itemnm = ItemNameCb.getSelectedItem().toString();
        //setting mrp per unit into MRP unit
        String qry = "select mrp_per_unit from master_item where item_nm='" + sqlText(itemnm) + "'";
        String mrpperunit = Utility.getSingleValue(qry);

        //fetch the unit of mrp per unit
        qry = "select unit_nm from master_sub_unit where sub_unit_nm='" + sqlText(mrpperunit) + "'";
        String unittype = Utility.getSingleValue(qry);

        //fetching the sub units of the above unit
        qry = "select sub_unit_nm from master_sub_unit where unit_nm='" + sqlText(unittype) + "'";
        String[] arr = Utility.getResultSetAs_1D_Array(qry);

        //setting values in combo box
        UnitCb.removeAllItems();
        for (int i = 0; i < arr.length; i++) {
            UnitCb.addItem(arr[i]);
        }
        // Quantity back to 1 for the newly chosen item.
        QtyTf.setText("1");
    }

    /**
     * Looks up a discount in managediscount: an item row (dis_item_nm equal to the item,
     * dis_barcode not '0') or a category row (dis_item_nm equal to CategoryNameLb's text,
     * dis_barcode '0'). The first returned row fills DiscountTf and DiscountCb; with none, both
     * stay reset to empty and "%".
     */
    public void setDiscount() {
        DiscountTf.setText("");
        DiscountCb.setSelectedIndex(0);
        String itemnm = ItemNameCb.getSelectedItem().toString();
        String categorynm = CategoryNameLb.getText();
        String qry = "select discount,dis_unit from managediscount where (dis_item_nm='" + sqlText(itemnm) + "' and dis_barcode<>'0') or (dis_item_nm='" + sqlText(categorynm) + "' and dis_barcode='0')";
        String[][] arr = Utility.getInformationDD(qry, 2);
        if (arr.length > 0) {
            DiscountTf.setText(arr[0][0]);
            DiscountCb.setSelectedItem(arr[0][1]);
        }
    }

    /**
     * Validates the entry row, turns it into a table line with sale amount, discount, amount after
     * discount, GST and payable, resets the item inputs and saves. On the first failed check it
     * shows a message, moves focus and returns false, leaving the table unchanged.
     */
    public boolean setInTable() {
        if (ItemNameCb.getItemCount() == 0) {
            JOptionPane.showMessageDialog(this, "Sorry! No item in your list.", "Error", JOptionPane.ERROR_MESSAGE);
            ItemNameTf.requestFocus();
            return false;
        }
        // The date is checked here as well as in saveData, so a line is never added under a date
        // that cannot be saved.
        if (!Utility.isValidDate(billDateTf.getText())) {
            JOptionPane.showMessageDialog(this, "Error! Invalid Bill date found.", "Error", JOptionPane.ERROR_MESSAGE);
            billDateTf.requestFocus();
            billDateTf.setCaretPosition(0);
            return false;
        }
        String barcode = BarcodeTf.getText();
        String itemname = ItemNameCb.getSelectedItem().toString();
        // The description entered in the editor that opened when the item combo lost focus.
        String itemdescription = jTextArea1.getText();
        String qty = QtyTf.getText();
        String hsncode = hsnCodeTf.getText();
        String itemunit = UnitCb.getSelectedItem().toString();
        String mrp = MrpTf.getText();
        String mrpunit = MrpUnitLb.getText();
        String discount = DiscountTf.getText();
        String discounttype = DiscountCb.getSelectedItem().toString();

        // Applies only when the setting read in the constructor is "true".
        if (isHSNRequired && hsncode.equals("")) {
            JOptionPane.showMessageDialog(this, "Sorry! First you set HSN code.", "Error", JOptionPane.ERROR_MESSAGE);
            ItemNameCb.requestFocus();
            return false;
        }
        if (qty.equals("")) {
            JOptionPane.showMessageDialog(this, "Error! Enter quantity.", "Error", JOptionPane.ERROR_MESSAGE);
            QtyTf.requestFocus();
            return false;
        }
        if (!Utility.isDouble(qty)) {
            JOptionPane.showMessageDialog(this, "Error! Invalid quantity found.", "Error", JOptionPane.ERROR_MESSAGE);
            QtyTf.requestFocus();
            QtyTf.selectAll();
            return false;
        }
        if (mrp.equals("")) {
            JOptionPane.showMessageDialog(this, "Error! Enter sale rate.", "Error", JOptionPane.ERROR_MESSAGE);
            MrpTf.requestFocus();
            return false;
        }
        if (!Utility.isDouble(mrp)) {
            JOptionPane.showMessageDialog(this, "Error! Invalid sale rate found.", "Error", JOptionPane.ERROR_MESSAGE);
            MrpTf.requestFocus();
            MrpTf.selectAll();
            return false;
        }
        // The unit's decimal places decide how the quantity is rounded and shown.
        int decimal_places = Integer.parseInt(Utility.getSingleValue("select decimal_places from master_sub_unit where " +
                "sub_unit_nm='" + sqlText(itemunit) + "'"));

        String[] data = new String[18];
        // Serial numbers are "n. " text; deleteItemEntryFromTable and updateItemEntryFromTable
        // rewrite them after removals.
        data[0] = "" + (dtm.getRowCount() + 1) + ". ";
        data[1] = barcode;
        data[2] = itemname;
        data[3] = itemdescription;
        data[4] = hsncode;
        // BigDecimal from the text with HALF_DOWN: with 0 places "2.5" becomes 2 and "2.6" becomes
        // 3. The sale amount below uses the typed quantity, while a Rs. discount uses this rounded
        // one.
        data[5] = "" + new BigDecimal(qty).setScale(decimal_places, BigDecimal.ROUND_HALF_DOWN);
        data[6] = itemunit;
        data[7] = mrp;
        data[8] = mrpunit;
        data[9] = "0";
        data[10] = discount;
        data[11] = discounttype;
        data[12] = "";
        data[13] = "0";
        data[14] = ""+GSTTf.getText();//gst
        data[15] = "0";
        data[16] = "0";
        data[17] = "";
        // The same unit as the rate, or a counted unit (pc, pkt, box, bori), is priced as quantity
        // × rate, relying on setMrp having loaded the rate for that counted unit: 3 × 40 gives
        // "120.00".
        if (itemunit.equalsIgnoreCase(mrpunit) || itemunit.equalsIgnoreCase("pc") || itemunit.equalsIgnoreCase("pkt") || itemunit.equalsIgnoreCase("box") || itemunit.equalsIgnoreCase("bori")) {
            data[9] = "" + new BigDecimal(Double.valueOf(qty) * Double.valueOf(mrp)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        } else {
            // Different units in one measure group are converted by calculateAmount: 500 gm at 60
            // per kg gives 0.5 × 60 = 30, stored as "30.00".
            data[9] = "" + calculateAmount(Double.valueOf(qty), itemunit, Double.valueOf(mrp), mrpunit);
            data[9] = "" + new BigDecimal(data[9]).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        }
        // Without a discount the type column is left blank and DIS. IN RS. stays "".
        if (discount.equals("")) {
            data[11] = "";
        } else {
            // A percentage applies to the sale amount: 120.00 at 10 gives 12.00. A Rs. discount is
            // per unit of the rounded quantity: 3 × 5 gives 15.00.
            if (discounttype.equals("%")) {
                data[12] = "" + new BigDecimal(Double.valueOf(data[9]) * Double.valueOf(data[10]) / 100).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            } else {
                data[12] = "" + new BigDecimal(Double.valueOf(data[5]) * Double.valueOf(discount)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            }
        }
        // AMT. is the sale amount less the discount in Rs.: 120.00 − 12.00 = 108.00.
        if (discount.equals("")) {
            data[13] = "" + new BigDecimal(Double.valueOf(data[9])).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        } else {
            data[13] = "" + new BigDecimal(Double.valueOf(data[9]) - Double.valueOf(data[12])).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        }
        // GST on the discounted amount at GSTTf's percentage: 108.00 at 18 gives 19.44, and the
        // payable is 108.00 + 19.44 = 127.44.
        data[15] = "" + new BigDecimal(Double.valueOf(data[13]) * Double.valueOf(data[14]) / 100).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        data[16] = "" + new BigDecimal(Double.valueOf(data[13]) + Double.valueOf(data[15])).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        // The "per " prefix stays in the table and is stored by saveData; updateItemEntryFromTable
        // strips its four characters with substring(4).
        data[8] = "per " + data[8];
        dtm.addRow(data);
        // Clears the item inputs for the next line; setItemByItemName with empty text lists all
        // items again.
        BarcodeTf.setText("");
        ItemNameTf.setText("");
        hsnCodeTf.setText("");
        jTextArea1.setText("");
        BarcodeTf.requestFocus();
        setItemByItemName();
        // Order matters: saveData reads the total and round-off labels, so netamt has to refresh
        // them first.
        netamt();
        saveData();
        return true;
    }

    /**
     * Converts a quantity from unitof_taken_item into onpur_itemunit within one measure group.
     * Counted units use the item's pc_per_pkt, pkt_per_box and box_per_bori from master_item;
     * weight, volume and length use fixed factors. It returns -1 when a counted-unit factor cannot
     * be read or parsed, and 0 for units in different groups or outside these lists.
     */
    public double convertQtyInOtherUnit(String item_name, double taken_qty, String unitof_taken_item, double onpur_qty, String onpur_itemunit) {
        if (unitof_taken_item.equalsIgnoreCase("pc") || unitof_taken_item.equalsIgnoreCase("pkt") || unitof_taken_item.equalsIgnoreCase("box") || unitof_taken_item.equalsIgnoreCase("bori")) {
            // Factors by index: 0 pieces per packet, 1 packets per box, 2 boxes per bori.
            String[][] arr = Utility.getInformationDD("select pc_per_pkt,pkt_per_box,box_per_bori from master_item where item_nm='" + sqlText(item_name) + "'", 3);
            if (onpur_itemunit.equalsIgnoreCase("pc")) {
                try {
                    if (unitof_taken_item.equalsIgnoreCase("pkt")) {
                        taken_qty = taken_qty * Double.valueOf(arr[0][0]);
                    } else if (unitof_taken_item.equalsIgnoreCase("box")) {
                        taken_qty = taken_qty * Double.valueOf(arr[0][0]) * Double.valueOf(arr[0][1]);
                    } else if (unitof_taken_item.equalsIgnoreCase("bori")) {
                        // Chains the factors: 2 box with 10 pc per pkt and 12 pkt per box is 2 ×
                        // 10 × 12 = 240 pc.
                        taken_qty = taken_qty * Double.valueOf(arr[0][0]) * Double.valueOf(arr[0][1]) * Double.valueOf(arr[0][2]);
                    }
                    return taken_qty;
                } catch (Exception ex) {
                    return -1;
                }
            } else if (onpur_itemunit.equalsIgnoreCase("pkt")) {
                try {
                    if (unitof_taken_item.equalsIgnoreCase("pc")) {
                        // Going to a larger unit divides: 24 pc at 12 pc per pkt is 2 pkt.
                        taken_qty = taken_qty / Double.valueOf(arr[0][0]);
                    } else if (unitof_taken_item.equalsIgnoreCase("box")) {
                        taken_qty = taken_qty * Double.valueOf(arr[0][1]);
                    } else if (unitof_taken_item.equalsIgnoreCase("bori")) {
                        taken_qty = taken_qty * Double.valueOf(arr[0][1]) * Double.valueOf(arr[0][2]);
                    }
                    return taken_qty;
                } catch (Exception ex) {
                    return -1;
                }
            } else if (onpur_itemunit.equalsIgnoreCase("box")) {
                try {
                    if (unitof_taken_item.equalsIgnoreCase("pkt")) {
                        taken_qty = taken_qty / Double.valueOf(arr[0][1]);
                    } else if (unitof_taken_item.equalsIgnoreCase("pc")) {
                        taken_qty = taken_qty / (Double.valueOf(arr[0][0]) * Double.valueOf(arr[0][1]));
                    } else if (unitof_taken_item.equalsIgnoreCase("bori")) {
                        taken_qty = taken_qty * Double.valueOf(arr[0][2]);
                    }
                    return taken_qty;
                } catch (Exception ex) {
                    return -1;
                }
            } else if (onpur_itemunit.equalsIgnoreCase("bori")) {
                try {
                    if (unitof_taken_item.equalsIgnoreCase("pc")) {
                        taken_qty = taken_qty / (Double.valueOf(arr[0][0]) * Double.valueOf(arr[0][1]) * Double.valueOf(arr[0][2]));
                    } else if (unitof_taken_item.equalsIgnoreCase("pkt")) {
                        taken_qty = taken_qty / (Double.valueOf(arr[0][1]) * Double.valueOf(arr[0][2]));
                    } else if (unitof_taken_item.equalsIgnoreCase("box")) {
                        taken_qty = taken_qty / (Double.valueOf(arr[0][2]));
                    }
                    return taken_qty;
                } catch (Exception ex) {
                    return -1;
                }
            }
        } else if (unitof_taken_item.equalsIgnoreCase("kg") || unitof_taken_item.equalsIgnoreCase("gm") || unitof_taken_item.equalsIgnoreCase("mg")) {
            // Weights step by 1000: 500 gm is 0.5 kg, and 2 kg is 2000000 mg.
            if (onpur_itemunit.equalsIgnoreCase("kg")) {
                if (unitof_taken_item.equalsIgnoreCase("gm")) {
                    taken_qty = taken_qty / 1000;
                } else if (unitof_taken_item.equalsIgnoreCase("mg")) {
                    taken_qty = taken_qty / 1000000;
                }
                return taken_qty;
            } else if (onpur_itemunit.equalsIgnoreCase("gm")) {
                if (unitof_taken_item.equalsIgnoreCase("kg")) {
                    taken_qty = taken_qty * 1000;
                } else if (unitof_taken_item.equalsIgnoreCase("mg")) {
                    taken_qty = taken_qty / 1000;
                }
                return taken_qty;
            } else if (onpur_itemunit.equalsIgnoreCase("mg")) {
                if (unitof_taken_item.equalsIgnoreCase("kg")) {
                    taken_qty = taken_qty * 1000000;
                } else if (unitof_taken_item.equalsIgnoreCase("gm")) {
                    taken_qty = taken_qty * 1000;
                }
                return taken_qty;
            }
        } else if (unitof_taken_item.equalsIgnoreCase("ltr") || unitof_taken_item.equalsIgnoreCase("ml")) {
            // 1000 ml to the ltr.
            if (onpur_itemunit.equalsIgnoreCase("ltr")) {
                if (unitof_taken_item.equalsIgnoreCase("ml")) {
                    taken_qty = taken_qty / 1000;
                }
                return taken_qty;
            } else if (onpur_itemunit.equalsIgnoreCase("ml")) {
                if (unitof_taken_item.equalsIgnoreCase("ltr")) {
                    taken_qty = taken_qty * 1000;
                }
                return taken_qty;
            }
        } else if (unitof_taken_item.equalsIgnoreCase("mtr") || unitof_taken_item.equalsIgnoreCase("cm") || unitof_taken_item.equalsIgnoreCase("mm")) {
            // 100 cm and 1000 mm to the mtr, 10 mm to the cm.
            if (onpur_itemunit.equalsIgnoreCase("mtr")) {
                if (unitof_taken_item.equalsIgnoreCase("cm")) {
                    taken_qty = taken_qty / 100;
                } else if (unitof_taken_item.equalsIgnoreCase("mm")) {
                    taken_qty = taken_qty / 1000;
                }
                return taken_qty;
            } else if (onpur_itemunit.equalsIgnoreCase("cm")) {
                if (unitof_taken_item.equalsIgnoreCase("mtr")) {
                    taken_qty = taken_qty * 100;
                } else if (unitof_taken_item.equalsIgnoreCase("mm")) {
                    taken_qty = taken_qty / 10;
                }
                return taken_qty;
            } else if (onpur_itemunit.equalsIgnoreCase("mm")) {
                if (unitof_taken_item.equalsIgnoreCase("mtr")) {
                    taken_qty = taken_qty * 1000;
                } else if (unitof_taken_item.equalsIgnoreCase("cm")) {
                    taken_qty = taken_qty * 10;
                }
                return taken_qty;
            }
        }
        // Reached when the two units are in different groups or not listed.
        return 0;
    }

    /**
     * Puts the rate for the selected counted unit into MrpTf from master_item (mrp for pc, then
     * rate_per_pkt, rate_per_box, rate_per_bori) and names that unit in MrpUnitLb. Any other unit
     * leaves both as they were. Lookup failures, such as no selected item, are printed, and the
     * result is always true.
     */
    public boolean setMrp() {
        try {
            String item_name = ItemNameCb.getSelectedItem().toString();
            String arr[][] = Utility.getInformationDD("select mrp,rate_per_pkt,rate_per_box,rate_per_bori from master_item where item_nm='" + sqlText(item_name) + "'", 4);
            if (UnitCb.getSelectedItem().toString().equalsIgnoreCase("pc")) {
                this.MrpTf.setText(arr[0][0]);
                // With the label equal to the chosen unit, setInTable takes its quantity × rate
                // branch for this line.
                MrpUnitLb.setText("Pc");
            } else if (UnitCb.getSelectedItem().toString().equalsIgnoreCase("pkt")) {
                this.MrpTf.setText(arr[0][1]);
                MrpUnitLb.setText("Pkt");
            } else if (UnitCb.getSelectedItem().toString().equalsIgnoreCase("box")) {
                this.MrpTf.setText(arr[0][2]);
                MrpUnitLb.setText("Box");
            } else if (UnitCb.getSelectedItem().toString().equalsIgnoreCase("bori")) {
                this.MrpTf.setText(arr[0][3]);
                MrpUnitLb.setText("Bori");
            }
        } catch (Exception ex) {
            System.out.println("error in setMrp..." + ex);
        }
        return true;
    }

    /**
     * Prices a quantity in one unit against a rate quoted per another unit of the same group, by
     * converting the quantity into the rate's unit and multiplying: 250 gm at 80 per kg is 0.25 ×
     * 80 = 20. For equal units amt stays 0, a case setInTable handles itself; units in different
     * groups or outside these lists give -1.
     */
    public double calculateAmount(double taken_qty, String unitof_taken_item, double mrp, String mrpunit) {
        System.out.println("taken_qty=" + taken_qty + ",unitof_taken_item=" + unitof_taken_item + ",mrp=" + mrp + ",mrpunit=" + mrpunit);
        double amt = 0;
        if (unitof_taken_item.equalsIgnoreCase("kg") || unitof_taken_item.equalsIgnoreCase("gm") || unitof_taken_item.equalsIgnoreCase("mg")) {
            if (mrpunit.equalsIgnoreCase("kg")) {
                if (unitof_taken_item.equalsIgnoreCase("gm")) {
                    amt = (taken_qty / 1000) * mrp;
                } else if (unitof_taken_item.equalsIgnoreCase("mg")) {
                    amt = (taken_qty / 1000000) * mrp;
                }
                return amt;
            } else if (mrpunit.equalsIgnoreCase("gm")) {
                if (unitof_taken_item.equalsIgnoreCase("kg")) {
                    // A rate per gm applies to each gram, so 2 kg at 0.05 per gm is 2000 × 0.05 =
                    // 100.
                    amt = (taken_qty * 1000) * mrp;
                } else if (unitof_taken_item.equalsIgnoreCase("mg")) {
                    amt = (taken_qty / 1000) * mrp;
                }
                return amt;
            } else if (mrpunit.equalsIgnoreCase("mg")) {
                if (unitof_taken_item.equalsIgnoreCase("kg")) {
                    amt = (taken_qty * 1000000) * mrp;
                } else if (unitof_taken_item.equalsIgnoreCase("gm")) {
                    amt = (taken_qty * 1000) * mrp;
                }
                return amt;
            }
        } else if (unitof_taken_item.equalsIgnoreCase("ltr") || unitof_taken_item.equalsIgnoreCase("ml")) {
            if (mrpunit.equalsIgnoreCase("ltr")) {
                if (unitof_taken_item.equalsIgnoreCase("ml")) {
                    amt = (taken_qty / 1000) * mrp;
                }
                return amt;
            } else if (mrpunit.equalsIgnoreCase("ml")) {
                if (unitof_taken_item.equalsIgnoreCase("ltr")) {
                    amt = (taken_qty * 1000) * mrp;
                }
                return amt;
            }
        } else if (unitof_taken_item.equalsIgnoreCase("mtr") || unitof_taken_item.equalsIgnoreCase("cm") || unitof_taken_item.equalsIgnoreCase("mm")) {
            if (mrpunit.equalsIgnoreCase("mtr")) {
                if (unitof_taken_item.equalsIgnoreCase("cm")) {
                    amt = (taken_qty / 100) * mrp;
                } else if (unitof_taken_item.equalsIgnoreCase("mm")) {
                    amt = (taken_qty / 1000) * mrp;
                }
                return amt;
            } else if (mrpunit.equalsIgnoreCase("cm")) {
                if (unitof_taken_item.equalsIgnoreCase("mtr")) {
                    amt = (taken_qty * 100) * mrp;
                } else if (unitof_taken_item.equalsIgnoreCase("mm")) {
                    amt = (taken_qty / 10) * mrp;
                }
                return amt;
            } else if (mrpunit.equalsIgnoreCase("mm")) {
                if (unitof_taken_item.equalsIgnoreCase("mtr")) {
                    amt = (taken_qty * 1000) * mrp;
                } else if (unitof_taken_item.equalsIgnoreCase("cm")) {
                    amt = (taken_qty * 10) * mrp;
                }
                return amt;
            }
        }
        return -1;
    }

    /**
     * Works out the next bill number from Utility.getMaxValue on sale2's bill_no_int, except that
     * a result of 1 takes the starting number from the first CASH settings row. The unpadded
     * number goes into billNoIntLB and the padded, prefixed form into billNoLb: with 27, a length
     * of 5 and a prefix P they read "27" and "P00027".
     */
    public void setBillNo() {
        int billno = Utility.getMaxValue("select max(bill_no_int) from sale2");
        String billno_str = "" + billno;
        String[][] arr = Utility.getInformationDD("select field_name,field_value from setting_details WHERE field_type='CASH'", 2);
        // The starting number also becomes billNoIntLB's text, which saveData parses as an
        // integer.
        if (billno == 1) {//first bill entry
            billno_str = arr[0][1];
        }
        billNoIntLB.setText(billno_str);
        int billlength = Integer.parseInt(arr[2][1]);
        for (int i = billlength - billno_str.length(); i >= 1; i--) {
            billno_str = "0" + billno_str;
        }
        if (arr[1][1] == null) {
            arr[1][1] = "";
        }
        billNoLb.setText(arr[1][1] + billno_str);
    }

    /**
     * Rewrites the whole bill each time. Rows for this bill number are deleted from sale1, sale2
     * and voucher_entry, then the header, every table line and the postings are inserted again
     * from what the screen shows. It runs after each added or removed line, when the GST type
     * changes outside loading, and whenever the freight field loses focus. So the stored bill
     * follows the screen. It returns false, and writes nothing, for an invalid bill date or a new
     * bill with no lines.
     */
    public boolean saveData() {
        // Checked first, so nothing is deleted when the date cannot be stored.
        if (!Utility.isValidDate(billDateTf.getText())) {
            JOptionPane.showMessageDialog(this, "Error! Invalid Bill date found.", "Error", JOptionPane.ERROR_MESSAGE);
            billDateTf.requestFocus();
            billDateTf.setCaretPosition(0);
            return false;
        }
        // A new bill ("0") with no lines is not written. A numbered bill with no lines goes on:
        // its rows are deleted and a header and postings with zero totals are written again.
        if (dtm.getRowCount() == 0 && Double.valueOf(this.billNoIntLB.getText()) == 0) {
            return false;
        }
        // The first save of a bill takes the next number; later saves keep it, so every rewrite
        // uses the same bill_no.
        if (Double.valueOf(this.billNoIntLB.getText()) == 0) {
            setBillNo();
        }
        // Quote-doubled once here and reused as the key in every delete and insert below.
        String billnoText = sqlText(this.billNoLb.getText());
        // Removing the old rows first makes the inserts below a full replacement: lines deleted
        // from the table disappear, and repeated saves do not duplicate rows.
        Utility.saveInformation("delete * from sale1 where bill_no='" + billnoText + "' and sale_type='cash'");
        Utility.saveInformation("delete * from sale2 where bill_no='" + billnoText + "' and sale_type='cash'");
        Utility.saveInformation("delete * from voucher_entry where bill_no='" + billnoText + "' and v_type='sale'");

        int billno = Integer.parseInt(this.billNoIntLB.getText());
        // Stored as month/day/year inside # delimiters in the SQL text.
        String billdate = Utility.getFormattedDate(billDateTf.getText(), "-", "MM/dd/yyyy");
        // Blank freight is 0.
        double frieghtamt = 0;
        if (!Utility.isBlank(jTextField4.getText())) {
            frieghtamt = Double.valueOf(jTextField4.getText());
        }
        // Bill-level discount fields are written as 0 and empty text.
        double disinlastamt = 0;
        String disinlasttype = "";
        String disinlastpc = "";
        String igst_amt = "0";
        String cgst_amt = "0";
        String sgst_amt = "0";
        // Index 0 of jComboBox3 is I.G.S.T., and the whole GST total goes to IGST. Otherwise CGST
        // is half the total and SGST the rest, e.g. a GST total of 27.00 gives 13.50 CGST and 13.50
        // SGST, so the two always add up to the total. The unused side keeps the "0" set above,
        // and the posting checks below skip any side whose amount is zero.
        if(jComboBox3.getSelectedIndex()==0){
            igst_amt=""+new BigDecimal(netGSTAmountLb.getText()).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        }else{
            cgst_amt=""+new BigDecimal(Double.valueOf(netGSTAmountLb.getText())/2).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            sgst_amt=""+new BigDecimal(netGSTAmountLb.getText()).subtract(new BigDecimal(cgst_amt));
        }
        
        
        // Hint text, matched ignoring case, is stored as empty; name, address and PAN are trimmed
        // and upper-cased, the rest only trimmed.
        String customername = "", address = "", mobileno = "", gstinno = "", panno = "", aadharno = "";
        if (!customerNameTf.getText().equalsIgnoreCase("Customer Name")) {
            customername = customerNameTf.getText().trim().toUpperCase();
        }
        if (!addressTf.getText().equalsIgnoreCase("Address")) {
            address = addressTf.getText().trim().toUpperCase();
        }
        if (!mobileNoTf.getText().equalsIgnoreCase("Mobile No.")) {
            mobileno = mobileNoTf.getText().trim();
        }
        if (!gstinNoTf.getText().equalsIgnoreCase("GSTIN No.")) {
            gstinno = gstinNoTf.getText().trim();
        }
        if (!panNoTf.getText().equalsIgnoreCase("PAN No.")) {
            panno = panNoTf.getText().trim().toUpperCase();
        }
        if (!aadharNoTf.getText().equalsIgnoreCase("Aadhar No.")) {
            aadharno = aadharNoTf.getText().trim();
        }
        // Values follow sale2's column order, which openOldBill reads back by index (15 IGST, 18
        // freight). Label texts such as amountLb go in unquoted as numbers.
        String qry = "insert into sale2 values(" + billno + ",'" + billnoText + "',#" + billdate + "#,'" + sqlText(jComboBox1.getSelectedItem()) + "'," +
                "'" + sqlText(customername) + "','" + sqlText(address) + "','" + sqlText(mobileno) + "','" + sqlText(gstinno) + "'," +
                "'" + sqlText(panno) + "','" + sqlText(aadharno) + "'," + this.amountLb.getText() + "," + discountAmountLb.getText() + "," +
                "'" + disinlastpc + "','" + disinlasttype + "'," + disinlastamt + "," + igst_amt + "," + cgst_amt + ","+sgst_amt+"," + frieghtamt + "," +
                "" + this.netAmtLb.getText() + ",'','',0,0)";
        System.err.println(qry);
        Utility.saveInformation(qry);

        System.err.println("total rows=" + dtm.getRowCount());
        // One sale1 row per table line, numbered r + 1 by position. AMT. (13), OFFER? (17) and the
        // displayed serial are not stored; numeric cells 5, 7, 9, 15 and 16 go in unquoted.
        for (int r = 0; r < dtm.getRowCount(); r++) {
            qry = "insert into sale1 values('" + billnoText + "','" + sqlText(jComboBox1.getSelectedItem()) + "'," + (r + 1) + "," +
                    "'" + sqlText(jTable1.getValueAt(r, 2)) + "','" + sqlText(jTable1.getValueAt(r, 4)) + "','" + sqlText(jTable1.getValueAt(r, 1)) + "',"+jTable1.getValueAt(r, 5)+"," +
                    "'" + sqlText(jTable1.getValueAt(r, 6)) + "'," + jTable1.getValueAt(r, 7) + ",'" + sqlText(jTable1.getValueAt(r, 8)) + "',"+jTable1.getValueAt(r, 9)+"," +
                    "'" + sqlText(jTable1.getValueAt(r, 10)) + "','" + sqlText(jTable1.getValueAt(r, 11)) + "','" + sqlText(jTable1.getValueAt(r, 12)) + "'," +
                    "'" + sqlText(jTable1.getValueAt(r, 14)) + "'," + jTable1.getValueAt(r, 15) + "," + jTable1.getValueAt(r, 16) + ","
                    + "'" + sqlText(jTable1.getValueAt(r, 3)) + "','','',0,0)";
            System.out.println("qry=" + qry);
            Utility.saveInformation(qry);
        }
        System.out.println("done");
        // Postings continue from Utility.getMaxValue's entry number and share one voucher number
        // taken over Sale and Credit Sale vouchers; each later posting adds 1 to entryno.
        int entryno = Utility.getMaxValue("select max(entry_no) from voucher_entry");
        int voucherno = Utility.getMaxValue("select max(v_no) from voucher_entry where V_type='Sale' or V_type='Credit Sale'");

        //sale amount entry
        qry = "insert into voucher_entry values(" + entryno + ",''," + voucherno + ",'" + billnoText + "',#" + billdate + "#,'Sale','Sale'," +
                "0," + this.amountLb.getText() + ",'','','',0,0)";
        Utility.saveInformation(qry);
        
        //GST entries
        if (Double.valueOf(igst_amt) != 0) {
            entryno++;
            qry = "insert into voucher_entry values(" + entryno + ",''," + voucherno + ",'" + billnoText + "',#" + billdate + "#,'Sale','IGST'," +
                    "0," + igst_amt + ",'','','',0,0)";
            Utility.saveInformation(qry);
        }
        if (Double.valueOf(cgst_amt) != 0) {
            entryno++;
            qry = "insert into voucher_entry values(" + entryno + ",''," + voucherno + ",'" + billnoText + "',#" + billdate + "#,'Sale','CGST'," +
                    "0," + cgst_amt + ",'','','',0,0)";
            Utility.saveInformation(qry);
        }
        if (Double.valueOf(sgst_amt) != 0) {
            entryno++;
            qry = "insert into voucher_entry values(" + entryno + ",''," + voucherno + ",'" + billnoText + "',#" + billdate + "#,'Sale','SGST'," +
                    "0," + sgst_amt + ",'','','',0,0)";
            Utility.saveInformation(qry);
        }
        //freight entry
        try {
            double frieght_amt = Double.valueOf(this.jTextField4.getText());
            if (frieght_amt != 0) {
                entryno++;
                qry = "insert into voucher_entry values(" + entryno + ",''," + voucherno + ",'" + billnoText + "',#" + billdate + "#,'Sale','FRIEGHT'," +
                        "0," + jTextField4.getText() + ",'','','',0,0)";
                Utility.saveInformation(qry);
            }
        } catch (Exception ex) {
        }        
        //discount entry
        double dis_amt = Double.valueOf(this.discountAmountLb.getText());
        if (dis_amt != 0) {
            entryno++;
            qry = "insert into voucher_entry values(" + entryno + ",''," + voucherno + ",'" + billnoText + "',#" + billdate + "#,'Sale','Sale Discount'," +
                    "" + dis_amt + ",0,'','','',0,0)";
            Utility.saveInformation(qry);
        }        
        //cash entry for the net amount
        entryno++;
        String debitac = "Cash";
        qry = "insert into voucher_entry values("+entryno+",''," + voucherno + ",'" + billnoText + "',#" + billdate + "#,'Sale','"+debitac+"',"
                + "" + this.netAmtLb.getText() + ",0,'','','',0,0)";
        Utility.saveInformation(qry);
        double roffamt=Double.valueOf(roffAmtLb.getText());
        // The sign picks the account. A total of 102.50 shows 102.00 with round-off -0.50, posted
        // as ROUND-OFF OUTSIDE with the negative value. A total of 99.60 shows 100.00 with
        // round-off 0.40, posted as ROUND-OFF INSIDE. Both go on the credit side, so the postings
        // balance the Cash debit of the rounded total. A zero round-off posts nothing.
        if(roffamt !=0){
            entryno++;
            if(roffamt>0){
                qry = "insert into voucher_entry values("+entryno+",''," + voucherno + ",'" + billnoText + "',#" + billdate + "#,'Sale','ROUND-OFF INSIDE',"
                + "0," + roffamt + ",'','','',0,0)";
                Utility.saveInformation(qry);
            }else{
                qry = "insert into voucher_entry values("+entryno+",''," + voucherno + ",'" + billnoText + "',#" + billdate + "#,'Sale','ROUND-OFF OUTSIDE',"
                + "0," + roffamt + ",'','','',0,0)";
                Utility.saveInformation(qry);
            }
        }
        // Reports true once every statement has been sent.
        return true;
    }

    /**
     * Resets the bill part of the screen for a new bill: shows the next bill number, sets
     * billNoIntLB to "0" so the next save assigns a number, empties the table, zeroes the totals,
     * restores the grey hints and blanks freight. The item inputs, the description and the GST
     * type stay as they are, and nothing is written to the database.
     */
    public void clearScreen() {
        // setBillNo fills billNoIntLB, so the "0" has to be set after it.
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
        customerNameTf.setText("Customer Name");
        addressTf.setText("Address");
        gstinNoTf.setText("GSTIN No.");
        panNoTf.setText("PAN No.");
        mobileNoTf.setText("Mobile No.");
        aadharNoTf.setText("Aadhar No.");
        customerNameTf.setForeground(new Color(227, 226, 226));
        addressTf.setForeground(new Color(227, 226, 226));
        gstinNoTf.setForeground(new Color(227, 226, 226));
        panNoTf.setForeground(new Color(227, 226, 226));
        mobileNoTf.setForeground(new Color(227, 226, 226));
        aadharNoTf.setForeground(new Color(227, 226, 226));
        customerNameTf.setForeground(new Color(227, 226, 226));
        jTextField4.setText("");
        billDateTf.requestFocus();
    }

    /**
     * Removes the selected rows, refreshes the totals, rewrites the stored bill and renumbers the
     * serial column.
     */
    public void deleteItemEntryFromTable() {
        int selrow[] = jTable1.getSelectedRows();
        boolean flag = false;
        try {
            // Highest index first, so each removal leaves the indexes still to be removed
            // unchanged: for rows 1 and 3, row 3 goes before row 1.
            for (int i = selrow.length - 1; i >= 0; i--) {
                dtm.removeRow(selrow[i]);
            }
            netamt();
            // saveData numbers stored lines by position, so the serial column can be rewritten
            // afterwards.
            saveData();
            flag = true;
        } catch (Exception ex) {
            // An exception is only printed; the renumbering and focus move still run.
            System.out.println("Er..." + ex);
        }
        for (int i = 0; i < dtm.getRowCount(); i++) {
            // JTable.setValueAt writes through to the model even though cells report not editable.
            jTable1.setValueAt("" + (i + 1) + ". ", i, 0);
        }
        BarcodeTf.requestFocus();
    }

    /**
     * Moves the selected line back into the entry fields for editing and removes it from the
     * table. Unlike deletion it does not save, so the stored bill keeps the old line until the
     * next saveData, normally the one run when the edited line is added.
     */
    public void updateItemEntryFromTable() {
        int selrow = jTable1.getSelectedRow();

        BarcodeTf.setText(jTable1.getValueAt(selrow, 1).toString());
        ItemNameTf.setText(jTable1.getValueAt(selrow, 2).toString());
        ItemNameCb.removeAllItems();
        // Adding the single name selects it and fires the item handler, which reloads GST, HSN,
        // barcode, rate, units, quantity and discount from master_item. So the barcode set above
        // is replaced by the item's stored one, GSTTf takes the item's current GST, and the fields
        // set below restore the line's own values.
        ItemNameCb.addItem(ItemNameTf.getText());
        jTextArea1.setText(jTable1.getValueAt(selrow, 3).toString());
        hsnCodeTf.setText(jTable1.getValueAt(selrow, 4).toString());
        QtyTf.setText(jTable1.getValueAt(selrow, 5).toString());
        // UnitCb now holds the sub-units of the item's rate unit, so the row's unit is selected
        // among them. The rate is set after the unit, so a setMrp call fired by a unit change
        // cannot overwrite it.
        UnitCb.setSelectedItem(jTable1.getValueAt(selrow, 6).toString());
        MrpTf.setText(jTable1.getValueAt(selrow, 7).toString());
        // Drops the "per " prefix that setInTable added.
        MrpUnitLb.setText(jTable1.getValueAt(selrow, 8).toString().substring(4));
        DiscountTf.setText(jTable1.getValueAt(selrow, 10).toString());
        // A line without discount has "" here, which is not in the list, so the combo keeps the
        // selection made by the item handler.
        DiscountCb.setSelectedItem(jTable1.getValueAt(selrow, 11).toString());
        boolean flag = false;
        try {
            dtm.removeRow(selrow);
        } catch (Exception ex) {
            System.out.println("Er..." + ex);
        }
        for (int i = 0; i < dtm.getRowCount(); i++) {
            jTable1.setValueAt("" + (i + 1) + ". ", i, 0);
        }
        // Totals drop the removed line at once, though nothing is stored yet.
        netamt();
        ItemNameTf.requestFocus();
    }
    /**
     * Prepares text for a quoted SQL literal by doubling each single quote, so it's becomes it''s.
     * String.valueOf turns null into the text "null" and lets table cells of any type pass in.
     */
    private static String sqlText(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Set once in the constructor from setting_details; read by setInTable.
     */
    boolean isHSNRequired = false;
    /**
     * True from construction until the constructor ends and while openOldBill runs;
     * jComboBox3ActionPerformed skips saving while it is set.
     */
    boolean isLoadingTime = true;
    /**
     * Table model of the bill in progress; its 18 columns are the ones named in the constructor's
     * heading array.
     */
    DefaultTableModel dtm;

    /**
     * Draws GST(RS.) and PAYABLE AMT. cells as flat buttons; one instance serves each of the two
     * columns.
     */
    private static class ButtonRenderer extends JButton implements TableCellRenderer {

        /**
         * No border and opaque, so the background colour fills the whole cell.
         */
        public ButtonRenderer() {
            setBorder(null);
            setOpaque(true);
            setHorizontalAlignment(JButton.LEFT);
        }

        /**
         * Reuses this one button for every cell of its column, setting text and colours each time.
         * Selection and focus are ignored, so these cells keep their fixed colours on selected
         * rows. Column 16 gets bold Arial Black on the green of finalNetAmountLb, column 15 bold
         * Arial on the pink of netGSTAmountLb.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setText((value == null) ? "" : value.toString());
            setForeground(Color.black);
            if (column == 16) {
                setHorizontalAlignment(JButton.RIGHT);
                setFont(new java.awt.Font("arial black", java.awt.Font.BOLD, 13));
                setBackground(new Color(204, 255, 204));
            } else if (column == 15) {
                setHorizontalAlignment(JButton.RIGHT);
                setFont(new java.awt.Font("arial", java.awt.Font.BOLD, 13));
                setBackground(new Color(249, 222, 249));
            }
            return this;
        }
    }

    /**
     * Cell editor that shows the cell as a button and hands back the cell text unchanged. dtm
     * reports no cell editable, so the table does not start it from a click.
     */
    class ButtonEditor extends DefaultCellEditor {

        protected JButton btn;
        protected String lbl;
        private Boolean clicked;
        /**
         * Column of the cell last handed to the editor; -1 before the first.
         */
        int col_no = -1;

        public ButtonEditor(JTextField txt) {
            // The text field satisfies DefaultCellEditor's constructor, but
            // getTableCellEditorComponent returns the button instead.
            super(txt);
            btn = new JButton();
            btn.setOpaque(true);

            btn.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // A click ends editing, after which the table asks getCellEditorValue for the
                    // value to store.
                    fireEditingStopped();
                }
            });
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {
            // Null cells show as empty text.
            lbl = (value == null) ? "" : value.toString();
            btn.setText(lbl);
            clicked = true;
            col_no = column;
            return btn;
        }

        /**
         * Returns the cell's own text as a new String, so finishing an edit leaves the value as it
         * was, and clears clicked.
         */
        @Override
        public Object getCellEditorValue() {
            System.out.println("ok clicked");
            if (clicked) {
                System.out.println("ok clicked");
            }
            clicked = false;
            return new String(lbl);
        }

        /**
         * Clears clicked before the standard stop, so a following getCellEditorValue call finds it
         * false.
         */
        @Override
        public boolean stopCellEditing() {
            clicked = false;
            return super.stopCellEditing();
        }

        @Override
        protected void fireEditingStopped() {
            super.fireEditingStopped();
        }
    }
}
