/*
 * insert, update and delete each send one parameterized statement through execute, while load and
 * getAll read through query, which builds a JenisBarang from each row. Both helpers use the
 * constructor's connection and log any SQLException at SEVERE without rethrowing it. Callers
 * therefore see no error, only an unchanged table or a short or empty list.
 */
package bsm.pos.dao.mysql;

import bsm.pos.dao.interfc.JenisBarangDAOInterface;
import bsm.pos.model.JenisBarang;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads and writes tbjenisbarang; getAll(keyword) matches the keyword anywhere in the code or the name.
 */
public class JenisBarangDAOImpl implements JenisBarangDAOInterface {

    private Connection conn = null;

    public JenisBarangDAOImpl(Connection conn) {
        this.conn = conn;
    }

    public void insert(JenisBarang jenis) {
        execute("INSERT INTO tbjenisbarang(KodeJenisBarang,NamaJenisBarang) VALUES(?,?)",
                jenis.getKodeJenisBarang(), jenis.getNamaJenisBarang());
    }

    public void delete(String kode) {
        execute("DELETE FROM tbjenisbarang WHERE KodeJenisBarang=?", kode);
    }

    public void update(String kode, JenisBarang jenis) {
        // The new code and name are set on the row whose code is kode, the third value; if the
        // codes differ, the record moves to the new code.
        execute("UPDATE tbjenisbarang SET KodeJenisBarang=?,NamaJenisBarang=? WHERE KodeJenisBarang=?",
                jenis.getKodeJenisBarang(), jenis.getNamaJenisBarang(), kode);
    }

    public JenisBarang load(String kode) {
        List<JenisBarang> list = query("SELECT * FROM tbjenisbarang WHERE KodeJenisBarang=?", kode);
        // A missing code and a failed query both give null, since query returns an empty list in
        // either case.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<JenisBarang> getAll() {
        // With an empty keyword the pattern is %%, so every row with a non-null code or name is
        // listed.
        return getAll("");
    }

    public List<JenisBarang> getAll(String keyword) {
        // There is no LIMIT clause, so all matches come back, sorted by code; keyword "10" becomes
        // %10% and matches "A10" and "105".
        return query("SELECT * FROM tbjenisbarang WHERE KodeJenisBarang LIKE ? OR NamaJenisBarang LIKE ? ORDER BY KodeJenisBarang",
                "%" + keyword + "%", "%" + keyword + "%");
    }

    private void execute(String sql, Object... values) {
        try {
            PreparedStatement st = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                // JDBC parameter indexes start at one, so values[0] binds to the first ?.
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        } catch (SQLException ex) {
            Logger.getLogger(JenisBarangDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private List<JenisBarang> query(String sql, Object... values) {
        List<JenisBarang> list = new ArrayList<>();
        try {
            PreparedStatement st = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                list.add(new JenisBarang(rs.getString("KodeJenisBarang"), rs.getString("NamaJenisBarang")));
            }
        } catch (SQLException ex) {
            Logger.getLogger(JenisBarangDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return list;
    }
}
