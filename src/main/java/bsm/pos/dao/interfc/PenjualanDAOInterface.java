/*
 * Penjualan contract: an insert that reports success as a boolean, and a list of every record.
 */
package bsm.pos.dao.interfc;

import bsm.pos.model.Penjualan;

import java.util.List;

public interface PenjualanDAOInterface {
    public boolean insert(Penjualan jual);
    
    public List<Penjualan> getAll();
}
