/*
 * Holds one related entry with publication, addition and update stamps, text fields and a
 * multimedias block of open shape. Every scalar stays a string, dates and times are split into
 * separate fields, and nothing here joins or validates them.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

public class RelationEntity {

  /**
   * idint is text: a JSON number like 1234 is stored as "1234", so comparing it with the Integer
   * id of MediaItemEntity needs a conversion first.
   */
  @SerializedName("idint")
  private String idint;

  /**
   * As text, order sorts lexicographically, so "10" comes before "9" unless it is parsed first.
   */
  @SerializedName("order")
  private String order;

  /**
   * Each date has its time in a separate field: pub_date with pub_time, end_pub_date with
   * end_pub_time, add_date with add_time, and upd_date with upd_time. A full timestamp means
   * pairing them, and either half can be null on its own when its key is missing.
   */
  @SerializedName("pub_date")
  private String pubDate;

  @SerializedName("pub_time")
  private String pubTime;

  @SerializedName("end_pub_date")
  private String endPubDate;

  @SerializedName("end_pub_time")
  private String endPubTime;

  /**
   * state is kept as sent; no fixed set of values is enforced here.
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

  @SerializedName("url")
  private String url;

  @SerializedName("entradeta")
  private String entradeta;

  @SerializedName("url_pagvid")
  private String urlPagvid;

  @SerializedName("popup")
  private String popup;

  /**
   * The key here is "titol_neg" with an underscore, while PopularMediaItemEntity reads "titolneg",
   * so each class matches only its own spelling.
   */
  @SerializedName("titol_neg")
  private String titolNeg;

  @SerializedName("avantitol")
  private String avantitol;

  @SerializedName("promo")
  private String promo;

  @SerializedName("friendly")
  private String friendly;

  /**
   * Typed as Object, so Gson decides the Java type from the JSON: an object arrives as a Map, an
   * array as a List and numbers as Double. Nothing here yields a MultimediasEntity, so test the
   * value with instanceof before casting it.
   */
  @SerializedName("multimedias")
  private Object multimedias;

  public RelationEntity() {
  }

  public String getIdint() {
    return idint;
  }

  public void setIdint(final String idint) {
    this.idint = idint;
  }

  public String getOrder() {
    return order;
  }

  public void setOrder(final String order) {
    this.order = order;
  }

  public String getPubDate() {
    return pubDate;
  }

  public void setPubDate(final String pubDate) {
    this.pubDate = pubDate;
  }

  public String getPubTime() {
    return pubTime;
  }

  public void setPubTime(final String pubTime) {
    this.pubTime = pubTime;
  }

  public String getEndPubDate() {
    return endPubDate;
  }

  public void setEndPubDate(final String endPubDate) {
    this.endPubDate = endPubDate;
  }

  public String getEndPubTime() {
    return endPubTime;
  }

  public void setEndPubTime(final String endPubTime) {
    this.endPubTime = endPubTime;
  }

  public String getState() {
    return state;
  }

  public void setState(final String state) {
    this.state = state;
  }

  public String getAddDate() {
    return addDate;
  }

  public void setAddDate(final String addDate) {
    this.addDate = addDate;
  }

  public String getAddTime() {
    return addTime;
  }

  public void setAddTime(final String addTime) {
    this.addTime = addTime;
  }

  public String getUpdDate() {
    return updDate;
  }

  public void setUpdDate(final String updDate) {
    this.updDate = updDate;
  }

  public String getUpdTime() {
    return updTime;
  }

  public void setUpdTime(final String updTime) {
    this.updTime = updTime;
  }

  public String getDomain() {
    return domain;
  }

  public void setDomain(final String domain) {
    this.domain = domain;
  }

  public String getTitol() {
    return titol;
  }

  public void setTitol(final String titol) {
    this.titol = titol;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(final String url) {
    this.url = url;
  }

  public String getEntradeta() {
    return entradeta;
  }

  public void setEntradeta(final String entradeta) {
    this.entradeta = entradeta;
  }

  public String getUrlPagvid() {
    return urlPagvid;
  }

  public void setUrlPagvid(final String urlPagvid) {
    this.urlPagvid = urlPagvid;
  }

  public String getPopup() {
    return popup;
  }

  public void setPopup(final String popup) {
    this.popup = popup;
  }

  public String getTitolNeg() {
    return titolNeg;
  }

  public void setTitolNeg(final String titolNeg) {
    this.titolNeg = titolNeg;
  }

  public String getAvantitol() {
    return avantitol;
  }

  public void setAvantitol(final String avantitol) {
    this.avantitol = avantitol;
  }

  public String getPromo() {
    return promo;
  }

  public void setPromo(final String promo) {
    this.promo = promo;
  }

  public String getFriendly() {
    return friendly;
  }

  public void setFriendly(final String friendly) {
    this.friendly = friendly;
  }

  public Object getMultimedias() {
    return multimedias;
  }

  public void setMultimedias(final Object multimedias) {
    this.multimedias = multimedias;
  }
}
