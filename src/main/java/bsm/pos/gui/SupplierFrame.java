/*
 * Supplier master data: Save, Update and Delete write the fields; a click on a row loads it.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;
import bsm.pos.dao.interfc.SupplierDAOInterface;
import bsm.pos.dao.mysql.SupplierDAOImpl;
import bsm.pos.model.Supplier;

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

public class SupplierFrame extends JInternalFrame {

    private JButton btnDelete;
    private JButton btnSave;
    private JButton btnUpdate;
    private JPanel pnlButtons;
    private JPanel pnlFields;
    private JTable tblSupplier;
    private JTextField txtAlamat;
    private JTextField txtKode;
    private JTextField txtKota;
    private JTextField txtNama;
    private JTextField txtNoTelp;
    /**
     * Made once in the constructor and used by the table load and by every button and row-click
     * handler.
     */
    private SupplierDAOInterface supplierDAO;

    public SupplierFrame() {
        try {
            // Uses the program-wide DbConnection; a SQLException is logged and construction goes
            // on.
            supplierDAO = new SupplierDAOImpl(DbConnection.getInstance().getCon());
        } catch (SQLException ex) {
            Logger.getLogger(SupplierFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        initComponents();
        // Must follow initComponents, which creates tblSupplier and its model.
        loadTable();
    }

    private void initComponents() {
        // Zero rows and two columns: each label and its field fill one row, in the order they are
        // added below.
        pnlFields = new JPanel(new GridLayout(0, 2));
        pnlButtons = new JPanel();
        // GridLayout gives every cell the largest preferred size, so this field's 20 columns widen
        // all five fields.
        txtKode = new JTextField(20);
        txtNama = new JTextField();
        txtAlamat = new JTextField();
        txtKota = new JTextField();
        txtNoTelp = new JTextField();
        btnSave = new JButton("Save");
        btnUpdate = new JButton("Update");
        btnDelete = new JButton("Delete");
        // The header order must match the row arrays in loadTable, and the click handler reads the
        // code from column 0.
        tblSupplier = new JTable(new DefaultTableModel(new Object[]{"Code", "Name", "Address", "City", "Phone"}, 0));

        setTitle("Supplier");
        setClosable(true);
        setResizable(true);

        pnlFields.add(new JLabel("Code"));
        pnlFields.add(txtKode);
        pnlFields.add(new JLabel("Name"));
        pnlFields.add(txtNama);
        pnlFields.add(new JLabel("Address"));
        pnlFields.add(txtAlamat);
        pnlFields.add(new JLabel("City"));
        pnlFields.add(txtKota);
        pnlFields.add(new JLabel("Phone"));
        pnlFields.add(txtNoTelp);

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
        tblSupplier.setDefaultEditor(Object.class, null);
        tblSupplier.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                tblSupplierMouseClicked(evt);
            }
        });

        getContentPane().add(pnlFields, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tblSupplier), BorderLayout.CENTER);
        getContentPane().add(pnlButtons, BorderLayout.SOUTH);
        pack();
    }

    private void loadTable() {
        DefaultTableModel model = (DefaultTableModel) tblSupplier.getModel();
        // Emptied before refilling because loadTable runs again after every Save, Update and
        // Delete.
        model.setRowCount(0);
        for (Supplier supplier : supplierDAO.getAll()) {
            // Five values per row, in header order: code, name, address, city, phone.
            model.addRow(new Object[]{supplier.getKodeSupplier(), supplier.getNamaSupplier(), supplier.getAlamatSupplier(),
                supplier.getKotaSupplier(), supplier.getNoTelpSupplier()});
        }
    }

    /**
     * The model checks nothing, so an empty code is refused here before anything is written.
     */
    private boolean isKodeEmpty() {
        if (txtKode.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "The code must not be empty.");
        }
        // Returns true only after the message was shown, so a caller just stops.
        return txtKode.getText().isEmpty();
    }

    private Supplier getSupplier() {
        // No field is parsed, so the code is the only value that can be refused; the field values
        // are passed in the order code, name, address, city, phone.
        return new Supplier(txtKode.getText(), txtNama.getText(), txtAlamat.getText(), txtKota.getText(), txtNoTelp.getText());
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            // The code is checked before the supplier is built, so an empty code writes nothing
            // and skips the reload.
            supplierDAO.insert(getSupplier());
            loadTable();
        }
    }

    private void btnUpdateActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            // The code in the field is both the key given to the DAO and the code inside the new
            // supplier.
            supplierDAO.update(txtKode.getText(), getSupplier());
            loadTable();
        }
    }

    private void btnDeleteActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            // Only the code is needed; the other fields are ignored.
            supplierDAO.delete(txtKode.getText());
            loadTable();
        }
    }

    private void tblSupplierMouseClicked(MouseEvent evt) {
        // Takes the code from column 0 of the selected row and loads the full record through the
        // DAO instead of reading the other cells.
        Supplier supplier = supplierDAO.load((String) tblSupplier.getValueAt(tblSupplier.getSelectedRow(), 0));
        // Every field is overwritten, so any unsaved edits in them are replaced by the stored
        // record.
        txtKode.setText(supplier.getKodeSupplier());
        txtNama.setText(supplier.getNamaSupplier());
        txtAlamat.setText(supplier.getAlamatSupplier());
        txtKota.setText(supplier.getKotaSupplier());
        txtNoTelp.setText(supplier.getNoTelpSupplier());
    }
}
