/*
 * Holds a product's KodeJenisBarang, KodeProduct and NamaProduct strings, a double HargaJual and
 * an int JumlahProduct, all changed through setters that check nothing.
 */
package bsm.pos.model;

public class Product {

    private String KodeJenisBarang;
    private String KodeProduct;
    private String NamaProduct;
    private double HargaJual;
    private int JumlahProduct;

    /**
     * Leaves the strings null, HargaJual at 0.0 and JumlahProduct at 0.
     */
    public Product() {
    }

    /**
     * Sets four of the five fields; JumlahProduct keeps its default of 0 until setJumlahProduct is
     * called, e.g. a product built here reports 0 from getJumlahProduct.
     */
    public Product(String KodeJenisBarang, String KodeProduct, String NamaProduct, double HargaJual) {
        this.KodeJenisBarang = KodeJenisBarang;
        this.KodeProduct = KodeProduct;
        this.NamaProduct = NamaProduct;
        this.HargaJual = HargaJual;
    }

    public String getKodeProduct() {
        return KodeProduct;
    }

    public void setKodeProduct(String KodeProduct) {
        this.KodeProduct = KodeProduct;
    }

    public String getNamaProduct() {
        return NamaProduct;
    }

    public void setNamaProduct(String NamaProduct) {
        this.NamaProduct = NamaProduct;
    }

    public double getHargaJual() {
        return HargaJual;
    }

    public void setHargaJual(double HargaJual) {
        this.HargaJual = HargaJual;
    }

    public int getJumlahProduct() {
        return JumlahProduct;
    }

    public void setJumlahProduct(int JumlahProduct) {
        this.JumlahProduct = JumlahProduct;
    }

}
