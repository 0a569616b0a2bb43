/*
 * Builds and runs the login screen of a Swing desktop app. initComponents places every widget at
 * fixed pixel positions, and the constructor then fills the username and password fields from
 * credentials.txt when that file can be read. Pressing Login checks the typed pair against
 * comma-separated lines of userDatabase.txt. On a match it rewrites or deletes credentials.txt
 * according to the remember box, opens a Sign window and disposes this frame. The Sign up and
 * Forgot Password controls likewise open another window and dispose this one, and the two text
 * files in the working directory are the only state kept between runs.
 */
package Login;

import ForgotPassword.f2;

import Realsignuppage.Signuppp;

import Signup.Sign;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

public class window extends javax.swing.JFrame {

    public window() {
        // This must come first because it creates USERNAME, PASS and remch; until it runs those
        // fields are null.
        initComponents();

        // The file holds the username on its first line and the password on its second, the layout
        // saveCredentials writes. The box is ticked whenever the file opens and both reads return
        // without error, so the file's presence alone marks the user as remembered; a missing file
        // throws FileNotFoundException, which the catch below absorbs.
        try (BufferedReader reader = new BufferedReader(new FileReader("credentials.txt"))) {
            USERNAME.setText(reader.readLine());
            PASS.setText(reader.readLine());
            remch.setSelected(true);
        } catch (IOException e) {
            // no saved credentials: the fields stay empty
        }
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        Checkbox = new javax.swing.JCheckBox();
        Aquasynclab = new javax.swing.JLabel();
        Aquasynclab2 = new javax.swing.JLabel();
        Aquasynclab3 = new javax.swing.JLabel();
        Aquasynclab4 = new javax.swing.JLabel();
        Aquasynclab5 = new javax.swing.JLabel();
        AQUASYNC = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        USERNAME = new javax.swing.JTextField();
        remch = new javax.swing.JCheckBox();
        Remember = new javax.swing.JLabel();
        PASS = new javax.swing.JPasswordField();
        Below = new javax.swing.JLabel();
        Forgot = new javax.swing.JButton();
        Paslab = new javax.swing.JLabel();
        Signup = new javax.swing.JButton();
        Uselab = new javax.swing.JLabel();
        Login1 = new javax.swing.JButton();
        Donthave = new javax.swing.JLabel();
        win = new javax.swing.JLabel();

        // Closing this frame from its title bar ends the JVM; the handlers that move to another
        // window call dispose instead, which does not trigger this close operation.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        setResizable(false);
        // AbsoluteLayout places each component at the x, y, width and height in its
        // AbsoluteConstraints; a width of -1, as Paslab uses, falls back to the component's
        // preferred width.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        Checkbox.setBackground(new java.awt.Color(255, 255, 255));
        Checkbox.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // Unticked, the box shows eye.png and ticked it shows the selected icon, so it acts as a
        // show/hide toggle for PASS rather than a visible checkbox.
        Checkbox.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/eye.png"))); // NOI18N
        Checkbox.setIconTextGap(1);
        Checkbox.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/5850231941582634765-24.png"))); // NOI18N
        // The mouse listener, not the action listener, changes the password echo, so the toggle
        // reacts to clicks while CheckboxActionPerformed stays empty.
        Checkbox.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                CheckboxMouseClicked(evt);
            }
        });
        Checkbox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                CheckboxActionPerformed(evt);
            }
        });
        getContentPane().add(Checkbox, new org.netbeans.lib.awtextra.AbsoluteConstraints(764, 383, 28, 22));

        Aquasynclab.setFont(new java.awt.Font("Malgun Gothic Semilight", 1, 18)); // NOI18N
        Aquasynclab.setForeground(new java.awt.Color(255, 255, 255));
        Aquasynclab.setText("AquaSync");
        getContentPane().add(Aquasynclab, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 350, 150, 40));

        Aquasynclab2.setFont(new java.awt.Font("Malgun Gothic Semilight", 0, 18)); // NOI18N
        Aquasynclab2.setForeground(new java.awt.Color(255, 255, 255));
        Aquasynclab2.setText("app   designed   to   help   you    track");
        getContentPane().add(Aquasynclab2, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 380, 350, 40));

        Aquasynclab3.setFont(new java.awt.Font("Malgun Gothic Semilight", 0, 18)); // NOI18N
        Aquasynclab3.setForeground(new java.awt.Color(255, 255, 255));
        Aquasynclab3.setText("water consumption, reduce water waste,");
        getContentPane().add(Aquasynclab3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 410, 330, 40));

        Aquasynclab4.setFont(new java.awt.Font("Malgun Gothic Semilight", 0, 18)); // NOI18N
        Aquasynclab4.setForeground(new java.awt.Color(255, 255, 255));
        Aquasynclab4.setText("and     promote    sustainable    habits.");
        getContentPane().add(Aquasynclab4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 440, 330, 40));

        Aquasynclab5.setFont(new java.awt.Font("Malgun Gothic Semilight", 0, 18)); // NOI18N
        Aquasynclab5.setForeground(new java.awt.Color(255, 255, 255));
        Aquasynclab5.setText("is a water usage monitoring");
        getContentPane().add(Aquasynclab5, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 350, 230, 40));

        AQUASYNC.setFont(new java.awt.Font("Cinzel SemiBold", 0, 40)); // NOI18N
        AQUASYNC.setForeground(new java.awt.Color(255, 255, 255));
        AQUASYNC.setText("AquaSync");
        getContentPane().add(AQUASYNC, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 110, 220, 50));

        getContentPane().add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 515, 340, 10));

        USERNAME.setFont(new java.awt.Font("Nostalgic Whispers", 0, 24)); // NOI18N
        USERNAME.setBorder(null);
        USERNAME.setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
        USERNAME.setOpaque(true);
        USERNAME.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                USERNAMEActionPerformed(evt);
            }
        });
        getContentPane().add(USERNAME, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 280, 290, 40));

        // remch is the small box beside the Remember me label; the constructor may tick it, and
        // Login1ActionPerformed reads it only after a successful match.
        remch.setBackground(new java.awt.Color(22, 93, 148));
        remch.setFont(new java.awt.Font("HARMONY", 0, 15)); // NOI18N
        remch.setForeground(new java.awt.Color(255, 255, 255));
        remch.setBorder(null);
        remch.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        getContentPane().add(remch, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 430, 15, 15));

        Remember.setFont(new java.awt.Font("Constantia", 0, 15)); // NOI18N
        Remember.setForeground(new java.awt.Color(255, 255, 255));
        Remember.setText("Remember me");
        getContentPane().add(Remember, new org.netbeans.lib.awtextra.AbsoluteConstraints(511, 430, 130, 20));

        PASS.setFont(new java.awt.Font("Nostalgic Whispers", 0, 24)); // NOI18N
        PASS.setBorder(null);
        PASS.setOpaque(true);
        PASS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                PASSActionPerformed(evt);
            }
        });
        getContentPane().add(PASS, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 380, 250, 30));

        Below.setFont(new java.awt.Font("Cinzel", 0, 18)); // NOI18N
        Below.setForeground(new java.awt.Color(255, 255, 255));
        Below.setText("Water. personalized.");
        getContentPane().add(Below, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 160, 220, 30));

        Forgot.setBackground(new java.awt.Color(42, 100, 145));
        Forgot.setFont(new java.awt.Font("Garamond", 0, 20)); // NOI18N
        Forgot.setForeground(new java.awt.Color(255, 255, 255));
        Forgot.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/Untitled design.png"))); // NOI18N
        Forgot.setText("Forgot Password?");
        Forgot.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(153, 255, 255), new java.awt.Color(204, 255, 255), new java.awt.Color(51, 255, 255), new java.awt.Color(102, 255, 255)));
        Forgot.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Forgot.setFocusPainted(false);
        Forgot.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        Forgot.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/input.png"))); // NOI18N
        // Opening the forgot-password window is wired to mouseClicked, while ForgotActionPerformed
        // is empty, so the hand-off runs on a mouse click.
        Forgot.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ForgotMouseClicked(evt);
            }
        });
        Forgot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ForgotActionPerformed(evt);
            }
        });
        getContentPane().add(Forgot, new org.netbeans.lib.awtextra.AbsoluteConstraints(563, 530, 160, 24));

        Paslab.setFont(new java.awt.Font("Sarasvati", 1, 18)); // NOI18N
        Paslab.setForeground(new java.awt.Color(255, 255, 255));
        Paslab.setText("Password");
        getContentPane().add(Paslab, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 340, -1, 30));

        Signup.setBackground(new java.awt.Color(0, 0, 204));
        Signup.setFont(new java.awt.Font("Garamond", 0, 13)); // NOI18N
        Signup.setForeground(new java.awt.Color(255, 255, 255));
        Signup.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/Untitled design.png"))); // NOI18N
        Signup.setText("Sign up");
        Signup.setBorder(null);
        Signup.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Signup.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        Signup.setOpaque(true);
        Signup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SignupActionPerformed(evt);
            }
        });
        getContentPane().add(Signup, new org.netbeans.lib.awtextra.AbsoluteConstraints(684, 573, 70, 20));

        Uselab.setFont(new java.awt.Font("Sarasvati", 1, 18)); // NOI18N
        Uselab.setForeground(new java.awt.Color(255, 255, 255));
        Uselab.setText("Username");
        getContentPane().add(Uselab, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 240, 90, 30));

        Login1.setBackground(new java.awt.Color(22, 93, 148));
        Login1.setFont(new java.awt.Font("Garamond", 0, 22)); // NOI18N
        Login1.setForeground(new java.awt.Color(255, 255, 255));
        Login1.setText("Login");
        Login1.setBorder(null);
        Login1.setBorderPainted(false);
        Login1.setContentAreaFilled(false);
        Login1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Login1.setFocusPainted(false);
        Login1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // The constraint below gives an explicit 190 by 43, and AbsoluteLayout uses those
        // dimensions, so this preferred size does not set the button's bounds.
        Login1.setPreferredSize(new java.awt.Dimension(1000, 3213));
        Login1.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/input.png"))); // NOI18N
        Login1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Login1ActionPerformed(evt);
            }
        });
        getContentPane().add(Login1, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 452, 190, 43));

        Donthave.setFont(new java.awt.Font("Garamond", 0, 17)); // NOI18N
        Donthave.setForeground(new java.awt.Color(255, 255, 255));
        Donthave.setText("Dont have account?");
        getContentPane().add(Donthave, new org.netbeans.lib.awtextra.AbsoluteConstraints(547, 573, 130, 20));

        // The background label is added last, giving it the highest index in the content pane, and
        // Swing paints higher indexes beneath lower ones; added first, it would cover the whole
        // form.
        win.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Login/Password (3) (1).png"))); // NOI18N
        win.setText("jLabel4");
        getContentPane().add(win, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 900, 700));

        // The 900 by 700 background is the largest extent in the layout, so pack sizes the frame
        // to it; setLocationRelativeTo(null) then centres the frame on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    private void USERNAMEActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void PASSActionPerformed(java.awt.event.ActionEvent evt) {
  
    }

    private void ForgotActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void SignupActionPerformed(java.awt.event.ActionEvent evt) {
       // The new window is made visible before this frame is disposed; nothing typed here is
       // passed to it.
       Signuppp signupWindow = new Signuppp();
        signupWindow.setVisible(true);
        dispose();  
    }

    private void Login1ActionPerformed(java.awt.event.ActionEvent evt) {
        // getPassword returns a char array. Wrapping it in a String and trimming means leading and
        // trailing spaces never count, so an entered " pw " matches a stored "pw", and a password
        // of only spaces counts as empty below.
        String enteredUsername = USERNAME.getText().trim();
        String enteredPassword = new String(PASS.getPassword()).trim();

        // The empty check runs before any file is opened, so a blank field shows this dialog even
        // when userDatabase.txt is missing.
        if (enteredUsername.isEmpty() || enteredPassword.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Please fill up empty fields!", "ERROR", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // A missing or unreadable userDatabase.txt throws here and ends in the catch at the
        // bottom, which shows the read error rather than the invalid-login message.
        try (BufferedReader reader = new BufferedReader(new FileReader("userDatabase.txt"))) {
            String line;
            boolean loginSuccessful = false;

            while ((line = reader.readLine()) != null) {
                // split drops trailing empty strings, so "user1," yields one element and is
                // skipped below, while "user1,pw,extra" yields three and only the first two are
                // used.
                String[] userData = line.split(",");
                // Skip blank or malformed lines
                if (userData.length < 2) {
                    continue;
                }
                // Stored fields are trimmed like the input, so the line "user1 , pw" matches input
                // user1 with password pw; equals makes both comparisons case-sensitive.
                String username = userData[0].trim();
                String password = userData[1].trim();

                if (enteredUsername.equals(username) && enteredPassword.equals(password)) {
                    loginSuccessful = true;
                    // The scan stops at the first matching line. If a username appears on several
                    // lines, any line whose password matches lets the user in.
                    break;
                }
            }

            if (loginSuccessful) {
                JOptionPane.showMessageDialog(this, "Login successful!");

                // Ticked, the file is rewritten with the pair just accepted; unticked, it is
                // deleted so the next start shows empty fields. delete returns false without
                // throwing when there is no file, and that result is ignored.
                if (remch.isSelected()) {
                    saveCredentials(enteredUsername, enteredPassword);
                } else {
                    new File("credentials.txt").delete();
                }

                // This window is built only after the credentials file has been updated, and this
                // frame is disposed last.
                Sign thirdWindow = new Sign();  
                thirdWindow.setVisible(true);
                this.dispose(); 
            } else {
                JOptionPane.showMessageDialog(this, "Invalid username or password.", "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error reading user data.", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Only called after a successful login, with the trimmed values that matched the database
     * line.
     */
    private void saveCredentials(String username, String password) {
        File credentials = new File("credentials.txt");
        // FileWriter creates or truncates credentials.txt when it opens, so the file exists by the
        // time setReadable runs. The first call removes read permission for everyone and the
        // second grants it back to the owner only; neither boolean result is checked, so the write
        // goes ahead either way.
        try (PrintWriter writer = new PrintWriter(new FileWriter(credentials))) {
            // only the owner may read the saved password; set before it is written
            credentials.setReadable(false, false);
            credentials.setReadable(true, true);
            // The two lines go out in the order the constructor reads them back. Only a failure to
            // open the file reaches the catch, because PrintWriter records println errors instead
            // of throwing them.
            writer.println(username);
            writer.println(password);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Error saving credentials.", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void CheckboxMouseClicked(java.awt.event.MouseEvent evt) {
        // mouseClicked fires after the press and release that toggled the box, so isSelected
        // already reports the new state. An echo char of 0 makes JPasswordField show the typed
        // characters as they are.
        if (Checkbox.isSelected()) {
            PASS.setEchoChar((char) 0);
        } else {
            // Unticked restores a masking character, so every typed character appears as the same
            // symbol again.
            PASS.setEchoChar((char) 8226);
        }
    }

    private void ForgotMouseClicked(java.awt.event.MouseEvent evt) {
   
        // Shown first and this frame disposed after, the same order as SignupActionPerformed; no
        // field values are handed over.
        f2 forgotWindow = new f2();
        forgotWindow.setVisible(true);  
        dispose();  
    }

    private void CheckboxActionPerformed(java.awt.event.ActionEvent evt) {

    }

    public static void main(String args[]) {

        try {
            // Looks up the Nimbus look and feel by name among those installed; if none matches,
            // the loop ends with no change and the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure to set the look and feel is only logged; main still goes on to open the
            // login window.
            java.util.logging.Logger.getLogger(window.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(window.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(window.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(window.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The frame is created and shown on the event dispatch thread, where Swing components are
        // meant to be built and touched.
        java.awt.EventQueue.invokeLater(() -> {
            new window().setVisible(true);
        });
    }

    /**
     * All of these fields are assigned in initComponents; the handlers and the constructor rely on
     * them being non-null, which holds once initComponents has run.
     */
    private javax.swing.JLabel AQUASYNC;
    private javax.swing.JLabel Aquasynclab;
    private javax.swing.JLabel Aquasynclab2;
    private javax.swing.JLabel Aquasynclab3;
    private javax.swing.JLabel Aquasynclab4;
    private javax.swing.JLabel Aquasynclab5;
    private javax.swing.JLabel Below;
    private javax.swing.JCheckBox Checkbox;
    private javax.swing.JLabel Donthave;
    private javax.swing.JButton Forgot;
    private javax.swing.JButton Login1;
    private javax.swing.JPasswordField PASS;
    private javax.swing.JLabel Paslab;
    private javax.swing.JLabel Remember;
    private javax.swing.JButton Signup;
    private javax.swing.JTextField USERNAME;
    private javax.swing.JLabel Uselab;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JCheckBox remch;
    private javax.swing.JLabel win;
}
