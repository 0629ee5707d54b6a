/*
 * SalesTemp contract: clear all rows, add one, list all, with boolean success from the first two.
 */
package bsm.pos.dao.interfc;

import bsm.pos.model.SalesTemp;

import java.util.List;

public interface SalesTempDAOInterface {
    public boolean delete();
    
    public boolean insert(SalesTemp sales);
    
    public List<SalesTemp> getAll();
}
