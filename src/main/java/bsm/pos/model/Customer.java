/*
 * Holds five string fields, KodeCustomer, NamaCustomer, AlamatCustomer, KotaCustomer and
 * NoTelpCustomer, that callers read and write through plain getters and setters; no value is
 * checked, trimmed or derived.
 */
package bsm.pos.model;

public class Customer {

    private String KodeCustomer;
    private String NamaCustomer;
    private String AlamatCustomer;
    private String KotaCustomer;
    private String NoTelpCustomer;

    /**
     * Leaves every field null, so each getter returns null until the matching setter has been
     * called.
     */
    public Customer() {
    }

    /**
     * All five parameters are Strings, so arguments passed in the wrong order still compile and
     * are stored in the wrong fields without any error.
     */
    public Customer(String KodeCustomer, String NamaCustomer, String AlamatCustomer, String KotaCustomer, String NoTelpCustomer) {
        this.KodeCustomer = KodeCustomer;
        this.NamaCustomer = NamaCustomer;
        this.AlamatCustomer = AlamatCustomer;
        this.KotaCustomer = KotaCustomer;
        this.NoTelpCustomer = NoTelpCustomer;
    }

    public void setKodeCustomer(String KodeCustomer) {
        this.KodeCustomer = KodeCustomer;
    }

    public String getKodeCustomer() {
        return KodeCustomer;
    }

    public String getNamaCustomer() {
        return NamaCustomer;
    }

    public void setNamaCustomer(String NamaCustomer) {
        this.NamaCustomer = NamaCustomer;
    }

    public String getAlamatCustomer() {
        return AlamatCustomer;
    }

    public void setAlamatCustomer(String AlamatCustomer) {
        this.AlamatCustomer = AlamatCustomer;
    }

    public String getKotaCustomer() {
        return KotaCustomer;
    }

    public void setKotaCustomer(String KotaCustomer) {
        this.KotaCustomer = KotaCustomer;
    }

    public String getNoTelpCustomer() {
        return NoTelpCustomer;
    }

    public void setNoTelpCustomer(String NoTelpCustomer) {
        this.NoTelpCustomer = NoTelpCustomer;
    }
    
    

}
