package bsm.pos.model;

/**
 * One line of the scratch list of a purchase, as stored in tbpurchase_temp;
 * a purchase read back from the database holds its product here instead.
 */
public class PurchaseTemp {

    private String codeProduct;
    private String nameProduct;
    private double price;
    private int quantity;
    private Product product;

    public String getCodeProduct() {
        return codeProduct;
    }

    public void setCodeProduct(String codeProduct) {
        this.codeProduct = codeProduct;
    }

    public String getNameProduct() {
        return nameProduct;
    }

    public void setNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

}
