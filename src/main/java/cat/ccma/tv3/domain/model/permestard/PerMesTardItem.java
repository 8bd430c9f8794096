/*
 * Mutable record of eleven fields, each with a plain getter and setter that store and return
 * values unchanged, with no validation or derived state.
 */
package cat.ccma.tv3.domain.model.permestard;

import cat.ccma.tv3.domain.model.generic.MediaItem;

public class PerMesTardItem {
    /**
     * Boxed, so it stays null until set; unboxing it into an int throws NullPointerException.
     */
    private Integer id;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String dataCreacio;
    private String contingutId;
    private String tipologia;
    /**
     * Holds a reference to the nested MediaItem; getInfoContingut hands back that same object, so
     * changes made through it show here.
     */
    private MediaItem infoContingut;
    private Integer tc;
    private String llistaPrivada;
    private String uidLlista;
    private String tipusLlista;
    /**
     * Boxed Boolean with three states: true, false, or null when never set, so a caller testing it
     * directly in an if must handle null first.
     */
    private Boolean teElContingut;
    private String uid;

    public String getLlistaPrivada() {
        return llistaPrivada;
    }

    public void setLlistaPrivada(String llistaPrivada) {
        this.llistaPrivada = llistaPrivada;
    }

    public Integer getTc() {
        return tc;
    }

    public void setTc(Integer tc) {
        this.tc = tc;
    }

    public String getUidLlista() {
        return uidLlista;
    }

    public void setUidLlista(String uidLlista) {
        this.uidLlista = uidLlista;
    }

    public String getTipusLlista() {
        return tipusLlista;
    }

    public void setTipusLlista(String tipusLlista) {
        this.tipusLlista = tipusLlista;
    }

    public String getContingutId() {
        return contingutId;
    }

    public void setContingutId(String contingutId) {
        this.contingutId = contingutId;
    }

    public MediaItem getInfoContingut() {
        return infoContingut;
    }

    public void setInfoContingut(MediaItem infoContingut) {
        this.infoContingut = infoContingut;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    public String getDataCreacio() {
        return dataCreacio;
    }

    public void setDataCreacio(String dataCreacio) {
        this.dataCreacio = dataCreacio;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getTeElContingut() {
        return teElContingut;
    }

    public void setTeElContingut(Boolean teElContingut) {
        this.teElContingut = teElContingut;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
