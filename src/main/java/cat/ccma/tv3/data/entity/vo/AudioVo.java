/*
 * Realm-persisted record of an audio entry whose nine fields, id included, are all strings stored
 * exactly as given. Each accessor only reads or writes one field, so no parsing or checks happen
 * here.
 */
package cat.ccma.tv3.data.entity.vo;

import io.realm.RealmObject;

public class AudioVo extends RealmObject {

  /**
   * Matches the id field's name; the id is a String here, unlike the int id in AboutAppVo.
   */
  public static final String PARAM_ID = "id";

  private String id;
  private String item;
  private String titol;
  private String subtype;
  private String entradeta;
  private String image;
  /**
   * pubDate and updDate are kept as raw strings, so any date parsing or ordering happens outside
   * this class.
   */
  private String pubDate;
  private String nom;
  private String updDate;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getItem() {
    return item;
  }

  public void setItem(String item) {
    this.item = item;
  }

  public String getTitol() {
    return titol;
  }

  public void setTitol(String titol) {
    this.titol = titol;
  }

  public String getSubtype() {
    return subtype;
  }

  public void setSubtype(String subtype) {
    this.subtype = subtype;
  }

  public String getEntradeta() {
    return entradeta;
  }

  public void setEntradeta(String entradeta) {
    this.entradeta = entradeta;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getPubDate() {
    return pubDate;
  }

  public void setPubDate(String pubDate) {
    this.pubDate = pubDate;
  }

  public String getNom() {
    return nom;
  }

  public void setNom(String nom) {
    this.nom = nom;
  }

  public String getUpdDate() {
    return updDate;
  }

  public void setUpdDate(String updDate) {
    this.updDate = updDate;
  }
}
