/*
 * Each public method builds one parameterized statement and passes it, with its values in
 * placeholder order, to execute for writes or to query for reads, and both helpers run on the
 * connection given to the constructor. query turns each result row into a Customer. A SQLException
 * is logged at SEVERE and not thrown. A failed write therefore returns quietly, and a failed read
 * returns the rows gathered so far, which is none if the statement never ran.
 */
package bsm.pos.dao.mysql;

import bsm.pos.dao.interfc.CustomerDAOInterface;
import bsm.pos.model.Customer;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads and writes tbcustomer; the listings match the keyword anywhere in the code or the name.
 */
public class CustomerDAOImpl implements CustomerDAOInterface {

    /**
     * Shared by all statements of this object; it is neither opened nor closed here.
     */
    private Connection conn = null;

    public CustomerDAOImpl(Connection conn) {
        this.conn = conn;
    }

    public void insert(Customer customer) {
        execute("INSERT INTO tbcustomer(KodeCustomer,NamaCustomer,AlamatCustomer,KotaCustomer,NoTelpCustomer) VALUES(?,?,?,?,?)",
                customer.getKodeCustomer(), customer.getNamaCustomer(), customer.getAlamatCustomer(),
                customer.getKotaCustomer(), customer.getNoTelpCustomer());
    }

    public void delete(String kode) {
        execute("DELETE FROM tbcustomer WHERE KodeCustomer=?", kode);
    }

    public void update(String kode, Customer customer) {
        // KodeCustomer is in the SET list, so a record can take a new code; the sixth value, kode,
        // picks the row by its current code.
        execute("UPDATE tbcustomer SET KodeCustomer=?,NamaCustomer=?,AlamatCustomer=?,KotaCustomer=?,NoTelpCustomer=? WHERE KodeCustomer=?",
                customer.getKodeCustomer(), customer.getNamaCustomer(), customer.getAlamatCustomer(),
                customer.getKotaCustomer(), customer.getNoTelpCustomer(), kode);
    }

    public Customer load(String kode) {
        List<Customer> list = query("SELECT * FROM tbcustomer WHERE KodeCustomer=?", kode);
        // Null when no row matches, and also after a failed query, which yields an empty list;
        // with several matches the first is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Customer> getAll() {
        // An empty keyword gives the pattern %%, which every non-null code or name matches.
        return getAll("");
    }

    public List<Customer> getAll(String keyword) {
        // Passing Integer.MAX_VALUE (2147483647) as the limit lets the uncapped listing reuse the
        // capped statement.
        return getAll(keyword, Integer.MAX_VALUE);
    }

    public List<Customer> getAll(String keyword, int limit) {
        // For keyword "ab" both placeholders get %ab%, which matches "xab1". A % or _ in the
        // keyword keeps its LIKE meaning, and a null keyword becomes the text %null%.
        return query("SELECT * FROM tbcustomer WHERE KodeCustomer LIKE ? OR NamaCustomer LIKE ? ORDER BY KodeCustomer LIMIT ?",
                "%" + keyword + "%", "%" + keyword + "%", limit);
    }

    /**
     * JDBC numbers placeholders from one, hence i + 1; values must match the ? marks in count and
     * order.
     */
    private void execute(String sql, Object... values) {
        try {
            PreparedStatement st = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        } catch (SQLException ex) {
            Logger.getLogger(CustomerDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private List<Customer> query(String sql, Object... values) {
        List<Customer> list = new ArrayList<>();
        try {
            PreparedStatement st = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                list.add(new Customer(rs.getString("KodeCustomer"), rs.getString("NamaCustomer"), rs.getString("AlamatCustomer"),
                        rs.getString("KotaCustomer"), rs.getString("NoTelpCustomer")));
            }
        } catch (SQLException ex) {
            Logger.getLogger(CustomerDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return list;
    }
}
