/*
 * Exercises the login, sign-up and reset frames end to end: frames are built on the Swing event
 * thread, private fields are filled through reflection, buttons are pressed and the message dialog
 * each shows is read back. Each test starts without userDatabase.txt or credentials.txt and ends
 * by disposing all windows. submit presses a button off the test thread, polls for the modal
 * dialog, closes it and returns its text, so tests can then check the files and windows left
 * behind.
 */
package Login;

import static org.junit.jupiter.api.Assertions.*;

import ForgotPassword.f2;
import Realsignuppage.Signuppp;
import Signup.Sign;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the windows as a user would; runs with target/ as working folder. */
class windowTest {

    private static final Path USERS = Path.of("userDatabase.txt");
    private static final Path CREDENTIALS = Path.of("credentials.txt");

    @BeforeEach
    void noDataFiles() throws Exception {
        Files.deleteIfExists(USERS);
        Files.deleteIfExists(CREDENTIALS);
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Disposal runs on the event thread, and clearing every window keeps showing() from
        // finding a frame left by an earlier test.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    void mainShowsTheLoginWindow() throws Exception {
        window.main(new String[0]);
        // An empty task waits until the frame creation queued by main has run.
        SwingUtilities.invokeAndWait(() -> { });
        showing(window.class);
    }

    @Test
    void eachAccountLogsInAndOpensSign() throws Exception {
        // The blank line and the spaces around bob's fields check that login skips empty lines and
        // trims each field.
        Files.writeString(USERS, "alice,secret1\n\n bob , pw2 \n");
        for (String[] account : new String[][] {{"alice", "secret1"}, {"bob", "pw2"}}) {
            window login = onEdt(window::new);
            assertEquals("Login successful!", submit(login, account[0], account[1], "Login1"));
            assertFalse(login.isDisplayable());
            showing(Sign.class);
        }
    }

    @Test
    void loginShowsEachError() throws Exception {
        window login = onEdt(window::new);
        // The file does not exist yet, so the first attempt must report a read error; the
        // whitespace-only password later counts as empty, and the frame is still open at the end.
        assertEquals("Error reading user data.", submit(login, "alice", "secret1", "Login1"));
        Files.writeString(USERS, "alice,secret1\n");
        assertEquals("Invalid username or password.", submit(login, "alice", "wrong", "Login1"));
        assertEquals("Please fill up empty fields!", submit(login, "alice", " ", "Login1"));
        assertTrue(login.isDisplayable());
    }

    @Test
    void eyeBoxShowsThenHidesThePassword() throws Exception {
        window login = onEdt(window::new);
        JCheckBox eye = field(login, "Checkbox");
        JPasswordField pass = field(login, "PASS");
        SwingUtilities.invokeAndWait(() -> click(eye));
        // An echo character of 0 means the password field shows its text.
        assertEquals(0, pass.getEchoChar());
        SwingUtilities.invokeAndWait(() -> click(eye));
        assertNotEquals(0, pass.getEchoChar());
    }

    @Test
    void rememberMeFillsTheNextLoginWindow() throws Exception {
        Files.writeString(USERS, "alice,secret1\n");
        window login = onEdt(window::new);
        ((JCheckBox) field(login, "remch")).setSelected(true);
        submit(login, "alice", "secret1", "Login1");
        assertEquals(List.of("alice", "secret1"), Files.readAllLines(CREDENTIALS));
        // Needs a POSIX file system, where reading the permissions is supported.
        assertFalse(Files.getPosixFilePermissions(CREDENTIALS).contains(PosixFilePermission.OTHERS_READ));

        window next = onEdt(window::new);
        assertEquals("alice", ((JTextField) field(next, "USERNAME")).getText());
        assertEquals("secret1", new String(((JPasswordField) field(next, "PASS")).getPassword()));
        assertTrue(((JCheckBox) field(next, "remch")).isSelected());

        ((JCheckBox) field(next, "remch")).setSelected(false);
        submit(next, "alice", "secret1", "Login1");
        assertFalse(Files.exists(CREDENTIALS));
        assertEquals("", ((JTextField) field(onEdt(window::new), "USERNAME")).getText());
    }

