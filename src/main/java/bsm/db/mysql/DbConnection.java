/*
 * Holds one lazily created DbConnection per process; callers get it through getInstance and fetch
 * its Connection with getCon to hand to the DAO constructors.
 */
package bsm.db.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DbConnection {

    private Connection conn = null;
    private static DbConnection dbConn = null;
    static final String DB_URL = "jdbc:mysql://localhost:3306/dbselling";
    static final String DB_USER = "root";
    static final String DB_PASS = "";

    private DbConnection() {
        if (conn == null) {
            try {
                // The driver is loaded by name before DriverManager is asked; any failure is only
                // printed, leaving conn null, so getCon then returns null.
                Class.forName("com.mysql.jdbc.Driver").newInstance();
                conn = DriverManager.getConnection(DB_URL,DB_USER,DB_PASS);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static DbConnection getInstance() {
        if (dbConn == null) {
            dbConn = new DbConnection();
        }
        return dbConn;
    }

    public Connection getCon() throws SQLException {
        return conn;
    }
}
