/*
 * Product storage contract keyed by a kode string: single-record insert, delete, update and load,
 * plus listing all, by keyword, or by keyword with a cap.
 */
package bsm.pos.dao.interfc;

import bsm.pos.model.Product;

import java.util.List;

public interface ProductDAOInterface {
    public void insert(Product product);
    
    public void delete(String kode);
    
    public void update(String kode, Product product);
    
    public Product load(String kode);
    
    public List<Product> getAll();
    
    public List<Product> getAll(String keyword);
    
    public List<Product> getAll(String keyword, int limit);
}
