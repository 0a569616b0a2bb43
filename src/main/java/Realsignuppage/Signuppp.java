/*
 * Registers an account by appending a username,password line to userDatabase.txt, the file the
 * reset handler rewrites. initComponents lays out the form over a background image, and the Sign
 * up handler checks both fields, appends the line, and on success opens the login window and
 * disposes this frame. Errors show a dialog and keep the frame open.
 */
package Realsignuppage;

import Login.window;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

public class Signuppp extends javax.swing.JFrame {

    public Signuppp() {
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        Uselab = new javax.swing.JLabel();
        USERNAME = new javax.swing.JTextField();
        Paslab = new javax.swing.JLabel();
        PASS = new javax.swing.JPasswordField();
        Signup = new javax.swing.JButton();
        win = new javax.swing.JLabel();

        // Closing this frame from its title bar exits the program, while the dispose() after
        // sign-up does not.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        setResizable(false);
        // Components are positioned by absolute x, y, width and height; a width of -1 means the
        // preferred width.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        Uselab.setFont(new java.awt.Font("Sarasvati", 1, 18)); // NOI18N
        Uselab.setForeground(new java.awt.Color(255, 255, 255));
        Uselab.setText("Username");
        getContentPane().add(Uselab, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 240, -1, 30));

        USERNAME.setFont(new java.awt.Font("Nostalgic Whispers", 0, 24)); // NOI18N
        USERNAME.setBorder(null);
        getContentPane().add(USERNAME, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 280, 290, 40));

        Paslab.setFont(new java.awt.Font("Sarasvati", 1, 18)); // NOI18N
        Paslab.setForeground(new java.awt.Color(255, 255, 255));
        Paslab.setText("Password");
        getContentPane().add(Paslab, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 340, -1, 30));

        PASS.setFont(new java.awt.Font("Nostalgic Whispers", 0, 24)); // NOI18N
        PASS.setBorder(null);
        getContentPane().add(PASS, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 380, 290, 30));

        Signup.setBackground(new java.awt.Color(22, 93, 148));
        Signup.setFont(new java.awt.Font("Garamond", 0, 22)); // NOI18N
        Signup.setForeground(new java.awt.Color(255, 255, 255));
        Signup.setText("Sign up");
        Signup.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Signup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SignupActionPerformed(evt);
            }
        });
        getContentPane().add(Signup, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 452, 190, 43));

        // Added last so the full-size background lies beneath the form fields and button.
        win.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/Password (3) (1).png"))); // NOI18N
        getContentPane().add(win, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 900, 700));

        pack();
        setLocationRelativeTo(null);
    }

    private void SignupActionPerformed(java.awt.event.ActionEvent evt) {
        String newUsername = USERNAME.getText().trim();
        // Both values are trimmed, so whitespace-only input is treated as empty and no file is
        // touched.
        String newPassword = new String(PASS.getPassword()).trim();

        if (newUsername.isEmpty() || newPassword.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please fill up empty fields!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Passing true opens the file for appending and creates it when absent, so existing lines
        // stay and each sign-up adds one line ended by the platform line separator.
        try (PrintWriter writer = new PrintWriter(new FileWriter("userDatabase.txt", true))) {
            // For example, alice and secret1 produce the line alice,secret1, the comma-separated
            // shape the reset handler splits on.
            writer.println(newUsername + "," + newPassword);
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error saving user data.", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // The modal message blocks until dismissed, so the login window opens only afterwards.
        JOptionPane.showMessageDialog(this, "Account created!");
        window loginWindow = new window();
        loginWindow.setVisible(true);
        dispose();
    }

    private javax.swing.JPasswordField PASS;
    private javax.swing.JLabel Paslab;
    private javax.swing.JButton Signup;
    private javax.swing.JTextField USERNAME;
    private javax.swing.JLabel Uselab;
    private javax.swing.JLabel win;
}
