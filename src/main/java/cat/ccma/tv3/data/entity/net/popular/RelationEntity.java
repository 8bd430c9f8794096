/*
 * Describes one related item attached to a ranked audio entry, as Gson decodes it from JSON. The
 * publication window and the add and update moments each arrive as a separate date and time pair.
 * Every value except the nested multimedia block is stored as unparsed text. The getters and
 * setters only read and write fields, so this class does no conversion, defaulting or validation.
 */
package cat.ccma.tv3.data.entity.net.popular;

import com.google.gson.annotations.SerializedName;

public class RelationEntity{

    @SerializedName("idint")
    private String idint;

    /**
     * Holds the position as text, so sorting relations by this string compares lexically: "10"
     * sorts before "9" unless the value is converted to a number first.
     */
    @SerializedName("order")
    private String order;

    /**
     * Date and time come as two separate strings, so a caller must join pubDate with pubTime to
     * get one moment; the end, add and update pairs work the same way.
     */
    @SerializedName("pub_date")
    private String pubDate;

    @SerializedName("pub_time")
    private String pubTime;

    /**
     * Absent keys leave both end fields null, and callers must treat that case apart from an empty
     * string.
     */
    @SerializedName("end_pub_date")
    private String endPubDate;

    @SerializedName("end_pub_time")
    private String endPubTime;

    /**
     * Free text; this class enforces no set of allowed values.
     */
    @SerializedName("state")
    private String state;

    @SerializedName("add_date")
    private String addDate;

    @SerializedName("add_time")
    private String addTime;

    @SerializedName("upd_date")
    private String updDate;

    @SerializedName("upd_time")
    private String updTime;

    @SerializedName("domain")
    private String domain;

    @SerializedName("titol")
    private String titol;

    /**
     * The two link fields are kept apart: url comes from "url" and urlPagvid from "url_pagvid".
     * Neither is checked to be well formed.
     */
    @SerializedName("url")
    private String url;

    @SerializedName("entradeta")
    private String entradeta;

    @SerializedName("url_pagvid")
    private String urlPagvid;

    @SerializedName("popup")
    private String popup;

    @SerializedName("titol_neg")
    private String titolNeg;

    @SerializedName("avantitol")
    private String avantitol;

    @SerializedName("promo")
    private String promo;

    @SerializedName("friendly")
    private String friendly;

    /**
     * This is the only nested object in the class; Gson builds a MultimediasEntity from it and
     * fails the parse if the value is not a JSON object.
     */
    @SerializedName("multimedias")
    private MultimediasEntity multimedias;

    /**
     * Read from its own key, separate from "titol", so the two may differ and either may be null.
     */
    @SerializedName("nom")
    private String nom;

    public String getIdint() {
        return idint;
    }

    public void setIdint(String idint) {
        this.idint = idint;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getEndPubDate() {
        return endPubDate;
    }

    public void setEndPubDate(String endPubDate) {
        this.endPubDate = endPubDate;
    }

    public String getEndPubTime() {
        return endPubTime;
    }

    public void setEndPubTime(String endPubTime) {
        this.endPubTime = endPubTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUpdDate() {
        return updDate;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getTitol() {
        return titol;
    }

    public void setTitol(String titol) {
        this.titol = titol;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEntradeta() {
        return entradeta;
    }

    public void setEntradeta(String entradeta) {
        this.entradeta = entradeta;
    }

    public String getUrlPagvid() {
        return urlPagvid;
    }

    public void setUrlPagvid(String urlPagvid) {
        this.urlPagvid = urlPagvid;
    }

    public String getPopup() {
        return popup;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public String getTitolNeg() {
        return titolNeg;
    }

    public void setTitolNeg(String titolNeg) {
        this.titolNeg = titolNeg;
    }

    public String getAvantitol() {
        return avantitol;
    }

    public void setAvantitol(String avantitol) {
        this.avantitol = avantitol;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public String getFriendly() {
        return friendly;
    }

    public void setFriendly(String friendly) {
        this.friendly = friendly;
    }

    /**
     * Returns null when the relation has no "multimedias" key, so code that dereferences the
     * result needs a check.
     */
    public MultimediasEntity getMultimedias() {
        return multimedias;
    }

    public void setMultimedias(MultimediasEntity multimedias) {
        this.multimedias = multimedias;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }
}
