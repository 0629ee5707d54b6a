/*
 * Drives the Swing forms as a user would, by filling components looked up by field name through
 * field and clicking buttons, then checks the database with SQL counts. The master-data forms
 * share one save, update, reload and delete walk-through. The purchase and sale forms share one
 * order script, and the expected stock follows from the seeded amounts. The last tests cover
 * keyword search limits and rejected input.
 */
package bsm.pos.gui;

import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

import static bsm.pos.Fixture.clean;
import static bsm.pos.Fixture.expectMessage;
import static bsm.pos.Fixture.field;
import static bsm.pos.Fixture.number;
import static bsm.pos.Fixture.update;
import static org.junit.Assert.assertEquals;

public class FormTest {

    @Before
    public void setUp() throws Exception {
        clean();
        // Seeded stock is 10 for zt1, 5 for zt2 and 1 for zt3; "zt coffee" is a prefix of two
        // names, which the search test counts on.
        update("INSERT INTO tbproduct VALUES('zt1','zt tea',1000,10),('zt2','zt coffee',500,5),('zt3','zt coffee milk',700,1)");
    }

    /**
     * Sets the text directly, so no key events are fired; only listeners that read the field when
     * a button is clicked see the value.
     */
    private static void type(JInternalFrame form, String name, String text) throws Exception {
        ((JTextComponent) field(form, name)).setText(text);
    }

    /**
     * doClick runs the button's action listeners at once on the calling thread, so the database
     * can be queried right after it returns.
     */
    private static void click(JInternalFrame form, String name) throws Exception {
        ((AbstractButton) field(form, name)).doClick();
    }

    /**
     * Scans column 0 for an exact match with the code and returns -1 when no row has it.
     */
    private static int rowOf(JTable table, String kode) {
        for (int row = 0; row < table.getRowCount(); row++) {
            if (kode.equals(table.getValueAt(row, 0))) {
                return row;
            }
        }
        return -1;
    }

