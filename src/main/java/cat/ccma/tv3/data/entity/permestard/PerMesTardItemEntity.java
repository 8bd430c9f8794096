/*
 * Holds one list entry decoded by Gson. It carries identifiers for the entry, its content and its
 * list, plus a nested MediaItemEntity with the content details. Numeric and flag fields use boxed
 * Integer and Boolean, so an absent JSON key leaves them null rather than zero or false.
 */
package cat.ccma.tv3.data.entity.permestard;

import cat.ccma.tv3.data.entity.net.generic.MediaItemEntity;

import com.google.gson.annotations.SerializedName;

public class PerMesTardItemEntity {

    @SerializedName("data_creacio")
    private String dataCreacio;
    /**
     * id is an Integer, while uid, contingutId and uidLlista are Strings; a JSON id with a
     * fraction, or one beyond the int range, makes Gson fail the parse.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("llista_privada")
    private String llistaPrivada;
    @SerializedName("tipus")
    private String tipus;
    @SerializedName("uid")
    private String uid;
    /**
     * Gson builds this nested object only when "info_contingut" is present; otherwise
     * getInfoContingut returns null.
     */
    @SerializedName("info_contingut")
    private MediaItemEntity infoContingut;
    @SerializedName("tipologia")
    private String tipologia;
    @SerializedName("contingut_id")
    private String contingutId;
    @SerializedName("tipus_llista")
    private String tipusLlista;
    @SerializedName("uid_llista")
    private String uidLlista;
    /**
     * May be null when the key is missing; unboxing it in an if or into a boolean throws
     * NullPointerException, so compare it with Boolean.TRUE instead.
     */
    @SerializedName("te_el_contingut")
    private Boolean teElContingut;
    @SerializedName("tc")
    private Integer tc;


    public String getLlistaPrivada() { return llistaPrivada;
    }

    public void setLlistaPrivada(String llistaPrivada) { this.llistaPrivada = llistaPrivada;
    }

    /**
     * Returns the boxed value as stored; assigning it to an int without a null check throws
     * NullPointerException when "tc" was absent.
     */
    public Integer getTc() { return tc;
    }

    public void setTc(Integer tc) { this.tc = tc;
    }

    public String getUidLlista() { return uidLlista;
    }

    public void setUidLlista(String uidLlista) { this.uidLlista = uidLlista;
    }

    public String getTipusLlista() { return tipusLlista;
    }

    public void setTipusLlista(String tipusLlista) { this.tipusLlista = tipusLlista;
    }

    public String getContingutId() { return contingutId;
    }

    public void setContingutId(String contingutId) { this.contingutId = contingutId;
    }

    public MediaItemEntity getInfoContingut() {
        return infoContingut;
    }

    public void setInfoContingut(MediaItemEntity infoContingut) {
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTipus() {
        return tipus;
    }

    public void setTipus(String tipus) {
        this.tipus = tipus;
    }

    public Boolean getTeElContingut() { return teElContingut;
    }

    public void setTeElContingut(Boolean teElContingut) { this.teElContingut = teElContingut;
    }
}
