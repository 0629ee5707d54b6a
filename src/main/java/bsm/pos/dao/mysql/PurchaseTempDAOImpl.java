/*
 * Manages the tbpurchase_temp table of product code, name, price and quantity rows over the
 * caller's Connection. delete empties the table, insert adds one row in its own transaction, and
 * getAll reads every row back into PurchaseTemp objects. Failures are logged: delete and insert
 * then return false, and getAll returns whatever it had read.
 */
package bsm.pos.dao.mysql;

import bsm.pos.dao.interfc.PurchaseTempDAOInterface;
import bsm.pos.model.PurchaseTemp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PurchaseTempDAOImpl implements PurchaseTempDAOInterface {

    private Connection conn = null;

    public PurchaseTempDAOImpl(Connection conn) {
        this.conn = conn;
    }

    /**
     * Removes every row with no WHERE clause and no autocommit change, so it runs under whatever
     * mode the connection is in; true is returned even when the table was already empty.
     */
    public boolean delete() {
        String sql = "DELETE FROM tbpurchase_temp";
        try {
            PreparedStatement st = conn.prepareStatement(sql);
            st.executeUpdate();
            return true;
        } catch (SQLException ex) {
            Logger.getLogger(PurchaseTempDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    public boolean insert(PurchaseTemp purchase) {
        String sql1 = "INSERT INTO tbpurchase_temp(code_product,name_product,price,quantity) VALUES(?,?,?,?)";
        try {
            // Autocommit is switched off around this single insert so that a failed write is
            // rolled back and the mode restored before false is returned.
            conn.setAutoCommit(false);
            PreparedStatement st1 = conn.prepareStatement(sql1);

            st1.setString(1, purchase.getCodeProduct());
            st1.setString(2, purchase.getNameProduct());
            st1.setDouble(3, purchase.getPrice());
            st1.setInt(4, purchase.getQuantity());

            st1.executeUpdate();
            conn.commit();
            conn.setAutoCommit(true);
            return true;
        } catch (SQLException ex) {
            try {
                conn.rollback();
                conn.setAutoCommit(true);
                Logger.getLogger(PurchaseTempDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex1) {
                Logger.getLogger(PurchaseTempDAOImpl.class.getName()).log(Level.SEVERE, null, ex1);
            }
        }
        return false;
    }

    public List<PurchaseTemp> getAll() {
        List<PurchaseTemp> list = new ArrayList<>();
        String sql1 = "SELECT * FROM tbpurchase_temp";

        try {
            // Autocommit is off only so that the read runs in one transaction; commit at the end
            // closes it.
            conn.setAutoCommit(false);
            PreparedStatement st1 = conn.prepareStatement(sql1);
            ResultSet rs1 = st1.executeQuery();
            while (rs1.next()) {
                PurchaseTemp purchaseTemp = new PurchaseTemp();
                // Columns are read by position from SELECT *, which requires the table's first
                // four columns to be code, name, price and quantity in that order.
                purchaseTemp.setCodeProduct(rs1.getString(1));
                purchaseTemp.setNameProduct(rs1.getString(2));
                purchaseTemp.setPrice(rs1.getDouble(3));
                purchaseTemp.setQuantity(rs1.getInt(4));
                list.add(purchaseTemp);
            }
            conn.commit();
            conn.setAutoCommit(true);
        } catch (SQLException ex) {
            Logger.getLogger(PurchaseTempDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return list;
    }
}