    /**
     * Saves, updates, reloads by clicking its row, and deletes a record whose code is ztx.
     */
    private static void editRecord(JInternalFrame form, String kind, String... more) throws Exception {
        // For kind "Supplier" this builds SELECT COUNT(*) FROM tbsupplier WHERE KodeSupplier=? AND
        // NamaSupplier LIKE ?, so table and column names must follow that pattern.
        String count = "SELECT COUNT(*) FROM tb" + kind.toLowerCase() + " WHERE Kode" + kind + "=? AND Nama" + kind + " LIKE ?";
        JTable table = field(form, "tbl" + kind);
        type(form, "txtKode", "ztx");
        type(form, "txtNama", "first");
        // The extra arguments are read as field-name and text pairs, so their count must be even.
        for (int i = 0; i < more.length; i += 2) {
            type(form, more[i], more[i + 1]);
        }
        click(form, "btnSave");
        assertEquals(1, number(count, "ztx", "first"));
        type(form, "txtNama", "second");
        click(form, "btnUpdate");
        assertEquals(1, number(count, "ztx", "second"));

        // Clearing both fields first means the name checked below can only have come from the row
        // click.
        type(form, "txtKode", "");
        type(form, "txtNama", "");
        int row = rowOf(table, "ztx");
        table.setRowSelectionInterval(row, row);
        // The click is placed one pixel below the top of the selected row; for example row 2 with
        // 16-pixel rows gives y = 33.
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 1, table.getRowHeight() * row + 1, 1, false));
        assertEquals("second", ((JTextComponent) field(form, "txtNama")).getText());
        click(form, "btnDelete");
        // LIKE with % matches any name, so a count of 0 shows no row with code ztx is left.
        assertEquals(0, number(count, "ztx", "%"));
        assertEquals(-1, rowOf(table, "ztx"));
    }

    @Test
    public void masterDataFormsSaveUpdateLoadAndDelete() throws Exception {
        // Each form gets the extra fields it needs beyond code and name, such as city, phone,
        // price and stock.
        editRecord(new SupplierFrame(), "Supplier", "txtKota", "bogor");
        editRecord(new CustomerFrame(), "Customer", "txtNoTelp", "0221");
        editRecord(new JenisBarangFrame(), "JenisBarang");
        editRecord(new ProductFrame(), "Product", "txtHarga", "1500", "txtJumlah", "7");
    }

    /**
     * Chooses the party with code zto, adds 3 of zt1 and 4 of zt2, and saves; then adds a line of
     * zt3 and cancels it.
     */
    private static void order(JInternalFrame form, String combo) throws Exception {
        ((JComboBox<?>) field(form, combo)).setSelectedItem("zto - zt party");
        // The two lines, 3 of zt1 and 4 of zt2, are added before saving; zt3 is only added after
        // the save and is then cancelled.
        for (String[] line : new String[][]{{"zt1", "3"}, {"zt2", "4"}}) {
            type(form, "txtKodeProduct", line[0]);
            type(form, "txtJumlah", line[1]);
            click(form, "btnAdd");
        }
        click(form, "btnSave");
        type(form, "txtKodeProduct", "zt3");
        click(form, "btnAdd");
        click(form, "btnCancel");
    }

    @Test
    public void purchaseOrderRaisesStock() throws Exception {
        update("INSERT INTO tbsupplier(KodeSupplier,NamaSupplier) VALUES('zto','zt party')");
        order(new PembelianFrame(), "cmbSupplier");
        // Stock rises by the amounts bought: 10 + 3 = 13 for zt1 and 5 + 4 = 9 for zt2.
        assertEquals(13, number("SELECT JumlahProduct FROM tbproduct WHERE KodeProduct='zt1'"));
        assertEquals(9, number("SELECT JumlahProduct FROM tbproduct WHERE KodeProduct='zt2'"));
        // The newest purchase for supplier zto must hold 3 + 4 = 7 units, so the cancelled zt3
        // line was not stored with it.
        assertEquals(7, number("SELECT SUM(jumlah) FROM tbpembelian_detail WHERE kode_pembelian=(SELECT MAX(id) FROM tbpembelian WHERE KodeSupplier='zto')"));
        assertEquals(0, number("SELECT COUNT(*) FROM tbpurchase_temp"));
    }

    @Test
    public void salesOrderLowersStock() throws Exception {
        update("INSERT INTO tbcustomer(KodeCustomer,NamaCustomer) VALUES('zto','zt party')");
        order(new PenjualanFrame(), "cmbCustomer");
        // Stock falls by the amounts sold: 10 - 3 = 7 for zt1 and 5 - 4 = 1 for zt2.
        assertEquals(7, number("SELECT JumlahProduct FROM tbproduct WHERE KodeProduct='zt1'"));
        assertEquals(1, number("SELECT JumlahProduct FROM tbproduct WHERE KodeProduct='zt2'"));
        assertEquals(7, number("SELECT SUM(jumlah) FROM tbpenjualan_detail WHERE kode_penjualan=(SELECT MAX(id) FROM tbpenjualan WHERE KodeCustomer='zto')"));
        assertEquals(0, number("SELECT COUNT(*) FROM tbsales_temp"));
    }

    @Test
    public void searchFindsByCodeAndNameUpToMaxRows() throws Exception {
        SearchProductFrame form = new SearchProductFrame();
        JTable table = field(form, "tblProduct");
        type(form, "txtKeyword", "zt1");
        click(form, "btnSearch");
        assertEquals(1, table.getRowCount());
        type(form, "txtKeyword", "zt coffee");
        click(form, "btnSearch");
        // "zt coffee" matches both "zt coffee" and "zt coffee milk", and the spinner value of 1
        // then caps the result at one row.
        assertEquals(2, table.getRowCount());
        ((JSpinner) field(form, "spnMax")).setValue(1);
        click(form, "btnSearch");
        assertEquals(1, table.getRowCount());
    }

    private static void clickExpectingMessage(JInternalFrame form, String name) throws Exception {
        AbstractButton button = field(form, name);
        // The click is passed as a method reference, so expectMessage decides when to run it.
        expectMessage(button::doClick);
    }

    @Test
    public void badInputShowsAMessageAndWritesNothing() throws Exception {
        SupplierFrame supplier = new SupplierFrame();
        // Only a name is given and no code, so the save is expected to be refused.
        type(supplier, "txtNama", "zt nameless");
        clickExpectingMessage(supplier, "btnSave");
        assertEquals(0, number("SELECT COUNT(*) FROM tbsupplier WHERE NamaSupplier='zt nameless'"));

        PembelianFrame pembelian = new PembelianFrame();
        long purchases = number("SELECT COUNT(*) FROM tbpembelian");
        // zt9 is not a seeded product, so adding it fails; the save that follows has no lines and
        // must add no purchase row.
        type(pembelian, "txtKodeProduct", "zt9");
        type(pembelian, "txtJumlah", "1");
        clickExpectingMessage(pembelian, "btnAdd");
        clickExpectingMessage(pembelian, "btnSave");
        assertEquals(purchases, number("SELECT COUNT(*) FROM tbpembelian"));
    }
}
