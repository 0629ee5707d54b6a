/*
 * Supplier storage contract keyed by a kode string: add, remove, replace and load one record, and
 * list all, filtered by keyword, or filtered and capped.
 */
package bsm.pos.dao.interfc;

import bsm.pos.model.Supplier;

import java.util.List;

public interface SupplierDAOInterface {
    public void insert(Supplier supplier);
    
    public void delete(String kode);
    
    public void update(String kode, Supplier supplier);
    
    public Supplier load(String kode);
    
    public List<Supplier> getAll();
    
    public List<Supplier> getAll(String keyword);
    
    public List<Supplier> getAll(String keyword, int limit);
}
