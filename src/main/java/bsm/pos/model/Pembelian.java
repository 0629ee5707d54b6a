/*
 * Holds one purchase record: a numeric id and tanggal, a Supplier, and two lists, one of
 * PembelianDetail and one of PurchaseTemp. The getters return the lists themselves, so a caller
 * adding to a returned list changes this object.
 */
package bsm.pos.model;

import java.util.ArrayList;
import java.util.List;

public class Pembelian {

    private long id;
    private long tanggal;
    /**
     * Initialised at declaration, so objects built by either constructor start with empty lists
     * rather than null.
     */
    private List<PembelianDetail> pembelianDetail = new ArrayList<PembelianDetail>();
    private List<PurchaseTemp> pembelian = new ArrayList<PurchaseTemp>();
    private Supplier supplier;

    public Pembelian() {
    }

    /**
     * Leaves both lists empty; they are filled through the getters or replaced through the
     * setters.
     */
    public Pembelian(long id, long tanggal, Supplier supplier) {
        this.id = id;
        this.tanggal = tanggal;
        this.supplier = supplier;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTanggal() {
        return tanggal;
    }

    public void setTanggal(long tanggal) {
        this.tanggal = tanggal;
    }

    public List<PembelianDetail> getPembelianDetail() {
        return pembelianDetail;
    }

    public void setPembelianDetail(List<PembelianDetail> pembelianDetail) {
        this.pembelianDetail = pembelianDetail;
    }

    public List<PurchaseTemp> getPembelian() {
        return pembelian;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list by the caller also change
     * this object.
     */
    public void setPembelian(List<PurchaseTemp> pembelian) {
        this.pembelian = pembelian;
    }
    
    

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }

}
