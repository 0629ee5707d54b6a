/*
 * Writes Penjualan headers with their detail lines and reads them back over one Connection
 * supplied by the caller. insert writes the header, then for each detail line lowers the product's
 * stock and adds a detail row, committing everything together or rolling it all back. getAll walks
 * every header and resolves its customer and each detail's product through CustomerDAOImpl and
 * ProductDAOImpl on the same connection. Both methods turn autocommit off at the start and back on
 * before returning.
 */
package bsm.pos.dao.mysql;

import bsm.pos.dao.interfc.PenjualanDAOInterface;
import bsm.pos.model.Penjualan;
import bsm.pos.model.PenjualanDetail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PenjualanDAOImpl implements PenjualanDAOInterface {

    /**
     * Shared with the helper DAOs created in getAll; each method here switches its autocommit
     * mode.
     */
    private Connection conn = null;

    public PenjualanDAOImpl(Connection conn) {
        this.conn = conn;
    }
    
    public boolean insert(Penjualan jual) {   
        String sql1 = "INSERT INTO tbpenjualan(KodeCustomer) VALUES(?)";
        String sql2 = "INSERT INTO tbpenjualan_detail(KodeBarang,jumlah) VALUES(?,?)";
        String sql3 = "UPDATE tbproduct SET JumlahProduct=? WHERE KodeProduct=?";
        try {
            // Autocommit off groups the header, stock and detail writes so that the single commit
            // or rollback below covers all of them.
            conn.setAutoCommit(false);
            PreparedStatement st1 = conn.prepareStatement(sql1);
            PreparedStatement st2 = conn.prepareStatement(sql2);
            PreparedStatement st3 = conn.prepareStatement(sql3);
            
            st1.setString(1, jual.getCustomer().getKodeCustomer());
            st1.executeUpdate();

            for (PenjualanDetail pjDetail : jual.getPenjualan()) {
                // New stock is the in-memory product count minus the sold quantity: 10 in stock
                // and a detail of 3 writes 7, while selling 12 from 10 writes -2, since nothing
                // here bounds the result.
                st3.setInt(1, pjDetail.getProduct().getJumlahProduct()-pjDetail.getJumlah());
                st3.setString(2, pjDetail.getProduct().getKodeProduct());
                st3.executeUpdate();
                
                st2.setString(1, pjDetail.getProduct().getKodeProduct());
                st2.setInt(2, pjDetail.getJumlah());
                st2.executeUpdate();
            }
            conn.commit();
            conn.setAutoCommit(true);
            return true;
        } catch (SQLException ex) {
            try {
                conn.rollback();
                conn.setAutoCommit(true);
                Logger.getLogger(PembelianDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex1) {
                Logger.getLogger(PembelianDAOImpl.class.getName()).log(Level.SEVERE, null, ex1);
            }
        }
        return false;
    }

    public List<Penjualan> getAll() {
        List<Penjualan> list = new ArrayList<>();
        // Detail rows are matched to the header through kode_penjualan holding the header id.
        String sql1 = "SELECT id,tanggal,KodeCustomer FROM tbpenjualan";
        String sql2 = "SELECT KodeBarang,jumlah FROM tbpenjualan_detail WHERE kode_penjualan=?";
        try {
            // All header and detail reads, including the helper DAO lookups, run in one
            // transaction that the commit below ends.
            conn.setAutoCommit(false);
            PreparedStatement st1 = conn.prepareStatement(sql1);
            // st2 is prepared once and re-bound with each header id, so each header costs one
            // execution of it.
            PreparedStatement st2 = conn.prepareStatement(sql2);
            ResultSet rs1 = st1.executeQuery();
            while (rs1.next()) {
                Penjualan pj = new Penjualan();
                pj.setId(rs1.getLong(1));
                pj.setTanggal(rs1.getLong(2));
                // Each header costs one customer lookup plus one product lookup per detail row,
                // all through new DAO instances on this same connection.
                pj.setCustomer(new CustomerDAOImpl(conn).load(rs1.getString(3)));
                st2.setLong(1, pj.getId());
                ResultSet rs2 = st2.executeQuery();
                while (rs2.next()) {
                    PenjualanDetail pjDetail = new PenjualanDetail();
                    pjDetail.setProduct(new ProductDAOImpl(conn).load(rs2.getString(1)));
                    pjDetail.setJumlah(rs2.getInt(2));
                    pj.getPenjualan().add(pjDetail);
                }
                // rs2 is closed before st2 is re-executed for the next header id.
                rs2.close();
                list.add(pj);
            }
            conn.commit();
            conn.setAutoCommit(true);
        } catch (SQLException ex) {
            try {
                conn.rollback();
                conn.setAutoCommit(true);
                Logger.getLogger(PenjualanDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex1) {
                Logger.getLogger(PenjualanDAOImpl.class.getName()).log(Level.SEVERE, null, ex1);
            }
        }
        return list;
    }
}
