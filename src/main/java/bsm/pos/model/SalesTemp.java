/*
 * Plain holder for one sale scratch line: product code and name, price as a double and quantity as
 * an int. Setters store values unchecked, and an unset line reads as null, null, 0.0 and 0.
 */
package bsm.pos.model;

/**
 * One line of the scratch list of a sale, as stored in tbsales_temp.
 */
public class SalesTemp {

    private String codeProduct;
    private String nameProduct;
    private double price;
    private int quantity;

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

}
