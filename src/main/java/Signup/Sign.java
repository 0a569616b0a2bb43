/*
 * Shows a fixed-size frame with the AquaSync title drawn over the shared background image; it has
 * no controls or handlers, and closing it exits the program.
 */
package Signup;

public class Sign extends javax.swing.JFrame {

    public Sign() {
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        AQUASYNC = new javax.swing.JLabel();
        win = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        AQUASYNC.setFont(new java.awt.Font("Cinzel SemiBold", 0, 40)); // NOI18N
        AQUASYNC.setForeground(new java.awt.Color(255, 255, 255));
        AQUASYNC.setText("AquaSync");
        // The title is added before the background so it is painted on top of it.
        getContentPane().add(AQUASYNC, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 300, 220, 50));

        win.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/Password (3) (1).png"))); // NOI18N
        getContentPane().add(win, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 900, 700));

        pack();
        setLocationRelativeTo(null);
    }

    private javax.swing.JLabel AQUASYNC;
    private javax.swing.JLabel win;
}
