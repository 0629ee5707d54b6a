/*
 * Builds the application's main window: a menu bar whose items either open a form inside a desktop
 * pane, fill and show a report, or exit. initComponents creates every menu item, wires it to a
 * private handler, lays the desktop pane over the whole content area and packs the frame; the
 * constructor then centers it. The form handlers all follow the same create, add to desktop, show
 * sequence. The report handlers share a fill-then-view sequence over the connection from
 * DbConnection. The desktop pane is the one piece of state all form handlers share.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Top-level window whose close button and Exit item both end the JVM.
 */
public class MainFrame extends JFrame {

    private JMenuItem btnExit;
    /**
     * Shared host for every form the menu handlers open; it fills the content pane and resizes
     * with the frame.
     */
    private JDesktopPane desktop;
    private JMenuBar jMenuBar1;
    private JPopupMenu.Separator jSeparator1;
    private JPopupMenu.Separator jSeparator2;
    private JPopupMenu.Separator jSeparator3;
    private JPopupMenu.Separator jSeparator4;
    private JPopupMenu.Separator jSeparator5;
    private JMenu mnuBerkas;
    private JMenuItem mnuCustomer;
    private JMenuItem mnuDaftarBarang;
    private JMenuItem mnuDaftarCustomer;
    private JMenuItem mnuDaftarSupplier;
    private JMenuItem mnuDataBarang;
    private JMenuItem mnuJenisBarang;
    private JMenu mnuLaporan;
    private JMenuItem mnuPembelian;
    private JMenu mnuPencarian;
    private JMenuItem mnuPenjualan;
    private JMenuItem mnuSearchCustomer;
    private JMenuItem mnuSearchProduct;
    private JMenuItem mnuSearchSupplier;
    private JMenuItem mnuSupplier;
    private JMenu mnuTransaksi;

