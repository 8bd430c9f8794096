/*
 * Holds one popular-audio item as read from JSON: Gson fills each private field from the key named
 * in its @SerializedName annotation, and the getters and setters only read or replace those
 * fields. Every scalar value, dates and duration included, is kept as a raw string and never
 * parsed or checked, so a key missing from the JSON leaves its field null.
 */
package cat.ccma.tv3.data.repository.datasource.popular;

import cat.ccma.tv3.data.entity.net.audio.AudioTrackEntity;
import cat.ccma.tv3.data.entity.net.audio.EmissoraItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramaEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopularAudioItemEntity {

  @SerializedName("id") private String id;

  @SerializedName("titol") private String titol;

  @SerializedName("entradeta") private String entradeta;

  /**
   * Duration is kept as text; no unit or format is enforced here.
   */
  @SerializedName("durada") private String durada;

  /**
   * Publication and update dates (data_publicacio and upd_date) stay unparsed strings, so callers
   * must parse them themselves.
   */
  @SerializedName("data_publicacio") private String dataPublicacio;

  @SerializedName("upd_date") private String updDate;

  /**
   * Bound to the JSON key emisores while the field and its accessors are named emissora; the field
   * can be renamed, but the annotation string must keep matching the payload.
   */
  @SerializedName("emisores") private List<EmissoraItemEntity> emissora;

  @SerializedName("domini") private String domini;

  @SerializedName("tip_audio") private String tipAudio;

  /**
   * The lists are stored as Gson builds them, and each getter returns that same list object, so
   * changes a caller makes to it are seen by this entity.
   */
  @SerializedName("audios") private List<AudioTrackEntity> audios;

  @SerializedName("programes_radio") private List<ProgramaEntity> programes;

  @SerializedName("imatges") private List<ImatgeEntity> imatges;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitol() {
    return titol;
  }

  public void setTitol(String titol) {
    this.titol = titol;
  }

  public String getEntradeta() {
    return entradeta;
  }

  public void setEntradeta(String entradeta) {
    this.entradeta = entradeta;
  }

  public String getDurada() {
    return durada;
  }

  public void setDurada(String durada) {
    this.durada = durada;
  }

  public String getDataPublicacio() {
    return dataPublicacio;
  }

  public void setDataPublicacio(String dataPublicacio) {
    this.dataPublicacio = dataPublicacio;
  }

  public String getUpdDate() {
    return updDate;
  }

  public void setUpdDate(String updDate) {
    this.updDate = updDate;
  }

  public List<EmissoraItemEntity> getEmissora() {
    return emissora;
  }

  public void setEmissora(List<EmissoraItemEntity> emissora) {
    this.emissora = emissora;
  }

  public String getDomini() {
    return domini;
  }

  public void setDomini(String domini) {
    this.domini = domini;
  }

  public String getTipAudio() {
    return tipAudio;
  }

  public void setTipAudio(String tipAudio) {
    this.tipAudio = tipAudio;
  }

  public List<AudioTrackEntity> getAudios() {
    return audios;
  }

  public void setAudios(List<AudioTrackEntity> audios) {
    this.audios = audios;
  }

  public List<ProgramaEntity> getProgrames() {
    return programes;
  }

  public void setProgrames(List<ProgramaEntity> programes) {
    this.programes = programes;
  }

  public List<ImatgeEntity> getImatges() {
    return imatges;
  }

  public void setImatges(List<ImatgeEntity> imatges) {
    this.imatges = imatges;
  }
}
