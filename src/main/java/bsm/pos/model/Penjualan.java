/*
 * Holds one sale: an id, a tanggal stored as a long, the customer and its lines. The lines list
 * has a getter but no setter, so lines are added to the list that getter returns, which is the
 * sale's own list.
 */
package bsm.pos.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A sale to one customer; the list of lines starts empty rather than null.
 */
public class Penjualan {

    private long id;
    private long tanggal;
    private List<PenjualanDetail> penjualan = new ArrayList<PenjualanDetail>();
    private Customer customer;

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

    public List<PenjualanDetail> getPenjualan() {
        return penjualan;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

}
