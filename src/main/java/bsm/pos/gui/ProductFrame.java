/*
 * Product master data: Save, Update and Delete write the fields; a click on a row loads it.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;
import bsm.pos.dao.interfc.ProductDAOInterface;
import bsm.pos.dao.mysql.ProductDAOImpl;
import bsm.pos.model.Product;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class ProductFrame extends JInternalFrame {

    private JButton btnDelete;
    private JButton btnSave;
    private JButton btnUpdate;
    private JPanel pnlButtons;
    private JPanel pnlFields;
    private JTable tblProduct;
    private JTextField txtHarga;
    private JTextField txtKode;
    private JTextField txtJumlah;
    private JTextField txtNama;
    /**
     * Created once in the constructor and shared by the table load and by every button and click
     * handler.
     */
    private ProductDAOInterface productDAO;

    public ProductFrame() {
        try {
            // Takes its connection from the program-wide DbConnection instance; a SQLException is
            // logged and construction carries on.
            productDAO = new ProductDAOImpl(DbConnection.getInstance().getCon());
        } catch (SQLException ex) {
            Logger.getLogger(ProductFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        initComponents();
        // Runs after initComponents because it fills the model of tblProduct, which initComponents
        // creates.
        loadTable();
    }

    private void initComponents() {
        // Zero rows with two columns lets the grid grow one row per label and field pair, in the
        // order they are added below.
        pnlFields = new JPanel(new GridLayout(0, 2));
        pnlButtons = new JPanel();
        // GridLayout sizes every cell to the largest preferred size, so the 20 columns of this
        // field set the width of all four fields.
        txtKode = new JTextField(20);
        txtNama = new JTextField();
        txtHarga = new JTextField();
        txtJumlah = new JTextField();
        btnSave = new JButton("Save");
        btnUpdate = new JButton("Update");
        btnDelete = new JButton("Delete");
        // The column order Code, Name, Price, Stock must match the array built in loadTable, and
        // the click handler reads the code from column 0.
        tblProduct = new JTable(new DefaultTableModel(new Object[]{"Code", "Name", "Price", "Stock"}, 0));

        setTitle("Product");
        setClosable(true);
        setResizable(true);

        pnlFields.add(new JLabel("Code"));
        pnlFields.add(txtKode);
        pnlFields.add(new JLabel("Name"));
        pnlFields.add(txtNama);
        pnlFields.add(new JLabel("Price"));
        pnlFields.add(txtHarga);
        pnlFields.add(new JLabel("Stock"));
        pnlFields.add(txtJumlah);

        btnSave.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
        pnlButtons.add(btnSave);
        btnUpdate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnUpdateActionPerformed(evt);
            }
        });
        pnlButtons.add(btnUpdate);
        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });
        pnlButtons.add(btnDelete);

        // The table only shows the rows; a record is changed through the fields.
        tblProduct.setDefaultEditor(Object.class, null);
        tblProduct.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                tblProductMouseClicked(evt);
            }
        });

        getContentPane().add(pnlFields, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tblProduct), BorderLayout.CENTER);
        getContentPane().add(pnlButtons, BorderLayout.SOUTH);
        pack();
    }

    private void loadTable() {
        DefaultTableModel model = (DefaultTableModel) tblProduct.getModel();
        // Clearing first keeps rows from piling up, since loadTable runs again after every Save,
        // Update and Delete.
        model.setRowCount(0);
        for (Product product : productDAO.getAll()) {
            model.addRow(new Object[]{product.getKodeProduct(), product.getNamaProduct(), product.getHargaJual(),
                product.getJumlahProduct()});
        }
    }

    /**
     * The model checks nothing, so an empty code is refused here before anything is written.
     */
    private boolean isKodeEmpty() {
        if (txtKode.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "The code must not be empty.");
        }
        // True means the message has already been shown, so callers only need to stop.
        return txtKode.getText().isEmpty();
    }

    /**
     * Null, after a message, when the code is empty or the price or the stock is not a number.
     */
    private Product getProduct() {
        Product product = new Product();
        try {
            // Numbers are parsed before the code is checked, and an empty or non-numeric field
            // throws here: a price of "12.5" and a stock of "3" pass, while a stock of "3.0" or an
            // empty price ends with the number message alone, even if the code is also empty.
            product.setHargaJual(Double.parseDouble(txtHarga.getText()));
            product.setJumlahProduct(Integer.parseInt(txtJumlah.getText()));
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "The price and the stock must be numbers.");
            return null;
        }
        product.setKodeProduct(txtKode.getText());
        product.setNamaProduct(txtNama.getText());
        // Reached only when both numbers parsed; an empty code then gives the second message and
        // null.
        return isKodeEmpty() ? null : product;
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
        Product product = getProduct();
        if (product != null) {
            // Null from getProduct means a message was shown, so nothing is written or reloaded.
            productDAO.insert(product);
            loadTable();
        }
    }

    private void btnUpdateActionPerformed(ActionEvent evt) {
        Product product = getProduct();
        if (product != null) {
            // The code in the field serves both as the key passed to the DAO and as the code
            // inside product.
            productDAO.update(txtKode.getText(), product);
            loadTable();
        }
    }

    private void btnDeleteActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            // Delete needs only the code, so price and stock are not parsed or checked here.
            productDAO.delete(txtKode.getText());
            loadTable();
        }
    }

    private void tblProductMouseClicked(MouseEvent evt) {
        // Reads the code from column 0 of the selected row and loads the record through the DAO
        // rather than from the table cells.
        Product product = productDAO.load((String) tblProduct.getValueAt(tblProduct.getSelectedRow(), 0));
        txtKode.setText(product.getKodeProduct());
        txtNama.setText(product.getNamaProduct());
        // String.valueOf writes a price of 12500 as "12500.0", which Double.parseDouble reads back
        // unchanged on the next Update.
        txtHarga.setText(String.valueOf(product.getHargaJual()));
        txtJumlah.setText(String.valueOf(product.getJumlahProduct()));
    }
}
