/*
 * Sales order: lines wait in the sales scratch list until Save records them, lowering stock,
 * or Cancel drops them.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;
import bsm.pos.dao.interfc.PenjualanDAOInterface;
import bsm.pos.dao.interfc.ProductDAOInterface;
import bsm.pos.dao.interfc.SalesTempDAOInterface;
import bsm.pos.dao.interfc.CustomerDAOInterface;
import bsm.pos.dao.mysql.PenjualanDAOImpl;
import bsm.pos.dao.mysql.ProductDAOImpl;
import bsm.pos.dao.mysql.SalesTempDAOImpl;
import bsm.pos.dao.mysql.CustomerDAOImpl;
import bsm.pos.model.Penjualan;
import bsm.pos.model.PenjualanDetail;
import bsm.pos.model.Product;
import bsm.pos.model.SalesTemp;
import bsm.pos.model.Customer;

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
 * Pending sale lines are stored through salesTempDAO, not in the frame. Each Add, Save and Cancel
 * therefore ends with loadTable reading them back, and lines not cleared reappear when the frame
 * is opened again.
 */
public class PenjualanFrame extends JInternalFrame {

    private JButton btnAdd;
    private JButton btnCancel;
    private JButton btnSave;
    private JComboBox<String> cmbCustomer;
    private JPanel pnlButtons;
    private JPanel pnlInput;
    private JTable tblPenjualan;
    private JTextField txtJumlah;
    private JTextField txtKodeProduct;
    private PenjualanDAOInterface penjualanDAO;
    private ProductDAOInterface productDAO;
    private SalesTempDAOInterface salesTempDAO;
    /**
     * Filled once by the constructor and listed in the combo box in the same order, so
     * cmbCustomer's selected index picks the matching Customer here.
     */
    private List<Customer> customers;

    public PenjualanFrame() {
        try {
            // All four DAOs share this one connection.
            Connection conn = DbConnection.getInstance().getCon();
            penjualanDAO = new PenjualanDAOImpl(conn);
            productDAO = new ProductDAOImpl(conn);
            salesTempDAO = new SalesTempDAOImpl(conn);
            CustomerDAOInterface customerDAO = new CustomerDAOImpl(conn);
            customers = customerDAO.getAll();
        } catch (SQLException ex) {
            Logger.getLogger(PenjualanFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        initComponents();
        loadTable();
    }

    private void initComponents() {
        pnlInput = new JPanel();
        pnlButtons = new JPanel();
        cmbCustomer = new JComboBox<>();
        txtKodeProduct = new JTextField(10);
        txtJumlah = new JTextField(5);
        btnAdd = new JButton("Add");
        btnSave = new JButton("Save");
        btnCancel = new JButton("Cancel");
        tblPenjualan = new JTable(new DefaultTableModel(new Object[]{"Code", "Name", "Price", "Quantity"}, 0));

        setTitle("Sales Order");
        setClosable(true);
        setResizable(true);

        // Same order as the list, so the index mapping used at Save holds.
        for (Customer customer : customers) {
            cmbCustomer.addItem(customer.getKodeCustomer() + " - " + customer.getNamaCustomer());
        }
        pnlInput.add(new JLabel("Customer"));
        pnlInput.add(cmbCustomer);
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

        // The grid is for display; its lines are changed only by the buttons.
        tblPenjualan.setDefaultEditor(Object.class, null);
        getContentPane().add(pnlInput, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tblPenjualan), BorderLayout.CENTER);
        getContentPane().add(pnlButtons, BorderLayout.SOUTH);
        pack();
    }

    private void loadTable() {
        DefaultTableModel model = (DefaultTableModel) tblPenjualan.getModel();
        model.setRowCount(0);
        for (SalesTemp sales : salesTempDAO.getAll()) {
            model.addRow(new Object[]{sales.getCodeProduct(), sales.getNameProduct(), sales.getPrice(), sales.getQuantity()});
        }
    }

    private void btnAddActionPerformed(ActionEvent evt) {
        // A null product, which comes from an unknown code, stops the add below.
        Product product = productDAO.load(txtKodeProduct.getText());
        // Up to nine digits keeps the value at or below 999999999, within int range, so parseInt
        // never overflows. For example, "12" and "0" pass, while "-1", "1,5" and "1234567890"
        // fail.
        if (product == null || !txtJumlah.getText().matches("\\d{1,9}")) {
            JOptionPane.showMessageDialog(this, "Enter a known product code and a quantity.");
            return;
        }
        SalesTemp sales = new SalesTemp();
        sales.setCodeProduct(product.getKodeProduct());
        sales.setNameProduct(product.getNamaProduct());
        // The sale price is copied from HargaJual when the line is added.
        sales.setPrice(product.getHargaJual());
        sales.setQuantity(Integer.parseInt(txtJumlah.getText()));
        // A failed insert shows a message, and the grid reload still follows.
        if (!salesTempDAO.insert(sales)) {
            JOptionPane.showMessageDialog(this, "The line was not added.");
        }
        loadTable();
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
        List<SalesTemp> lines = salesTempDAO.getAll();
        // No customer selected gives -1, as when the customer list is empty; an empty scratch
        // table also blocks the save.
        if (cmbCustomer.getSelectedIndex() < 0 || lines.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Choose a customer and add at least one line.");
            return;
        }
        Penjualan jual = new Penjualan();
        // Relies on the combo box and customers being in the same order.
        jual.setCustomer(customers.get(cmbCustomer.getSelectedIndex()));
        for (SalesTemp sales : lines) {
            PenjualanDetail detail = new PenjualanDetail();
            // The detail gets the product as currently stored, reloaded by code, plus the
            // quantity; the scratch line's price is dropped.
            detail.setProduct(productDAO.load(sales.getCodeProduct()));
            detail.setJumlah(sales.getQuantity());
            jual.getPenjualan().add(detail);
        }
        // With a short-circuit ||, the scratch lines are deleted only once the sale is inserted,
        // so after a failed insert they are still there to save again.
        if (!penjualanDAO.insert(jual) || !salesTempDAO.delete()) {
            JOptionPane.showMessageDialog(this, "The sale was not saved, or its lines were not cleared.");
        }
        loadTable();
    }

    private void btnCancelActionPerformed(ActionEvent evt) {
        // Removes all scratch lines and records no sale; the returned boolean is not checked, and
        // the reload shows the result.
        salesTempDAO.delete();
        loadTable();
    }
}
