/*
 * Holds one audio item as Gson builds it from JSON, filling each field from the key named in its
 * annotation and leaving it null when that key is absent. Scalars stay raw strings, so durada and
 * data_publicacio reach callers unparsed. The list fields carry nested tracks, emisores, images,
 * seccions and programs, typed by classes from the shared audio and generic packages. The object
 * is a mutable holder with no validation and no derived state.
 */
package cat.ccma.tv3.data.entity.net.audio.v2;

import cat.ccma.tv3.data.entity.net.audio.AudioTrackEntity;
import cat.ccma.tv3.data.entity.net.audio.EmissoraItemEntity;
import cat.ccma.tv3.data.entity.net.audio.SeccioEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramaEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioItemEntity {

  @SerializedName("entradeta")
  private String entradeta;

  @SerializedName("data_publicacio")
  private String data_publicacio;

  @SerializedName("titol")
  private String titol;

  @SerializedName("durada")
  private String durada;

  /**
   * id is a String here, unlike the Integer id of MediaItemEntity, so a JSON number such as 123 is
   * stored as the text "123".
   */
  @SerializedName("id")
  private String id;

  @SerializedName("audios")
  private List<AudioTrackEntity> audios;

  @SerializedName("emisores")
  private List<EmissoraItemEntity> emisores;

  @SerializedName("domini")
  private String domini;

  @SerializedName("imatges")
  private List<ImatgeEntity> imatges;

  @SerializedName("seccions")
  private List<SeccioEntity> seccions;

  /**
   * The Java name differs from the JSON key: Gson matches on "programes_radio", so renaming the
   * field or its accessors leaves parsing unchanged, while editing the annotation changes which
   * key is read.
   */
  @SerializedName("programes_radio")
  private List<ProgramaEntity> programes;

  /**
   * Gson calls this no-arg constructor, so field initializers run, and a default given to a field
   * stays in place when its key is missing.
   */
  public AudioItemEntity() {
  }

  public String getId() {
    return id;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public String getDurada() {
    return durada;
  }

  public void setDurada(final String durada) {
    this.durada = durada;
  }

  public String getEntradeta() {
    return entradeta;
  }

  public void setEntradeta(final String entradeta) {
    this.entradeta = entradeta;
  }

  public String getTitol() {
    return titol;
  }

  public void setTitol(final String titol) {
    this.titol = titol;
  }

  public String getData_publicacio() {
    return data_publicacio;
  }

  public void setData_publicacio(final String data_publicacio) {
    this.data_publicacio = data_publicacio;
  }

  public String getDomini() {
    return domini;
  }

  public void setDomini(final String domini) {
    this.domini = domini;
  }

  public List<EmissoraItemEntity> getEmisores() {
    return emisores;
  }

  public void setEmisores(final List<EmissoraItemEntity> emisores) {
    this.emisores = emisores;
  }

  public List<AudioTrackEntity> getAudios() {
    return audios;
  }

  public void setAudios(final List<AudioTrackEntity> audios) {
    this.audios = audios;
  }

  public List<ProgramaEntity> getProgrames() {
    return programes;
  }

  public void setProgrames(final List<ProgramaEntity> programes) {
    this.programes = programes;
  }

  public List<SeccioEntity> getSeccions() {
    return seccions;
  }

  public void setSeccions(final List<SeccioEntity> seccions) {
    this.seccions = seccions;
  }

  public List<ImatgeEntity> getImatges() {
    return imatges;
  }

  public void setImatges(final List<ImatgeEntity> imatges) {
    this.imatges = imatges;
  }
}
