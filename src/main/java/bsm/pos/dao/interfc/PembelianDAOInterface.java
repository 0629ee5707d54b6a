/*
 * Pembelian contract: an insert that reports success as a boolean, and a list of every record.
 */
package bsm.pos.dao.interfc;

import bsm.pos.model.Pembelian;

import java.util.List;

public interface PembelianDAOInterface {
    public boolean insert(Pembelian beli);
    
    public List<Pembelian> getAll();
}
