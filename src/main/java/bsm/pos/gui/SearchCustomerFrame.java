/*
 * Customer search: Search fills the table with the customers whose code or name holds the keyword,
 * at most Max rows of them.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;
import bsm.pos.dao.interfc.CustomerDAOInterface;
import bsm.pos.dao.mysql.CustomerDAOImpl;
import bsm.pos.model.Customer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;

public class SearchCustomerFrame extends JInternalFrame {

    private JButton btnSearch;
    private JPanel pnlSearch;
    private JSpinner spnMax;
    private JTable tblCustomer;
    private JTextField txtKeyword;
    /**
     * Built from the program-wide connection; a SQLException while getting it is logged and the
     * frame is still built.
     */
    private CustomerDAOInterface customerDAO;

    public SearchCustomerFrame() {
        try {
            customerDAO = new CustomerDAOImpl(DbConnection.getInstance().getCon());
        } catch (SQLException ex) {
            Logger.getLogger(SearchCustomerFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // No table load here: the table stays empty until the first Search.
        initComponents();
    }

    private void initComponents() {
        pnlSearch = new JPanel();
        // Fifteen columns set the preferred width of the keyword field within the search panel.
        txtKeyword = new JTextField(15);
        // Starts at 10 and lets the user pick 1 to 1000 in steps of 1; as all four values are
        // ints, getValue returns an Integer, which the search handler relies on when it casts.
        spnMax = new JSpinner(new SpinnerNumberModel(10, 1, 1000, 1));
        btnSearch = new JButton("Search");
        tblCustomer = new JTable(new DefaultTableModel(new Object[]{"Code", "Name", "Address", "City", "Phone"}, 0));

        setTitle("Customer");
        setClosable(true);
        setResizable(true);

        pnlSearch.add(new JLabel("Keyword"));
        pnlSearch.add(txtKeyword);
        pnlSearch.add(new JLabel("Max rows"));
        pnlSearch.add(spnMax);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSearchActionPerformed(evt);
            }
        });
        pnlSearch.add(btnSearch);

        // DefaultTableModel reports Object for every column, so removing the Object editor makes
        // all cells read-only.
        tblCustomer.setDefaultEditor(Object.class, null);
        getContentPane().add(pnlSearch, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tblCustomer), BorderLayout.CENTER);
        pack();
    }

    private void btnSearchActionPerformed(ActionEvent evt) {
        DefaultTableModel model = (DefaultTableModel) tblCustomer.getModel();
        // Each search replaces the previous results rather than adding to them.
        model.setRowCount(0);
        // The keyword goes to the DAO exactly as typed, an empty one included, together with the
        // spinner's current limit.
        for (Customer customer : customerDAO.getAll(txtKeyword.getText(), (Integer) spnMax.getValue())) {
            // Values go in the same order as the headers: code, name, address, city, phone.
            model.addRow(new Object[]{customer.getKodeCustomer(), customer.getNamaCustomer(), customer.getAlamatCustomer(),
                customer.getKotaCustomer(), customer.getNoTelpCustomer()});
        }
    }
}
