/*
 * Extends MediaItemEntity with the multimedias block, extra text fields, two DateEntity stamps and
 * a RelationsEntity. Gson fills the inherited keys and these keys in one pass, and ElementsEntity
 * holds objects of this type in its element list.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

public class PopularMediaItemEntity extends MediaItemEntity {

  /**
   * Here the key "multimedias" is typed as MultimediasEntity, while RelationEntity reads a key of
   * the same name as Object, where it arrives as generic maps and lists.
   */
  @SerializedName("multimedias")
  private MultimediasEntity multimedias;

  /**
   * durada_h is separate from the inherited durada; each is filled only from its own key.
   */
  @SerializedName("durada_h")
  private String duradaH;

  @SerializedName("promo")
  private String promo;

  @SerializedName("titolneg")
  private String titolneg;

  /**
   * pub_date and upd_date come as DateEntity objects, unlike the string date fields of the base
   * class and of RelationEntity.
   */
  @SerializedName("pub_date")
  private DateEntity pubDate;

  @SerializedName("upd_date")
  private DateEntity updDate;

  @SerializedName("relations")
  private RelationsEntity relationsEntity;

  public PopularMediaItemEntity() {
  }

  public DateEntity getPubDate() {
    return pubDate;
  }

  public void setPubDate(DateEntity pubDate) {
    this.pubDate = pubDate;
  }

  public DateEntity getUpdDate() {
    return updDate;
  }

  public void setUpdDate(DateEntity updDate) {
    this.updDate = updDate;
  }

  public String getTitolneg() {
    return titolneg;
  }

  public void setTitolneg(final String titolneg) {
    this.titolneg = titolneg;
  }

  public String getPromo() {
    return promo;
  }

  public void setPromo(final String promo) {
    this.promo = promo;
  }

  public String getDuradaH() {
    return duradaH;
  }

  public void setDuradaH(final String duradaH) {
    this.duradaH = duradaH;
  }

  public RelationsEntity getRelationsEntity() {
    return relationsEntity;
  }

  public void setRelationsEntity(final RelationsEntity relationsEntity) {
    this.relationsEntity = relationsEntity;
  }

  public MultimediasEntity getMultimedias() {
    return multimedias;
  }

  public void setMultimedias(final MultimediasEntity multimedias) {
    this.multimedias = multimedias;
  }
}
