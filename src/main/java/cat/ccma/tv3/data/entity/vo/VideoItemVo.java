/*
 * Realm-persisted record of one video item, holding its text fields, dates, the numeric version,
 * production and chapter values, and image and code strings. Every field is reached only through a
 * plain getter and setter pair that stores or returns the value unchanged, with no checks or
 * conversions. The boxed Integer and reference-typed fields can hold null, so a missing value
 * stays distinct from zero or an empty string.
 */
package cat.ccma.tv3.data.entity.vo;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Database entity for video items
 */
public class VideoItemVo extends RealmObject {

    /**
     * Its value equals the name of the id field below, so the two must be kept in step if either
     * is renamed.
     */
    public static final String PARAM_ID = "id";

    /**
     * Identifier field whose name PARAM_ID repeats.
     */
    private String id;

    private String entradeta;
    /**
     * Dates are kept as java.util.Date values, which Realm stores directly.
     */
    private Date dataCaducitat;
    /**
     * Boxed Integer rather than int, so an absent version is stored as null and not as 0; the same
     * holds for produccio and capitol.
     */
    private Integer versio;
    /**
     * The duration is held as a String and is never parsed here.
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
     * Realm requires a public no-argument constructor to create instances when reading records.
     */
    public VideoItemVo() {
    }

    public String getId() {
        return id;
    }

    /**
     * Once an instance is managed by Realm, this and every other setter may only be called inside
     * a write transaction.
     */
    public void setId(String id) {
        this.id = id;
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

    public void setCodiEtic(String codiEtic) {
        this.codiEtic = codiEtic;
    }
}
