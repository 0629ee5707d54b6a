/*
 * Test helpers around the program's database and dialogs: update writes through the shared
 * DbConnection, number reads one value through a separate connection, clean deletes the test rows
 * and empties both scratch tables, field reads a private field by reflection, and expectMessage
 * dismisses a dialog so that a blocking action can return.
 */
package bsm.pos;

import bsm.db.mysql.DbConnection;

import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JDialog;

import static org.junit.Assert.assertTrue;

/**
 * Test helpers. Test rows have codes that start with zt.
 */
public class Fixture {

    /**
     * Writes through the program's connection.
     */
    public static void update(String sql, Object... values) throws SQLException {
        PreparedStatement st = DbConnection.getInstance().getCon().prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            // JDBC parameters are numbered from 1, so values[0] fills the first placeholder.
            st.setObject(i + 1, values[i]);
        }
        st.executeUpdate();
    }

    /**
     * Reads a number through a second connection, which sees only what the program committed.
     */
    public static long number(String sql, Object... values) throws SQLException {
        try (Connection other = DriverManager.getConnection("jdbc:mysql://localhost:3306/dbselling", "root", "")) {
            PreparedStatement st = other.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            rs.next();
            // Only the first column of the first row is returned.
            return rs.getLong(1);
        }
    }

    public static void clean() throws SQLException {
        for (String kind : new String[]{"Supplier", "Customer", "JenisBarang", "Product"}) {
            // For Supplier this runs DELETE FROM tbsupplier WHERE KodeSupplier LIKE 'zt%', which
            // removes the rows whose code starts with zt.
            update("DELETE FROM tb" + kind.toLowerCase() + " WHERE Kode" + kind + " LIKE 'zt%'");
        }
        update("DELETE FROM tbpurchase_temp");
        update("DELETE FROM tbsales_temp");
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object form, String name) throws Exception {
        // getDeclaredField finds only fields declared by the form's own class, not inherited ones.
        Field field = form.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(form);
    }

    /**
     * Runs the action, which must show a message, and closes the message so that the action ends.
     */
    public static void expectMessage(Runnable action) throws InterruptedException {
        Thread closer = new Thread(() -> {
            // Polls every 20 ms for a showing dialog and disposes the first one found, which lets
            // a blocking showMessageDialog return.
            while (true) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        window.dispose();
                        return;
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        closer.start();
        action.run();
        // Waits at most five seconds; a closer still alive by then never found a dialog.
        closer.join(5000);
        boolean shown = !closer.isAlive();
        // Interrupting breaks the sleep, so a closer that found nothing ends instead of polling
        // forever.
        closer.interrupt();
        assertTrue("no message was shown", shown);
    }
}
