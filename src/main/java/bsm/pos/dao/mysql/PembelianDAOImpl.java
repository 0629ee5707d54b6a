/*
 * Writes Pembelian headers with their detail lines and reads them back over one Connection
 * supplied by the caller. insert writes the header, then for each detail line sets the product's
 * new stock and adds a detail row, committing everything together or rolling it all back. getAll
 * walks every header and resolves its supplier and each detail's product through SupplierDAOImpl
 * and ProductDAOImpl on the same connection. Both methods turn autocommit off at the start and
 * back on before returning.
 */
package bsm.pos.dao.mysql;

import bsm.pos.dao.interfc.PembelianDAOInterface;
import bsm.pos.model.Pembelian;
import bsm.pos.model.PembelianDetail;
import bsm.pos.model.PurchaseTemp;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PembelianDAOImpl implements PembelianDAOInterface {

    /**
     * Shared with the helper DAOs created in getAll; each method here switches its autocommit
     * mode.
     */
    private Connection conn = null;

    public PembelianDAOImpl(Connection conn) {
        this.conn = conn;
    }
    
    public boolean insert(Pembelian beli) {   
        String sql1 = "INSERT INTO tbpembelian(KodeSupplier) VALUES(?)";
        String sql2 = "INSERT INTO tbpembelian_detail(KodeBarang,jumlah) VALUES(?,?)";
        String sql3 = "UPDATE tbproduct SET JumlahProduct=? WHERE KodeProduct=?";
        try {
            // Autocommit off groups the header, stock and detail writes so that the single commit
            // or rollback below covers all of them.
            conn.setAutoCommit(false);
            PreparedStatement st1 = conn.prepareStatement(sql1);
            PreparedStatement st2 = conn.prepareStatement(sql2);
            PreparedStatement st3 = conn.prepareStatement(sql3);
            
            st1.setString(1, beli.getSupplier().getKodeSupplier());
            st1.executeUpdate();

            for (PembelianDetail pbDetail : beli.getPembelianDetail()) {
                // New stock is the in-memory product count plus the purchased quantity, not a
                // value re-read from the table: a product loaded with 10 in stock and a detail of
                // 5 writes 15.
                st3.setInt(1, pbDetail.getProduct().getJumlahProduct()+pbDetail.getJumlah());
                st3.setString(2, pbDetail.getProduct().getKodeProduct());
                st3.executeUpdate();
                
                st2.setString(1, pbDetail.getProduct().getKodeProduct());
                st2.setInt(2, pbDetail.getJumlah());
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

    public List<Pembelian> getAll() {
        List<Pembelian> list = new ArrayList<>();
        String sql1 = "SELECT id,tanggal,KodeSupplier FROM tbpembelian";
        String sql2 = "SELECT KodeBarang,jumlah FROM tbpembelian_detail WHERE kode_pembelian=?";
        try {
            conn.setAutoCommit(false);
            PreparedStatement st1 = conn.prepareStatement(sql1);
            // st2 is prepared once and re-bound with each header id, so each header costs one
            // execution of it.
            PreparedStatement st2 = conn.prepareStatement(sql2);
            ResultSet rs1 = st1.executeQuery();
            while (rs1.next()) {
                Pembelian po = new Pembelian();
                po.setId(rs1.getLong(1));
                po.setTanggal(rs1.getLong(2));
                // Each header costs one supplier lookup plus one product lookup per detail row,
                // all through new DAO instances on this same connection.
                po.setSupplier(new SupplierDAOImpl(conn).load(rs1.getString(3)));
                st2.setLong(1, po.getId());
                ResultSet rs2 = st2.executeQuery();
                while (rs2.next()) {
                    // Detail rows are held as PurchaseTemp objects carrying only product and
                    // quantity, appended to the header's getPembelian list.
                    PurchaseTemp pbDetail = new PurchaseTemp();
                    pbDetail.setProduct(new ProductDAOImpl(conn).load(rs2.getString(1)));
                    pbDetail.setQuantity(rs2.getInt(2));
                    po.getPembelian().add(pbDetail);
                }
                // rs2 is closed before st2 is re-executed for the next header id.
                rs2.close();
                list.add(po);
            }
            conn.commit();
            conn.setAutoCommit(true);
        } catch (SQLException ex) {
            try {
                conn.rollback();
                conn.setAutoCommit(true);
                Logger.getLogger(PembelianDAOImpl.class.getName()).log(Level.SEVERE, null, ex);
            } catch (SQLException ex1) {
                Logger.getLogger(PembelianDAOImpl.class.getName()).log(Level.SEVERE, null, ex1);
            }
        }
        return list;
    }
}
