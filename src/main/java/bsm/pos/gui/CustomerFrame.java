/*
 * Customer master data: Save, Update and Delete write the fields; a click on a row loads it.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;
import bsm.pos.dao.interfc.CustomerDAOInterface;
import bsm.pos.dao.mysql.CustomerDAOImpl;
import bsm.pos.model.Customer;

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

/**
 * One CustomerDAOInterface serves the whole frame; each button handler writes through it and then
 * calls loadTable, so the grid is refilled from the database after every write.
 */
public class CustomerFrame extends JInternalFrame {

    private JButton btnDelete;
    private JButton btnSave;
    private JButton btnUpdate;
    private JPanel pnlButtons;
    private JPanel pnlFields;
    private JTable tblCustomer;
    private JTextField txtAlamat;
    private JTextField txtKode;
    private JTextField txtKota;
    private JTextField txtNama;
    private JTextField txtNoTelp;
    /**
     * Left null when getCon throws SQLException, since the constructor only logs that exception.
     */
    private CustomerDAOInterface customerDAO;

    public CustomerFrame() {
        try {
            customerDAO = new CustomerDAOImpl(DbConnection.getInstance().getCon());
        } catch (SQLException ex) {
            Logger.getLogger(CustomerFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // initComponents must come first, because loadTable fills the model of the table created
        // there.
        initComponents();
        loadTable();
    }

    private void initComponents() {
        // Zero rows and two columns means rows grow as pairs are added, so each label sits to the
        // left of the field added after it.
        pnlFields = new JPanel(new GridLayout(0, 2));
        pnlButtons = new JPanel();
        // This is the only width given; GridLayout makes all cells the size of the largest
        // preferred one, so pack gives every field this width.
        txtKode = new JTextField(20);
        txtNama = new JTextField();
        txtAlamat = new JTextField();
        txtKota = new JTextField();
        txtNoTelp = new JTextField();
        btnSave = new JButton("Save");
        btnUpdate = new JButton("Update");
        btnDelete = new JButton("Delete");
        // Starts with no rows; column 0 holds the code that a row click reads back.
        tblCustomer = new JTable(new DefaultTableModel(new Object[]{"Code", "Name", "Address", "City", "Phone"}, 0));

        setTitle("Customer");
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
        tblCustomer.setDefaultEditor(Object.class, null);
        tblCustomer.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                tblCustomerMouseClicked(evt);
            }
        });

        getContentPane().add(pnlFields, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tblCustomer), BorderLayout.CENTER);
        getContentPane().add(pnlButtons, BorderLayout.SOUTH);
        // Must follow the adds, because it sizes the frame from the preferred sizes of the three
        // panels.
        pack();
    }

    private void loadTable() {
        DefaultTableModel model = (DefaultTableModel) tblCustomer.getModel();
        // Emptied first; otherwise each reload would append the whole list again below the old
        // rows.
        model.setRowCount(0);
        // getAll() uses the empty keyword, so the list is not filtered, only sorted by code.
        for (Customer customer : customerDAO.getAll()) {
            model.addRow(new Object[]{customer.getKodeCustomer(), customer.getNamaCustomer(), customer.getAlamatCustomer(),
                customer.getKotaCustomer(), customer.getNoTelpCustomer()});
        }
    }

    /**
     * The model checks nothing, so an empty code is refused here before anything is written.
     */
    private boolean isKodeEmpty() {
        if (txtKode.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "The code must not be empty.");
        }
        // getText is read again for the result; a code made only of spaces is not empty and
        // passes.
        return txtKode.getText().isEmpty();
    }

    private Customer getCustomer() {
        // Text is taken as typed and untrimmed, so leading or trailing spaces are stored with it.
        return new Customer(txtKode.getText(), txtNama.getText(), txtAlamat.getText(), txtKota.getText(), txtNoTelp.getText());
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            // insert reports nothing, so the reloaded table is the only sign of whether the row
            // went in.
            customerDAO.insert(getCustomer());
            loadTable();
        }
    }

    private void btnUpdateActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            // The field's code is both the new code and the key, so Update rewrites the other four
            // values of that record; a code with no stored record changes nothing.
            customerDAO.update(txtKode.getText(), getCustomer());
            loadTable();
        }
    }

    private void btnDeleteActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            // The record deleted is the one named in the code field, which may differ from the
            // selected row.
            customerDAO.delete(txtKode.getText());
            loadTable();
        }
    }

    private void tblCustomerMouseClicked(MouseEvent evt) {
        // Takes the code from column 0 of the selected row and reloads that record, so the fields
        // show the stored values rather than the grid text.
        Customer customer = customerDAO.load((String) tblCustomer.getValueAt(tblCustomer.getSelectedRow(), 0));
        txtKode.setText(customer.getKodeCustomer());
        txtNama.setText(customer.getNamaCustomer());
        txtAlamat.setText(customer.getAlamatCustomer());
        txtKota.setText(customer.getKotaCustomer());
        txtNoTelp.setText(customer.getNoTelpCustomer());
    }
}
