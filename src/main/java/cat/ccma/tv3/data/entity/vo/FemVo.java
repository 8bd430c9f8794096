/*
 * Realm-persisted record made of twenty-eight string fields, a list of ImatgeVo objects and one
 * ArasonaVo link, reached from ChannelVo through its araFem and despresFem links. Every scalar
 * value, times and durations included, is stored exactly as the string it was set to, so parsing,
 * comparison and validation all happen in callers. Each accessor reads or writes one field and has
 * no side effects beyond Realm's own storage.
 */
package cat.ccma.tv3.data.entity.vo;

import io.realm.RealmList;
import io.realm.RealmObject;

public class FemVo extends RealmObject {

  /**
   * Without a primary-key annotation Realm does not enforce unique id values, so two rows may
   * share one and a lookup by id can match several.
   */
  private String id;
  private String codiCanal;
  private String codiOp;
  private String capitol;
  private String graella;
  private String codiPrograma;
  private String titolPrograma;
  private String titolCapitol;
  private String titolTdt;
  private String sinopsi;
  /**
   * startTime, endTime and durada are separate strings; nothing here keeps durada consistent with
   * the span between the two times, and string order need not match time order.
   */
  private String startTime;
  private String endTime;
  private String durada;
  private String dretsCat;
  private String dretsEsp;
  private String dretsMon;
  private String tematica;
  private String codiEtic;
  /**
   * destacat, destacatText and destacatImatge are independent strings; none is checked against the
   * others.
   */
  private String destacat;
  private String destacatText;
  private String destacatImatge;
  private String hashTag;
  private String codiHashTag;
  private String audioDescripcio;
  private String subtitulatCatala;
  private String subtitulatVo;
  /**
   * idPrograma and codiPrograma are independent fields, so setting one leaves the other untouched.
   */
  private String idPrograma;
  private String presentador;
  /**
   * Linked ImatgeVo rows; on an unmanaged instance this is null until setImatges runs, so iterate
   * only after a null check.
   */
  private RealmList<ImatgeVo> imatges;
  /**
   * To-one link to an ArasonaVo stored as its own Realm row; setting null removes the link but not
   * the ArasonaVo.
   */
  private ArasonaVo arasona;

  /**
   * On a managed object each getter reads from Realm and throws if the object was deleted or its
   * Realm closed.
   */
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getCodiCanal() {
    return codiCanal;
  }

  public void setCodiCanal(String codiCanal) {
    this.codiCanal = codiCanal;
  }

  public String getCodiOp() {
    return codiOp;
  }

  public void setCodiOp(String codiOp) {
    this.codiOp = codiOp;
  }

  public String getCapitol() {
    return capitol;
  }

  public void setCapitol(String capitol) {
    this.capitol = capitol;
  }

  public String getGraella() {
    return graella;
  }

  public void setGraella(String graella) {
    this.graella = graella;
  }

  public String getCodiPrograma() {
    return codiPrograma;
  }

  public void setCodiPrograma(String codiPrograma) {
    this.codiPrograma = codiPrograma;
  }

  public String getTitolPrograma() {
    return titolPrograma;
  }

  public void setTitolPrograma(String titolPrograma) {
    this.titolPrograma = titolPrograma;
  }

  public String getTitolCapitol() {
    return titolCapitol;
  }

  public void setTitolCapitol(String titolCapitol) {
    this.titolCapitol = titolCapitol;
  }

  public String getTitolTdt() {
    return titolTdt;
  }

  public void setTitolTdt(String titolTdt) {
    this.titolTdt = titolTdt;
  }

  public String getSinopsi() {
    return sinopsi;
  }

  public void setSinopsi(String sinopsi) {
    this.sinopsi = sinopsi;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public String getDurada() {
    return durada;
  }

  public void setDurada(String durada) {
    this.durada = durada;
  }

  public String getDretsCat() {
    return dretsCat;
  }

  public void setDretsCat(String dretsCat) {
    this.dretsCat = dretsCat;
  }

  public String getDretsEsp() {
    return dretsEsp;
  }

  public void setDretsEsp(String dretsEsp) {
    this.dretsEsp = dretsEsp;
  }

  public String getDretsMon() {
    return dretsMon;
  }

  public void setDretsMon(String dretsMon) {
    this.dretsMon = dretsMon;
  }

  public String getTematica() {
    return tematica;
  }

  public void setTematica(String tematica) {
    this.tematica = tematica;
  }

  public String getCodiEtic() {
    return codiEtic;
  }

  public void setCodiEtic(String codiEtic) {
    this.codiEtic = codiEtic;
  }

  public String getDestacat() {
    return destacat;
  }

  public void setDestacat(String destacat) {
    this.destacat = destacat;
  }

  public String getDestacatText() {
    return destacatText;
  }

  public void setDestacatText(String destacatText) {
    this.destacatText = destacatText;
  }

  public String getDestacatImatge() {
    return destacatImatge;
  }

  public void setDestacatImatge(String destacatImatge) {
    this.destacatImatge = destacatImatge;
  }

  public String getHashTag() {
    return hashTag;
  }

  public void setHashTag(String hashTag) {
    this.hashTag = hashTag;
  }

  public String getCodiHashTag() {
    return codiHashTag;
  }

  public void setCodiHashTag(String codiHashTag) {
    this.codiHashTag = codiHashTag;
  }

  public String getAudioDescripcio() {
    return audioDescripcio;
  }

  public void setAudioDescripcio(String audioDescripcio) {
    this.audioDescripcio = audioDescripcio;
  }

  public String getSubtitulatCatala() {
    return subtitulatCatala;
  }

  public void setSubtitulatCatala(String subtitulatCatala) {
    this.subtitulatCatala = subtitulatCatala;
  }

  public String getSubtitulatVo() {
    return subtitulatVo;
  }

  public void setSubtitulatVo(String subtitulatVo) {
    this.subtitulatVo = subtitulatVo;
  }

  public String getIdPrograma() {
    return idPrograma;
  }

  public void setIdPrograma(String idPrograma) {
    this.idPrograma = idPrograma;
  }

  public String getPresentador() {
    return presentador;
  }

  public void setPresentador(String presentador) {
    this.presentador = presentador;
  }

  public RealmList<ImatgeVo> getImatges() {
    return imatges;
  }

  /**
   * On a managed object this and every other setter must run inside a write transaction, otherwise
   * Realm throws.
   */
  public void setImatges(RealmList<ImatgeVo> imatges) {
    this.imatges = imatges;
  }

  public ArasonaVo getArasona() {
    return arasona;
  }

  public void setArasona(ArasonaVo arasona) {
    this.arasona = arasona;
  }
}
