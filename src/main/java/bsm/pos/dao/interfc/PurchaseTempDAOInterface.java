/*
 * PurchaseTemp contract: clear all rows, add one, list all, with boolean success from the first
 * two.
 */
package bsm.pos.dao.interfc;

import bsm.pos.model.PurchaseTemp;

import java.util.List;

public interface PurchaseTempDAOInterface {
    public boolean delete();
    
    public boolean insert(PurchaseTemp purchase);
    
    public List<PurchaseTemp> getAll();
}
