package telverel;

/**
 * Main window of the program. Its desktop holds the sale screens and reports; the menus open a new
 * one of each, placed as the reports' Edit places a bill. Closing the window ends the program.
 */
public class Master extends javax.swing.JFrame {

    /**
     * Creates new form Master
     */
    public Master() {
        initComponents();
        // Opening the database here creates the file on the first start.
        setTitle(Utility.getSingleValue("select field_value from setting_details where field_name='shop_name'"));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jDesktopPane1 = new javax.swing.JDesktopPane();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenu2 = new javax.swing.JMenu();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem4 = new javax.swing.JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().add(jDesktopPane1, java.awt.BorderLayout.CENTER);

        jMenu1.setText("Sale");

        jMenuItem1.setText("Cash Sale");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        jMenuItem2.setText("Credit Sale");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Report");

        jMenuItem3.setText("Daily Cash Sale Report");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem3);

        jMenuItem4.setText("Daily Credit Sale Report");
        jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem4);

        jMenuBar1.add(jMenu2);

        setJMenuBar(jMenuBar1);

        setSize(1366, 740);
        setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
    }// </editor-fold>

    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
        openFrame(new SaleMake("", "", "", null), 612);
    }

    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {
        openFrame(new SaleMakeCredit("", "", "", null), 612);
    }

    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {
        openFrame(new Daily_cash_Sale_Report(), 650);
    }

    private void jMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {
        openFrame(new Daily_Sale_Report(), 650);
    }

    /**
     * Sale screens get the size the reports' Edit gives a bill; the reports are taller, so their
     * totals row below the table stays in view.
     */
    private void openFrame(javax.swing.JInternalFrame frame, int height) {
        frame.reshape(50, 50, 1280, height);
        jDesktopPane1.add(frame);
        frame.setVisible(true);
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Master().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify
    public static javax.swing.JDesktopPane jDesktopPane1;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    // End of variables declaration
}
