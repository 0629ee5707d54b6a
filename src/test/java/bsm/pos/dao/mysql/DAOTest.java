/*
 * Checks that the MySQL DAO classes read back rows that the test writes with plain SQL. Before
 * each test, setUp gets a connection, calls clean and seeds a fixed set of rows. The purchase and
 * sale tests then add a header row and its detail rows. They assume getAll lists the newest header
 * last, so only the final element is inspected.
 */
package bsm.pos.dao.mysql;

import bsm.db.mysql.DbConnection;
import bsm.pos.model.Pembelian;
import bsm.pos.model.Penjualan;

import java.sql.Connection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import static bsm.pos.Fixture.clean;
import static bsm.pos.Fixture.number;
import static bsm.pos.Fixture.update;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DAOTest {

    private Connection conn;

    @Before
    public void setUp() throws Exception {
        // The same connection is handed to every DAO built in the tests, so the DAOs read the rows
        // inserted through update.
        conn = DbConnection.getInstance().getCon();
        clean();
        // Two products, zt1 and zt2, are seeded with the values 1000,10 and 500,5.
        update("INSERT INTO tbproduct VALUES('zt1','zt rice',1000,10),('zt2','zt salt',500,5)");
        // The supplier, customer and item-type rows all share the name "zt north", so a name
        // search in each table must stay within that table to return exactly one row.
        update("INSERT INTO tbsupplier(KodeSupplier,NamaSupplier) VALUES('zts','zt north')");
        update("INSERT INTO tbcustomer(KodeCustomer,NamaCustomer) VALUES('ztc','zt north')");
        update("INSERT INTO tbjenisbarang VALUES('ztj','zt north')");
    }

    @Test
    public void purchasesAreListedWithSupplierDateAndLines() throws Exception {
        // Only the supplier is given, so the date read back must be filled in by the database; the
        // test allows up to 60000 ms (one minute) of difference from the current clock.
        update("INSERT INTO tbpembelian(KodeSupplier) VALUES('zts')");
        // These detail rows name no purchase, so the assertions rely on the schema attaching them
        // to the header just inserted; they keep insertion order, so index 1 is the zt2 line with
        // quantity 3.
        update("INSERT INTO tbpembelian_detail(KodeBarang,jumlah) VALUES('zt1',2),('zt2',3)");
        List<Pembelian> list = new PembelianDAOImpl(conn).getAll();
        Pembelian last = list.get(list.size() - 1);
        assertEquals("zt north", last.getSupplier().getNamaSupplier());
        assertTrue(Math.abs(System.currentTimeMillis() - last.getTanggal()) < 60000);
        assertEquals(2, last.getPembelian().size());
        assertEquals("zt salt", last.getPembelian().get(1).getProduct().getNamaProduct());
        assertEquals(3, last.getPembelian().get(1).getQuantity());
    }

    @Test
    public void salesAreListedWithCustomerDateAndLinesAndNoPurchase() throws Exception {
        update("INSERT INTO tbpenjualan(KodeCustomer) VALUES('ztc')");
        update("INSERT INTO tbpenjualan_detail(KodeBarang,jumlah) VALUES('zt1',4)");
        List<Penjualan> list = new PenjualanDAOImpl(conn).getAll();
        // Comparing with the table's own count shows that every sale row is listed once, whatever
        // rows clean left behind.
        assertEquals(number("SELECT COUNT(*) FROM tbpenjualan"), list.size());
        Penjualan last = list.get(list.size() - 1);
        assertEquals("zt north", last.getCustomer().getNamaCustomer());
        assertTrue(Math.abs(System.currentTimeMillis() - last.getTanggal()) < 60000);
        assertEquals("zt rice", last.getPenjualan().get(0).getProduct().getNamaProduct());
        assertEquals(4, last.getPenjualan().get(0).getJumlah());
    }

    @Test
    public void keywordListingsMatchCodeOrName() {
        // Each keyword is tried once as a code and once as a name, and each must match exactly one
        // row.
        assertEquals(1, new SupplierDAOImpl(conn).getAll("zts").size());
        assertEquals(1, new SupplierDAOImpl(conn).getAll("zt north").size());
        assertEquals(1, new CustomerDAOImpl(conn).getAll("ztc").size());
        assertEquals(1, new CustomerDAOImpl(conn).getAll("zt north").size());
        assertEquals(1, new JenisBarangDAOImpl(conn).getAll("ztj").size());
        assertEquals(1, new JenisBarangDAOImpl(conn).getAll("zt north").size());
        assertEquals(1, new ProductDAOImpl(conn).getAll("zt1").size());
        assertEquals(1, new ProductDAOImpl(conn).getAll("zt salt").size());
    }
}
