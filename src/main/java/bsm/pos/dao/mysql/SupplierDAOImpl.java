/*
 * Supplier rows are written with execute and read with query, each method handing over its SQL and
 * the values in the order of the ? marks. query copies the five text columns of each row into a
 * new Supplier. Both helpers run on the constructor's connection and log a SQLException at SEVERE
 * instead of throwing it. An insert, update or delete that fails returns normally, and a failed
 * read gives an empty or partial list.
 */
package bsm.pos.dao.mysql;

import bsm.pos.dao.interfc.SupplierDAOInterface;
import bsm.pos.model.Supplier;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads and writes tbsupplier; the listings match the keyword anywhere in the code or the name.
 */
public class SupplierDAOImpl implements SupplierDAOInterface {

    private Connection conn = null;

    public SupplierDAOImpl(Connection conn) {
        this.conn = conn;
    }

    public void insert(Supplier supplier) {
        execute("INSERT INTO tbsupplier(KodeSupplier,NamaSupplier,AlamatSupplier,KotaSupplier,NoTelpSupplier) VALUES(?,?,?,?,?)",
                supplier.getKodeSupplier(), supplier.getNamaSupplier(), supplier.getAlamatSupplier(),
                supplier.getKotaSupplier(), supplier.getNoTelpSupplier());
    }

    public void delete(String kode) {
        execute("DELETE FROM tbsupplier WHERE KodeSupplier=?", kode);
    }

    public void update(String kode, Supplier supplier) {
        // The code can change: KodeSupplier is set from the object, while the WHERE clause uses
        // kode, the sixth value.
        execute("UPDATE tbsupplier SET KodeSupplier=?,NamaSupplier=?,AlamatSupplier=?,KotaSupplier=?,NoTelpSupplier=? WHERE KodeSupplier=?",
                supplier.getKodeSupplier(), supplier.getNamaSupplier(), supplier.getAlamatSupplier(),
                supplier.getKotaSupplier(), supplier.getNoTelpSupplier(), kode);
    }

    public Supplier load(String kode) {
        List<Supplier> list = query("SELECT * FROM tbsupplier WHERE KodeSupplier=?", kode);
        // A missing code and a failed query look alike here, because both give null.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Supplier> getAll() {
        // The %% from the empty keyword matches every supplier with a non-null code or name,
        // ordered by code.
        return getAll("");
    }

    public List<Supplier> getAll(String keyword) {
        // Integer.MAX_VALUE is the cap, so the limited statement serves here too.
        return getAll(keyword, Integer.MAX_VALUE);
    }

    public List<Supplier> getAll(String keyword, int limit) {
        // Keyword "ja" yields %ja% for both placeholders and finds "S-ja1" by code or "Raja" by
        // name; a null keyword is searched as %null%.
        return query("SELECT * FROM tbsupplier WHERE KodeSupplier LIKE ? OR NamaSupplier LIKE ? ORDER BY KodeSupplier LIMIT ?",
                "%" + keyword + "%", "%" + keyword + "%", limit);
    }

    private void execute(String sql, Object... values) {
        try {
            PreparedStatement st = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        } catch (SQLException ex) {
            Logger.getLogger(SupplierDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private List<Supplier> query(String sql, Object... values) {
        List<Supplier> list = new ArrayList<>();
        try {
            PreparedStatement st = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                list.add(new Supplier(rs.getString("KodeSupplier"), rs.getString("NamaSupplier"), rs.getString("AlamatSupplier"),
                        rs.getString("KotaSupplier"), rs.getString("NoTelpSupplier")));
            }
        } catch (SQLException ex) {
            Logger.getLogger(SupplierDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return list;
    }
}
