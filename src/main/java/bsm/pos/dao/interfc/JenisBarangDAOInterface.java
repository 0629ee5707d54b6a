/*
 * JenisBarang storage contract keyed by a kode string: single-record insert, delete, update and
 * load, plus listing all or keyword-matched entries.
 */
package bsm.pos.dao.interfc;

import bsm.pos.model.JenisBarang;

import java.util.List;

public interface JenisBarangDAOInterface {
    public void insert(JenisBarang jenis);
    
    public void delete(String kode);
    
    public void update(String kode,JenisBarang jenis);
    
    public JenisBarang load(String kode);
    
    public List<JenisBarang> getAll();
    
    public List<JenisBarang> getAll(String keyword);
}
