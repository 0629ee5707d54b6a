package bsm.pos.model;

/**
 * One line of a purchase: the product bought and how many.
 */
public class PembelianDetail {

    private Product product;
    private int jumlah;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public int getJumlah() {
        return jumlah;
    }

    public void setJumlah(int jumlah) {
        this.jumlah = jumlah;
    }

}
