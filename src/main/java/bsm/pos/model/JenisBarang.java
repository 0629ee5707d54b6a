/*
 * Pairs a KodeJenisBarang with a NamaJenisBarang as two mutable strings, with no checks in either
 * setter.
 */
package bsm.pos.model;

public class JenisBarang {

    private String KodeJenisBarang;
    private String NamaJenisBarang;

    /**
     * Both fields stay null until set.
     */
    public JenisBarang() {
    }

    /**
     * Both parameters are Strings, so swapping them compiles but stores each value in the other
     * field.
     */
    public JenisBarang(String KodeJenisBarang, String NamaJenisBarang) {
        this.KodeJenisBarang = KodeJenisBarang;
        this.NamaJenisBarang = NamaJenisBarang;
    }

    public void setKodeJenisBarang(String KodeJenisBarang) {
        this.KodeJenisBarang = KodeJenisBarang;
    }

    public String getKodeJenisBarang() {
        return KodeJenisBarang;
    }

    public String getNamaJenisBarang() {
        return NamaJenisBarang;
    }

    public void setNamaJenisBarang(String NamaJenisBarang) {
        this.NamaJenisBarang = NamaJenisBarang;
    }

    

}
