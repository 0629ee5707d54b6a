/*
 * Purchase order: lines wait in the purchase scratch list until Save records them, raising
 * stock, or Cancel drops them.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;
import bsm.pos.dao.interfc.PembelianDAOInterface;
import bsm.pos.dao.interfc.ProductDAOInterface;
import bsm.pos.dao.interfc.PurchaseTempDAOInterface;
import bsm.pos.dao.interfc.SupplierDAOInterface;
import bsm.pos.dao.mysql.PembelianDAOImpl;
import bsm.pos.dao.mysql.ProductDAOImpl;
import bsm.pos.dao.mysql.PurchaseTempDAOImpl;
import bsm.pos.dao.mysql.SupplierDAOImpl;
import bsm.pos.model.Pembelian;
import bsm.pos.model.PembelianDetail;
import bsm.pos.model.Product;
import bsm.pos.model.PurchaseTemp;
import bsm.pos.model.Supplier;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The order lines live in a scratch table reached through purchaseTempDAO rather than in a field.
 * loadTable therefore rereads them after every Add, Save and Cancel, and lines left there show up
 * again when a new frame opens.
 */
public class PembelianFrame extends JInternalFrame {

    private JButton btnAdd;
    private JButton btnCancel;
    private JButton btnSave;
    private JComboBox<String> cmbSupplier;
    private JPanel pnlButtons;
    private JPanel pnlInput;
    private JTable tblPembelian;
    private JTextField txtJumlah;
    private JTextField txtKodeProduct;
    private PembelianDAOInterface pembelianDAO;
    private ProductDAOInterface productDAO;
    private PurchaseTempDAOInterface purchaseTempDAO;
    /**
     * Read once in the constructor; the combo box lists it in the same order, so a selected index
     * is also an index into this list.
     */
    private List<Supplier> suppliers;

    public PembelianFrame() {
        try {
            // The one connection is passed to all four DAOs.
            Connection conn = DbConnection.getInstance().getCon();
            pembelianDAO = new PembelianDAOImpl(conn);
            productDAO = new ProductDAOImpl(conn);
            purchaseTempDAO = new PurchaseTempDAOImpl(conn);
            SupplierDAOInterface supplierDAO = new SupplierDAOImpl(conn);
            suppliers = supplierDAO.getAll();
        } catch (SQLException ex) {
            Logger.getLogger(PembelianFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        initComponents();
        loadTable();
    }

    private void initComponents() {
        pnlInput = new JPanel();
        pnlButtons = new JPanel();
        cmbSupplier = new JComboBox<>();
        txtKodeProduct = new JTextField(10);
        txtJumlah = new JTextField(5);
        btnAdd = new JButton("Add");
        btnSave = new JButton("Save");
        btnCancel = new JButton("Cancel");
        tblPembelian = new JTable(new DefaultTableModel(new Object[]{"Code", "Name", "Price", "Quantity"}, 0));

        setTitle("Purchase Order");
        setClosable(true);
        setResizable(true);

        // Items are added in list order, which keeps the index match that btnSave relies on.
        for (Supplier supplier : suppliers) {
            cmbSupplier.addItem(supplier.getKodeSupplier() + " - " + supplier.getNamaSupplier());
        }
        pnlInput.add(new JLabel("Supplier"));
        pnlInput.add(cmbSupplier);
        pnlInput.add(new JLabel("Product code"));
        pnlInput.add(txtKodeProduct);
        pnlInput.add(new JLabel("Quantity"));
        pnlInput.add(txtJumlah);
        btnAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnAddActionPerformed(evt);
            }
        });
        pnlInput.add(btnAdd);

        btnSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        pnlButtons.add(btnSave);
        btnCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        pnlButtons.add(btnCancel);

        // Cells are read-only; lines change only through Add, Save and Cancel.
        tblPembelian.setDefaultEditor(Object.class, null);
        getContentPane().add(pnlInput, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tblPembelian), BorderLayout.CENTER);
        getContentPane().add(pnlButtons, BorderLayout.SOUTH);
        pack();
    }

    private void loadTable() {
        DefaultTableModel model = (DefaultTableModel) tblPembelian.getModel();
        model.setRowCount(0);
        for (PurchaseTemp purchase : purchaseTempDAO.getAll()) {
            model.addRow(new Object[]{purchase.getCodeProduct(), purchase.getNameProduct(), purchase.getPrice(), purchase.getQuantity()});
        }
    }

    private void btnAddActionPerformed(ActionEvent evt) {
        // load returns null for an unknown code, which the check below refuses.
        Product product = productDAO.load(txtKodeProduct.getText());
        // The quantity must be 1 to 9 digits, so at most 999999999, which fits an int and keeps
        // the parseInt below from overflowing. "0" and "007" pass, while "-5", "2.5" and
        // "1000000000" are refused.
        if (product == null || !txtJumlah.getText().matches("\\d{1,9}")) {
            JOptionPane.showMessageDialog(this, "Enter a known product code and a quantity.");
            return;
        }
        PurchaseTemp purchase = new PurchaseTemp();
        purchase.setCodeProduct(product.getKodeProduct());
        purchase.setNameProduct(product.getNamaProduct());
        // The line keeps the product's HargaJual as read at the moment of adding.
        purchase.setPrice(product.getHargaJual());
        purchase.setQuantity(Integer.parseInt(txtJumlah.getText()));
        // On false only a message appears; the grid is reloaded either way.
        if (!purchaseTempDAO.insert(purchase)) {
            JOptionPane.showMessageDialog(this, "The line was not added.");
        }
        loadTable();
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
        // The lines come from the scratch table, not from the grid.
        List<PurchaseTemp> lines = purchaseTempDAO.getAll();
        // Index -1 means nothing is selected, which happens when there are no suppliers.
        if (cmbSupplier.getSelectedIndex() < 0 || lines.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Choose a supplier and add at least one line.");
            return;
        }
        Pembelian beli = new Pembelian();
        beli.setSupplier(suppliers.get(cmbSupplier.getSelectedIndex()));
        for (PurchaseTemp purchase : lines) {
            PembelianDetail detail = new PembelianDetail();
            // Each detail holds the product reloaded by code and the quantity; the price kept in
            // the scratch line is not passed on.
            detail.setProduct(productDAO.load(purchase.getCodeProduct()));
            detail.setJumlah(purchase.getQuantity());
            beli.getPembelianDetail().add(detail);
        }
        // || stops at the first false: the scratch lines are cleared only after the purchase was
        // inserted, so a failed insert keeps them for another Save.
        if (!pembelianDAO.insert(beli) || !purchaseTempDAO.delete()) {
            JOptionPane.showMessageDialog(this, "The purchase was not saved, or its lines were not cleared.");
        }
        loadTable();
    }

    private void btnCancelActionPerformed(ActionEvent evt) {
        // Empties the scratch table without writing a purchase; the boolean result is ignored, and
        // the reload shows what remains.
        purchaseTempDAO.delete();
        loadTable();
    }
}