    /** Creates new form MainFrame */
    public MainFrame() {
        // Must run first: pack at its end gives the frame its preferred size. Without it getSize
        // below would return 0 by 0, placing the frame's corner rather than its middle at the
        // screen center.
        initComponents();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        // Centers by halving the free space on each axis; for example a packed frame of 960 by 680
        // on a 1920 by 1080 screen is placed at (480, 200).
        setLocation((screenSize.width - frameSize.width) / 2,
                (screenSize.height - frameSize.height) / 2);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        desktop = new JDesktopPane();
        jMenuBar1 = new JMenuBar();
        mnuBerkas = new JMenu();
        mnuSupplier = new JMenuItem();
        mnuCustomer = new JMenuItem();
        jSeparator1 = new JPopupMenu.Separator();
        mnuJenisBarang = new JMenuItem();
        mnuDataBarang = new JMenuItem();
        jSeparator2 = new JPopupMenu.Separator();
        btnExit = new JMenuItem();
        mnuTransaksi = new JMenu();
        mnuPembelian = new JMenuItem();
        jSeparator3 = new JPopupMenu.Separator();
        mnuPenjualan = new JMenuItem();
        mnuPencarian = new JMenu();
        mnuSearchSupplier = new JMenuItem();
        mnuSearchCustomer = new JMenuItem();
        jSeparator5 = new JPopupMenu.Separator();
        mnuSearchProduct = new JMenuItem();
        mnuLaporan = new JMenu();
        mnuDaftarSupplier = new JMenuItem();
        mnuDaftarCustomer = new JMenuItem();
        jSeparator4 = new JPopupMenu.Separator();
        mnuDaftarBarang = new JMenuItem();

        // Closing the window ends the process, as the Exit item does, rather than only hiding the
        // frame.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Zigapos - Purchase and Sales Applications v0.2.5 Prealpha");

        mnuBerkas.setText("File");

        // Modifiers follow the menu: File and Transaction items use Alt, Search items use Shift
        // and Report items use Ctrl. So the letter S maps to Supplier, Supplier search or Supplier
        // List depending on the modifier held.
        mnuSupplier.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.ALT_MASK));
        mnuSupplier.setText("Supplier");
        // Each listener only forwards the event to a named private handler, so behaviour changes
        // belong in the handlers further down, not here.
        mnuSupplier.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuSupplierActionPerformed(evt);
            }
        });
        mnuBerkas.add(mnuSupplier);

        mnuCustomer.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.ALT_MASK));
        mnuCustomer.setText("Customer");
        mnuCustomer.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuCustomerActionPerformed(evt);
            }
        });
        mnuBerkas.add(mnuCustomer);
        mnuBerkas.add(jSeparator1);

        mnuJenisBarang.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_J, ActionEvent.ALT_MASK));
        mnuJenisBarang.setText("Category");
        mnuJenisBarang.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuJenisBarangActionPerformed(evt);
            }
        });
        mnuBerkas.add(mnuJenisBarang);

        mnuDataBarang.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.ALT_MASK));
        mnuDataBarang.setText("Product");
        mnuDataBarang.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuDataBarangActionPerformed(evt);
            }
        });
        mnuBerkas.add(mnuDataBarang);
        mnuBerkas.add(jSeparator2);

        btnExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.ALT_MASK));
        btnExit.setText("Exit");
        btnExit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExitActionPerformed(evt);
            }
        });
        mnuBerkas.add(btnExit);

        // Menus appear on the bar in the order they are added: File, Transaction, Search, Report.
        jMenuBar1.add(mnuBerkas);

        mnuTransaksi.setText("Transaction");

        mnuPembelian.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.ALT_MASK | ActionEvent.SHIFT_MASK));
        mnuPembelian.setText("Purchase Order");
        mnuPembelian.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuPembelianActionPerformed(evt);
            }
        });
        mnuTransaksi.add(mnuPembelian);
        mnuTransaksi.add(jSeparator3);

        mnuPenjualan.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_J, ActionEvent.ALT_MASK | ActionEvent.SHIFT_MASK));
        mnuPenjualan.setText("Sales Order");
        mnuPenjualan.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuPenjualanActionPerformed(evt);
            }
        });
        mnuTransaksi.add(mnuPenjualan);

        jMenuBar1.add(mnuTransaksi);

        mnuPencarian.setText("Search");

        mnuSearchSupplier.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.SHIFT_MASK));
        mnuSearchSupplier.setText("Supplier");
        mnuSearchSupplier.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuSearchSupplierActionPerformed(evt);
            }
        });
        mnuPencarian.add(mnuSearchSupplier);

        mnuSearchCustomer.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.SHIFT_MASK));
        mnuSearchCustomer.setText("Customer");
        mnuSearchCustomer.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuSearchCustomerActionPerformed(evt);
            }
        });
        mnuPencarian.add(mnuSearchCustomer);
        mnuPencarian.add(jSeparator5);

        mnuSearchProduct.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.SHIFT_MASK));
        mnuSearchProduct.setText("Product");
        mnuSearchProduct.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuSearchProductActionPerformed(evt);
            }
        });
        mnuPencarian.add(mnuSearchProduct);

        jMenuBar1.add(mnuPencarian);

        mnuLaporan.setText("Report");

        mnuDaftarSupplier.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        mnuDaftarSupplier.setText("Supplier List");
        mnuDaftarSupplier.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuDaftarSupplierActionPerformed(evt);
            }
        });
        mnuLaporan.add(mnuDaftarSupplier);

        mnuDaftarCustomer.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        mnuDaftarCustomer.setText("Customer List");
        mnuDaftarCustomer.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuDaftarCustomerActionPerformed(evt);
            }
        });
        mnuLaporan.add(mnuDaftarCustomer);
        mnuLaporan.add(jSeparator4);

        mnuDaftarBarang.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
        mnuDaftarBarang.setText("Product List");
        mnuDaftarBarang.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mnuDaftarBarangActionPerformed(evt);
            }
        });
        mnuLaporan.add(mnuDaftarBarang);

        jMenuBar1.add(mnuLaporan);

        // The bar is installed before pack so its height counts toward the packed frame size used
        // for centering.
        setJMenuBar(jMenuBar1);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Minimum is the desktop's default, preferred is 952 wide (619 high in the vertical group
        // below) and maximum is Short.MAX_VALUE, so the desktop stretches to fill the frame
        // whenever it is resized.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(desktop, GroupLayout.DEFAULT_SIZE, 952, Short.MAX_VALUE));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(desktop, GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE));

        // pack sizes the frame from the layout's preferred sizes plus the menu bar and window
        // decorations; the constructor then reads that size to center the window.
        pack();
    }

    /**
     * Each form handler builds a fresh instance on every click, so choosing the same item twice
     * opens two independent forms. The form is added to the desktop pane so it is drawn within the
     * main window, then made visible.
     */
    private void mnuJenisBarangActionPerformed(ActionEvent evt) {
        JenisBarangFrame jb = new JenisBarangFrame();
        desktop.add(jb);
        jb.setVisible(true);
    }

    private void mnuCustomerActionPerformed(ActionEvent evt) {
        CustomerFrame cf = new CustomerFrame();
        desktop.add(cf);
        cf.setVisible(true);
    }

    private void mnuSupplierActionPerformed(ActionEvent evt) {
        SupplierFrame sf = new SupplierFrame();
        desktop.add(sf);
        sf.setVisible(true);
    }

    /**
     * Same create, add, show sequence as the File forms; nothing is passed in, so each order form
     * starts from its own defaults.
     */
    private void mnuPenjualanActionPerformed(ActionEvent evt) {
        PenjualanFrame jf = new PenjualanFrame();
        desktop.add(jf);
        jf.setVisible(true);
    }

    private void mnuDataBarangActionPerformed(ActionEvent evt) {
        ProductFrame pf = new ProductFrame();
        desktop.add(pf);
        pf.setVisible(true);
    }

    private void mnuPembelianActionPerformed(ActionEvent evt) {
        PembelianFrame bf = new PembelianFrame();
        desktop.add(bf);
        bf.setVisible(true);
    }

    /**
     * Report handlers fill a compiled report file with no parameters, using the database
     * connection from DbConnection, and open the result in a separate viewer window.
     */
    private void mnuDaftarSupplierActionPerformed(ActionEvent evt) {
        JasperPrint jasperPrint;
        try {
            // The path is relative to the working directory, so the report folder must be
            // reachable from where the program is launched. A missing file or a failing query
            // throws here, and then no viewer opens.
            jasperPrint = JasperFillManager.fillReport("./report/rptSupplier.jasper", null, DbConnection.getInstance().getCon());
            // The false argument keeps the viewer from exiting the JVM when it is closed, so
            // closing a report leaves the main window running.
            JasperViewer jasperViewer = new JasperViewer(jasperPrint, false);
            jasperViewer.setTitle("Daftar Supplier");
            jasperViewer.setVisible(true);
        } catch (Exception ex) {
            // Any failure is only logged at SEVERE with no message text; no dialog is shown and
            // the menu stays usable.
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void mnuDaftarCustomerActionPerformed(ActionEvent evt) {
        JasperPrint jasperPrint;
        try {
            // Same sequence as the supplier list, differing only in the report file and the viewer
            // title.
            jasperPrint = JasperFillManager.fillReport("./report/rptCustomer.jasper", null, DbConnection.getInstance().getCon());
            JasperViewer jasperViewer = new JasperViewer(jasperPrint, false);
            jasperViewer.setTitle("Daftar Customer");
            jasperViewer.setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void mnuDaftarBarangActionPerformed(ActionEvent evt) {
        JasperPrint jasperPrint;
        try {
            // Same fill-then-view sequence, reading its own report file under the same folder.
            jasperPrint = JasperFillManager.fillReport("./report/rptBarang.jasper", null, DbConnection.getInstance().getCon());
            JasperViewer jasperViewer = new JasperViewer(jasperPrint, false);
            jasperViewer.setTitle("Daftar Barang");
            jasperViewer.setVisible(true);
        } catch (Exception ex) {
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void btnExitActionPerformed(ActionEvent evt) {
        // Ends the process with status 0 at once, taking any open forms and report viewers with
        // it.
        System.exit(0);
    }

    /**
     * Search forms open the same way as the File forms: a new instance per click, added to the
     * desktop pane and then shown.
     */
    private void mnuSearchSupplierActionPerformed(ActionEvent evt) {
        SearchSupplierFrame psf = new SearchSupplierFrame();
        desktop.add(psf);
        psf.setVisible(true);
    }

    private void mnuSearchCustomerActionPerformed(ActionEvent evt) {
        SearchCustomerFrame pcf = new SearchCustomerFrame();
        desktop.add(pcf);
        pcf.setVisible(true);
    }

    private void mnuSearchProductActionPerformed(ActionEvent evt) {
        SearchProductFrame spf = new SearchProductFrame();
        desktop.add(spf);
        spf.setVisible(true);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Frame creation is queued onto the event dispatch thread, where Swing components are
        // meant to be built and shown; main returns right away and the visible window keeps the
        // program running.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new MainFrame().setVisible(true);
            }
        });
    }
}
