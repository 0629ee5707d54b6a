/*
 * Fills each compiled report at a relative path under ./report against the shared connection and
 * checks the printed text for rows inserted in the test. Each test adds one row and expects the
 * report title and every one of the row's values among the texts.
 */
package bsm.pos.gui;

import bsm.db.mysql.DbConnection;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static bsm.pos.Fixture.clean;
import static bsm.pos.Fixture.update;
import static org.junit.Assert.assertTrue;

/**
 * Fills each compiled report as MainFrame does and looks for the rows inserted here.
 */
public class ReportTest {

    @Before
    public void setUp() throws Exception {
        clean();
    }

    private static List<String> texts(String path) throws Exception {
        List<String> texts = new ArrayList<>();
        // The report gets null parameters, so it must need none; the texts from all pages are
        // collected in page order.
        for (JRPrintPage page : JasperFillManager.fillReport(path, null, DbConnection.getInstance().getCon()).getPages()) {
            for (JRPrintElement element : page.getElements()) {
                // Only text elements are kept, so images and lines are skipped; getFullText gives
                // the whole string even when the printed cell is shorter.
                if (element instanceof JRPrintText) {
                    texts.add(((JRPrintText) element).getFullText());
                }
            }
        }
        return texts;
    }

    @Test
    public void supplierList() throws Exception {
        update("INSERT INTO tbsupplier VALUES('zts','zt supplier','zt street','zt city','0211')");
        List<String> texts = texts("./report/rptSupplier.jasper");
        // The list is used as the failure message, so a failed check shows every text the report
        // printed.
        assertTrue(texts.toString(), texts.containsAll(List.of("Daftar Supplier", "zts", "zt supplier", "zt street", "zt city", "0211")));
    }

    @Test
    public void customerList() throws Exception {
        update("INSERT INTO tbcustomer VALUES('ztc','zt customer','zt road','zt town','0222')");
        List<String> texts = texts("./report/rptCustomer.jasper");
        assertTrue(texts.toString(), texts.containsAll(List.of("Daftar Customer", "ztc", "zt customer", "zt road", "zt town", "0222")));
    }

    @Test
    public void productList() throws Exception {
        update("INSERT INTO tbproduct VALUES('ztp','zt product',1250.5,12)");
        List<String> texts = texts("./report/rptBarang.jasper");
        // Price and stock must print as "1250.5" and "12", so the report's number format is part
        // of what is checked.
        assertTrue(texts.toString(), texts.containsAll(List.of("Daftar Barang", "ztp", "zt product", "1250.5", "12")));
    }
}
