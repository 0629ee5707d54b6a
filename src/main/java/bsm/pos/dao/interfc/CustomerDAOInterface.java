/*
 * Customer storage contract keyed by a kode string: add, remove, replace and load one record, and
 * list all, filtered by keyword, or filtered and capped.
 */
package bsm.pos.dao.interfc;

import bsm.pos.model.Customer;

import java.util.List;

public interface CustomerDAOInterface {
    public void insert(Customer customer);
    
    public void delete(String kode);
    
    public void update(String kode, Customer customer);
    
    public Customer load(String kode);
    
    public List<Customer> getAll();
    
    public List<Customer> getAll(String keyword);
    
    public List<Customer> getAll(String keyword, int limit);
}
