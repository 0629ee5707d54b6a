/*
 * Product rows pass through two private helpers. execute binds the values and runs a write, and
 * query binds them and copies each row into a Product through its setters. Every public method
 * supplies its SQL and its values in placeholder order. A SQLException stops the helper, is logged
 * at SEVERE and goes no further, so callers get no error signal.
 */
package bsm.pos.dao.mysql;

import bsm.pos.dao.interfc.ProductDAOInterface;
import bsm.pos.model.Product;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads and writes tbproduct; the listings match the keyword anywhere in the code or the name.
 */
public class ProductDAOImpl implements ProductDAOInterface {

    private Connection conn = null;

    public ProductDAOImpl(Connection conn) {
        this.conn = conn;
    }

    public void insert(Product product) {
        execute("INSERT INTO tbproduct(KodeProduct,NamaProduct,HargaJual,JumlahProduct) VALUES(?,?,?,?)",
                product.getKodeProduct(), product.getNamaProduct(), product.getHargaJual(), product.getJumlahProduct());
    }

    public void delete(String kode) {
        execute("DELETE FROM tbproduct WHERE KodeProduct=?", kode);
    }

    public void update(String kode, Product product) {
        // Sets all four columns, the code included, on the row whose current code is kode, the
        // fifth value.
        execute("UPDATE tbproduct SET KodeProduct=?,NamaProduct=?,HargaJual=?,JumlahProduct=? WHERE KodeProduct=?",
                product.getKodeProduct(), product.getNamaProduct(), product.getHargaJual(), product.getJumlahProduct(), kode);
    }

    public Product load(String kode) {
        List<Product> list = query("SELECT * FROM tbproduct WHERE KodeProduct=?", kode);
        // Null for an unknown code or a failed query; otherwise the first matching row.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Product> getAll() {
        return getAll("");
    }

    public List<Product> getAll(String keyword) {
        // The cap of 2147483647, Integer.MAX_VALUE, keeps one statement for both the capped and
        // the uncapped listing.
        return getAll(keyword, Integer.MAX_VALUE);
    }

    public List<Product> getAll(String keyword, int limit) {
        // Keyword "kop" is bound as %kop% twice, once for code and once for name; the limit is the
        // third value.
        return query("SELECT * FROM tbproduct WHERE KodeProduct LIKE ? OR NamaProduct LIKE ? ORDER BY KodeProduct LIMIT ?",
                "%" + keyword + "%", "%" + keyword + "%", limit);
    }

    private void execute(String sql, Object... values) {
        try {
            PreparedStatement st = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                // Index i + 1 because JDBC counts parameters from one.
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        } catch (SQLException ex) {
            Logger.getLogger(ProductDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private List<Product> query(String sql, Object... values) {
        List<Product> list = new ArrayList<>();
        try {
            PreparedStatement st = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Product product = new Product();
                product.setKodeProduct(rs.getString("KodeProduct"));
                product.setNamaProduct(rs.getString("NamaProduct"));
                // For a SQL NULL, getDouble and getInt return 0, so a missing price or stock reads
                // as zero.
                product.setHargaJual(rs.getDouble("HargaJual"));
                product.setJumlahProduct(rs.getInt("JumlahProduct"));
                list.add(product);
            }
        } catch (SQLException ex) {
            Logger.getLogger(ProductDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return list;
    }
}
