/*
 * Carries the same sixteen video fields as VideoItemBoRequest, with identical names and types, on
 * top of what FavoriteItemBoResponse carries. It is a plain mutable bean: the no-argument
 * constructor leaves everything null and each accessor pair only stores and returns one field.
 * Nothing here copies values from a request. FavoriteRepository delivers favorites as
 * FavoriteItemBoResponse, so code that needs these video fields must first check with instanceof
 * and cast.
 */
package cat.ccma.tv3.domain.model.video;

import cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse;

import java.util.Date;

public class VideoItemBoResponse extends FavoriteItemBoResponse {
    private String entradeta;
    private Date dataCaducitat;
    /**
     * Integer fields such as versio may be null when the source left them unset, so read them as
     * Integer or check for null before unboxing.
     */
    private Integer versio;
    /**
     * durada is a String, so any arithmetic on a duration needs parsing by the caller.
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
     * Every field starts null, including the inherited ones unless the superclass sets them.
     */
    public VideoItemBoResponse() {
    }

    public String getEntradeta() {
        return entradeta;
    }


    public void setEntradeta(String entradeta) {
        this.entradeta = entradeta;
    }


    /**
     * Returns the stored Date reference itself, so mutating the result also changes this object's
     * state; the other Date getters behave the same.
     */
    public Date getDataCaducitat() {
        return dataCaducitat;
    }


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
     * Stores the value as given, with no null or format check, like the other setters.
     */
    public void setCodiEtic(String codiEtic) {
        this.codiEtic = codiEtic;
    }
}
