/*
 * Holds five string fields, KodeSupplier, NamaSupplier, AlamatSupplier, KotaSupplier and
 * NoTelpSupplier, that callers read and write through plain getters and setters; no value is
 * checked, trimmed or derived.
 */
package bsm.pos.model;

public class Supplier {

    private String KodeSupplier;
    private String NamaSupplier;
    private String AlamatSupplier;
    private String KotaSupplier;
    private String NoTelpSupplier;

    /**
     * Leaves every field null, so each getter returns null until the matching setter has been
     * called.
     */
    public Supplier() {
    }

    /**
     * All five parameters are Strings, so arguments passed in the wrong order still compile and
     * are stored in the wrong fields without any error.
     */
    public Supplier(String KodeSupplier, String NamaSupplier, String AlamatSupplier, String KotaSupplier, String NoTelpSupplier) {
        this.KodeSupplier = KodeSupplier;
        this.NamaSupplier = NamaSupplier;
        this.AlamatSupplier = AlamatSupplier;
        this.KotaSupplier = KotaSupplier;
        this.NoTelpSupplier = NoTelpSupplier;
    }

    public void setKodeSupplier(String KodeSupplier) {
        this.KodeSupplier = KodeSupplier;
    }

    public String getKodeSupplier() {
        return KodeSupplier;
    }

    public String getNamaSupplier() {
        return NamaSupplier;
    }

    public void setNamaSupplier(String NamaSupplier) {
        this.NamaSupplier = NamaSupplier;
    }

    public String getAlamatSupplier() {
        return AlamatSupplier;
    }

    public void setAlamatSupplier(String AlamatSupplier) {
        this.AlamatSupplier = AlamatSupplier;
    }

    public String getKotaSupplier() {
        return KotaSupplier;
    }

    public void setKotaSupplier(String KotaSupplier) {
        this.KotaSupplier = KotaSupplier;
    }

    public String getNoTelpSupplier() {
        return NoTelpSupplier;
    }

    public void setNoTelpSupplier(String NoTelpSupplier) {
        this.NoTelpSupplier = NoTelpSupplier;
    }

}
