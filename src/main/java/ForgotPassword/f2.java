/*
 * Lets a user replace the password stored for an existing username in userDatabase.txt.
 * initComponents lays out a fixed-position form over a background image. The Reset handler checks
 * both fields and reads the whole file into memory, swapping in the new password on matching
 * lines. It rewrites the file only when a match was found, then opens the login window and
 * disposes this frame; each error shows a dialog and keeps the frame open.
 */
package ForgotPassword;

import Login.window;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class f2 extends javax.swing.JFrame {

    public f2() {
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        Uselab = new javax.swing.JLabel();
        USERNAME = new javax.swing.JTextField();
        Paslab = new javax.swing.JLabel();
        PASS = new javax.swing.JPasswordField();
        Reset = new javax.swing.JButton();
        win = new javax.swing.JLabel();

        // Closing this frame from its title bar ends the whole program; the dispose() call in the
        // Reset handler does not count as such a close.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        setResizable(false);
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
        Paslab.setText("New password");
        getContentPane().add(Paslab, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 340, -1, 30));

        PASS.setFont(new java.awt.Font("Nostalgic Whispers", 0, 24)); // NOI18N
        PASS.setBorder(null);
        getContentPane().add(PASS, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 380, 290, 30));

        Reset.setBackground(new java.awt.Color(22, 93, 148));
        Reset.setFont(new java.awt.Font("Garamond", 0, 22)); // NOI18N
        Reset.setForeground(new java.awt.Color(255, 255, 255));
        Reset.setText("Reset");
        Reset.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Reset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ResetActionPerformed(evt);
            }
        });
        getContentPane().add(Reset, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 452, 190, 43));

        // The 900 by 700 background label is added last so it lies beneath the earlier components,
        // which Swing paints above later-added ones.
        win.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/Password (3) (1).png"))); // NOI18N
        getContentPane().add(win, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 900, 700));

        pack();
        setLocationRelativeTo(null);
    }

    private void ResetActionPerformed(java.awt.event.ActionEvent evt) {
        String enteredUsername = USERNAME.getText().trim();
        // Trimming means surrounding spaces are never stored and a whitespace-only password counts
        // as empty.
        String newPassword = new String(PASS.getPassword()).trim();

        if (enteredUsername.isEmpty() || newPassword.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please fill up empty fields!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }

        List<String> lines = new ArrayList<>();
        boolean userFound = false;

        // The path is relative to the working directory; a missing file raises an IOException and
        // ends in the read-error dialog.
        try (BufferedReader reader = new BufferedReader(new FileReader("userDatabase.txt"))) {
            String line;

            while ((line = reader.readLine()) != null) {
                String[] userData = line.split(",");
                // Only lines with at least a name and a password field can match, and every
                // matching line is changed; for example, with username bob the line "bob , pw2 "
                // splits into "bob " and " pw2 " and is rejoined as "bob ,fresh", keeping the
                // untrimmed name and any fields after the second.
                if (userData.length >= 2 && enteredUsername.equals(userData[0].trim())) {
                    userData[1] = newPassword;
                    line = String.join(",", userData);
                    userFound = true;
                }
                // Every line, blank or not, is collected so the rewrite keeps all other lines in
                // their order.
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error reading user data.", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Returning here leaves the file untouched when no line matched.
        if (!userFound) {
            JOptionPane.showMessageDialog(this, "No account with that username.", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // FileWriter without the append flag truncates the file, so the full list collected above
        // is written back.
        try (PrintWriter writer = new PrintWriter(new FileWriter("userDatabase.txt"))) {
            for (String line : lines) {
                writer.println(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error saving user data.", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }

        JOptionPane.showMessageDialog(this, "Password reset!");
        window loginWindow = new window();
        loginWindow.setVisible(true);
        dispose();
    }

    private javax.swing.JPasswordField PASS;
    private javax.swing.JLabel Paslab;
    private javax.swing.JButton Reset;
    private javax.swing.JTextField USERNAME;
    private javax.swing.JLabel Uselab;
    private javax.swing.JLabel win;
}
