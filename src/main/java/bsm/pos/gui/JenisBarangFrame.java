/*
 * Category master data: Save, Update and Delete write the fields; a click on a row loads it.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;
import bsm.pos.dao.interfc.JenisBarangDAOInterface;
import bsm.pos.dao.mysql.JenisBarangDAOImpl;
import bsm.pos.model.JenisBarang;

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
 * Category records are edited through two fields and one DAO; Save, Update and Delete each refill
 * the grid from the database afterwards through loadTable.
 */
public class JenisBarangFrame extends JInternalFrame {

    private JButton btnDelete;
    private JButton btnSave;
    private JButton btnUpdate;
    private JPanel pnlButtons;
    private JPanel pnlFields;
    private JTable tblJenisBarang;
    private JTextField txtKode;
    private JTextField txtNama;
    /**
     * Stays null if the connection cannot be obtained, because the SQLException is only logged.
     */
    private JenisBarangDAOInterface jenisDAO;

    public JenisBarangFrame() {
        try {
            jenisDAO = new JenisBarangDAOImpl(DbConnection.getInstance().getCon());
        } catch (SQLException ex) {
            Logger.getLogger(JenisBarangFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Order matters: the table model that loadTable fills is made in initComponents.
        initComponents();
        loadTable();
    }

    private void initComponents() {
        // Two columns and as many rows as needed, so code and name each get a label on their left.
        pnlFields = new JPanel(new GridLayout(0, 2));
        pnlButtons = new JPanel();
        // The code field gets a width of 20; GridLayout gives all cells one size, so the name
        // field ends up as wide.
        txtKode = new JTextField(20);
        txtNama = new JTextField();
        btnSave = new JButton("Save");
        btnUpdate = new JButton("Update");
        btnDelete = new JButton("Delete");
        // The code sits in column 0, where the row click reads it; there are no rows until
        // loadTable runs.
        tblJenisBarang = new JTable(new DefaultTableModel(new Object[]{"Code", "Name"}, 0));

        setTitle("Category");
        setClosable(true);
        setResizable(true);

        pnlFields.add(new JLabel("Code"));
        pnlFields.add(txtKode);
        pnlFields.add(new JLabel("Name"));
        pnlFields.add(txtNama);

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
        tblJenisBarang.setDefaultEditor(Object.class, null);
        tblJenisBarang.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                tblJenisBarangMouseClicked(evt);
            }
        });

        getContentPane().add(pnlFields, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tblJenisBarang), BorderLayout.CENTER);
        getContentPane().add(pnlButtons, BorderLayout.SOUTH);
        // Called last, once the panels are in place, to size the frame to them.
        pack();
    }

    private void loadTable() {
        DefaultTableModel model = (DefaultTableModel) tblJenisBarang.getModel();
        // Drops the previous rows so the refill does not duplicate them.
        model.setRowCount(0);
        // No keyword is given, so all categories are listed, sorted by code, with no row cap.
        for (JenisBarang jenis : jenisDAO.getAll()) {
            model.addRow(new Object[]{jenis.getKodeJenisBarang(), jenis.getNamaJenisBarang()});
        }
    }

    /**
     * The model checks nothing, so an empty code is refused here before anything is written.
     */
    private boolean isKodeEmpty() {
        if (txtKode.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "The code must not be empty.");
        }
        // Whitespace is not trimmed, so a code of blanks counts as filled.
        return txtKode.getText().isEmpty();
    }

    private JenisBarang getJenisBarang() {
        // Built from the two fields exactly as typed.
        return new JenisBarang(txtKode.getText(), txtNama.getText());
    }

    private void btnSaveActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            jenisDAO.insert(getJenisBarang());
            loadTable();
        }
    }

    private void btnUpdateActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            // The same code serves as the new value and as the key, so only the name of that
            // category changes.
            jenisDAO.update(txtKode.getText(), getJenisBarang());
            loadTable();
        }
    }

    private void btnDeleteActionPerformed(ActionEvent evt) {
        if (!isKodeEmpty()) {
            // Uses the code field, not the table selection, to choose the row.
            jenisDAO.delete(txtKode.getText());
            loadTable();
        }
    }

    private void tblJenisBarangMouseClicked(MouseEvent evt) {
        // Reloads the clicked category by the code in column 0 and copies the stored code and name
        // into the fields.
        JenisBarang jenis = jenisDAO.load((String) tblJenisBarang.getValueAt(tblJenisBarang.getSelectedRow(), 0));
        txtKode.setText(jenis.getKodeJenisBarang());
        txtNama.setText(jenis.getNamaJenisBarang());
    }
}
