/*
 * Holds sixteen video fields on top of what FavoriteItemBoRequest carries, as a mutable bean with
 * a no-argument constructor and one getter/setter pair per field. No method validates or
 * transforms anything: each setter stores what it is given and each getter hands it back, so
 * callers fill the object field by field and may leave any field null. As a FavoriteItemBoRequest,
 * an instance can be passed to the add and remove methods of FavoriteRepository.
 */
package cat.ccma.tv3.domain.model.video;

import cat.ccma.tv3.domain.model.generic.FavoriteItemBoRequest;

import java.util.Date;

public class VideoItemBoRequest extends FavoriteItemBoRequest {

    private String entradeta;
    private Date dataCaducitat;
    /**
     * versio, produccio and capitol are boxed Integer, so null is a valid state, and unboxing an
     * unset value into an int throws NullPointerException.
     */
    private Integer versio;
    /**
     * durada is kept as text rather than a number; nothing here parses or checks its format.
     */
    private String durada;
    private Date dataPublicacio;
    private String domini;
    private String tipusContingut;
    private String avantitol;
    private String programa;
    private Integer produccio;
    private Date dataModificacio;
    private String titol;
    private Date dataEmissio;
    private Integer capitol;
    private String imatge;
    private String codiEtic;

    /**
     * Leaves every field null until a setter runs.
     */
    public VideoItemBoRequest() {
    }

    public String getEntradeta() {
        return entradeta;
    }


    public void setEntradeta(String entradeta) {
        this.entradeta = entradeta;
    }


    public Date getDataCaducitat() {
        return dataCaducitat;
    }


    /**
     * The Date is stored by reference, so later changes to the caller's Date object also show
     * through getDataCaducitat; the same holds for the other three Date fields.
     */
    public void setDataCaducitat(Date dataCaducitat) {
        this.dataCaducitat = dataCaducitat;
    }


    public Integer getVersio() {
        return versio;
    }


    public void setVersio(Integer versio) {
        this.versio = versio;
    }


    public String getDurada() {
        return durada;
    }


    public void setDurada(String durada) {
        this.durada = durada;
    }


    public Date getDataPublicacio() {
        return dataPublicacio;
    }


    public void setDataPublicacio(Date dataPublicacio) {
        this.dataPublicacio = dataPublicacio;
    }


    public String getDomini() {
        return domini;
    }


    public void setDomini(String domini) {
        this.domini = domini;
    }


    public String getTipusContingut() {
        return tipusContingut;
    }


    public void setTipusContingut(String tipusContingut) {
        this.tipusContingut = tipusContingut;
    }


    public String getAvantitol() {
        return avantitol;
    }


    public void setAvantitol(String avantitol) {
        this.avantitol = avantitol;
    }


    public String getPrograma() {
        return programa;
    }


    public void setPrograma(String programa) {
        this.programa = programa;
    }


    public Integer getProduccio() {
        return produccio;
    }


    public void setProduccio(Integer produccio) {
        this.produccio = produccio;
    }


    public Date getDataModificacio() {
        return dataModificacio;
    }


    public void setDataModificacio(Date dataModificacio) {
        this.dataModificacio = dataModificacio;
    }


    public String getTitol() {
        return titol;
    }


    public void setTitol(String titol) {
        this.titol = titol;
    }


    public Date getDataEmissio() {
        return dataEmissio;
    }


    public void setDataEmissio(Date dataEmissio) {
        this.dataEmissio = dataEmissio;
    }


    public Integer getCapitol() {
        return capitol;
    }


    public void setCapitol(Integer capitol) {
        this.capitol = capitol;
    }


    public String getImatge() {
        return imatge;
    }


    public void setImatge(String imatge) {
        this.imatge = imatge;
    }


    public String getCodiEtic() {
        return codiEtic;
    }


    /**
     * Accepts null or any string without checks, as every setter in this class does.
     */
    public void setCodiEtic(String codiEtic) {
        this.codiEtic = codiEtic;
    }
}
