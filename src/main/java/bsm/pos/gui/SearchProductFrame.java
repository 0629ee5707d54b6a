/*
 * Product search: Search fills the table with the products whose code or name holds the keyword,
 * at most Max rows of them.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;
import bsm.pos.dao.interfc.ProductDAOInterface;
import bsm.pos.dao.mysql.ProductDAOImpl;
import bsm.pos.model.Product;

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

public class SearchProductFrame extends JInternalFrame {

    private JButton btnSearch;
    private JPanel pnlSearch;
    private JSpinner spnMax;
    private JTable tblProduct;
    private JTextField txtKeyword;
    /**
     * Created from the program-wide connection; if getting it throws SQLException, the error is
     * logged and the frame is built anyway.
     */
    private ProductDAOInterface productDAO;

    public SearchProductFrame() {
        try {
            productDAO = new ProductDAOImpl(DbConnection.getInstance().getCon());
        } catch (SQLException ex) {
            Logger.getLogger(SearchProductFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Nothing is queried on opening; rows appear only after Search.
        initComponents();
    }

    private void initComponents() {
        pnlSearch = new JPanel();
        txtKeyword = new JTextField(15);
        // Default 10, minimum 1, maximum 1000, step 1; the int arguments make getValue an Integer,
        // so the cast in the handler holds.
        spnMax = new JSpinner(new SpinnerNumberModel(10, 1, 1000, 1));
        btnSearch = new JButton("Search");
        tblProduct = new JTable(new DefaultTableModel(new Object[]{"Code", "Name", "Price", "Stock"}, 0));

        setTitle("Product");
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

        // Every column of a DefaultTableModel reports Object as its class, so with no editor for
        // Object no cell can be edited.
        tblProduct.setDefaultEditor(Object.class, null);
        getContentPane().add(pnlSearch, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tblProduct), BorderLayout.CENTER);
        pack();
    }

    private void btnSearchActionPerformed(ActionEvent evt) {
        DefaultTableModel model = (DefaultTableModel) tblProduct.getModel();
        // Clears the last result first, so a search with no hits leaves the table empty.
        model.setRowCount(0);
        // Passes the keyword untouched, even when empty, and the limit chosen in the spinner.
        for (Product product : productDAO.getAll(txtKeyword.getText(), (Integer) spnMax.getValue())) {
            // Price and stock go in as the numbers the getters return, in the column order of the
            // header: code, name, price, stock.
            model.addRow(new Object[]{product.getKodeProduct(), product.getNamaProduct(), product.getHargaJual(),
                product.getJumlahProduct()});
        }
    }
}