    @Test
    void signUpAddsAccountsThatLogIn() throws Exception {
        window login = onEdt(window::new);
        SwingUtilities.invokeAndWait(() -> ((JButton) field(login, "Signup")).doClick());
        Signuppp signup = showing(Signuppp.class);
        assertEquals("Please fill up empty fields!", submit(signup, "", "pw", "Signup"));
        // A rejected sign-up must not create the account file.
        assertFalse(Files.exists(USERS));

        assertEquals("Account created!", submit(signup, "alice", "secret1", "Signup"));
        // Each successful sign-up returns to a login window, whose Signup button opens a fresh
        // sign-up frame.
        SwingUtilities.invokeAndWait(() -> ((JButton) field(showing(window.class), "Signup")).doClick());
        assertEquals("Account created!", submit(showing(Signuppp.class), "bob", "pw2", "Signup"));

        assertEquals("Login successful!", submit(showing(window.class), "alice", "secret1", "Login1"));
        assertEquals("Login successful!", submit(onEdt(window::new), "bob", "pw2", "Login1"));
    }

    @Test
    void forgotPasswordResetsOneAccount() throws Exception {
        Files.writeString(USERS, "alice,secret1\nbob,pw2\n");
        window login = onEdt(window::new);
        SwingUtilities.invokeAndWait(() -> click(field(login, "Forgot")));
        f2 reset = showing(f2.class);
        // An unknown name must leave the file exactly as written.
        assertEquals("No account with that username.", submit(reset, "carol", "x", "Reset"));
        assertEquals("alice,secret1\nbob,pw2\n", Files.readString(USERS));

        assertEquals("Password reset!", submit(reset, "alice", "fresh", "Reset"));
        assertEquals("Login successful!", submit(showing(window.class), "alice", "fresh", "Login1"));
        assertEquals("Invalid username or password.", submit(onEdt(window::new), "alice", "secret1", "Login1"));
        assertEquals("Login successful!", submit(onEdt(window::new), "bob", "pw2", "Login1"));
    }

    /** Fills USERNAME and PASS, presses the button, and returns the message it shows after closing it. */
    private static String submit(Window w, String username, String password, String button) throws Exception {
        // The press is queued on the event thread but not awaited here, because doClick stays
        // inside the modal dialog until it is closed; PASS is cast to JTextField, which
        // JPasswordField extends.
        FutureTask<Void> press = new FutureTask<>(() -> {
            ((JTextField) field(w, "USERNAME")).setText(username);
            ((JTextField) field(w, "PASS")).setText(password);
            ((JButton) field(w, button)).doClick();
        }, null);
        SwingUtilities.invokeLater(press);
        // Polls up to 100 times at 50 ms, about five seconds, for a showing dialog; its option
        // pane is the content pane's first child, and setting its value closes the dialog so the
        // handler can finish before the message is returned.
        for (int tries = 0; tries < 100; tries++) {
            for (Window shown : Window.getWindows()) {
                if (shown instanceof JDialog && shown.isShowing()) {
                    JOptionPane pane = (JOptionPane) ((JDialog) shown).getContentPane().getComponent(0);
                    SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
                    press.get(5, TimeUnit.SECONDS);
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message was shown");
    }

    /** A left click as the mouse sends it: pressed, released, clicked. */
    private static void click(Component c) {
        // Events are dispatched synchronously in the order a real click produces, at point 5,5
        // with one left-button click, so listeners on any of the three mouse events fire.
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
            c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        }
    }

    /**
     * Returns the first showing window of the given type and fails the test when none is showing.
     */
    private static <T extends Window> T showing(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not showing");
    }

    /**
     * Runs the task on the event thread and waits up to five seconds for its result.
     */
    private static <T> T onEdt(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<>(task);
        SwingUtilities.invokeLater(future);
        return future.get(5, TimeUnit.SECONDS);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so the name must match a
            // field declared there exactly; reflection failures fail the test.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
