/*
 * Gson model for one audio item: scalar fields stay as raw text, while nested keys are parsed into
 * further models, so a track is reached by getAudios().getAudio() and a section list by
 * getSeccions().getSeccions(). Every level can be null when its key is missing, so a caller
 * walking the chain needs a null check at each step.
 */
package cat.ccma.tv3.data.entity.net.audio;

import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramesEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioItemEntity {

    @SerializedName("id")
    private String id;

    /**
     * Duration is kept as the string sent, and the publication date below too; no number or date
     * parsing happens in this class.
     */
    @SerializedName("durada")
    private String durada;

    @SerializedName("entradeta")
    private String entradeta;

    @SerializedName("titol")
    private String titol;

    @SerializedName("data_publicacio")
    private String data_publicacio;

    @SerializedName("domini")
    private String domini;

    /**
     * The JSON key is singular but holds an array, parsed into a list of EmissoraItemEntity.
     */
    @SerializedName("emissora")
    private List<EmissoraItemEntity> emissores;

    /**
     * A wrapper object, not the list itself: its own audio key holds the AudioTrackEntity list.
     */
    @SerializedName("audios")
    private AudiosItemEntity audios;

    @SerializedName("programes")
    private ProgramesEntity programesEntity;

    @SerializedName("imatges")
    private ImatgesEntity imatges;

    /**
     * Another wrapper: SeccionsEntity carries the actual list under its seccio key.
     */
    @SerializedName("seccions")
    private SeccionsEntity seccions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDurada() {
        return durada;
    }

    public void setDurada(String durada) {
        this.durada = durada;
    }

    public String getEntradeta() {
        return entradeta;
    }

    public void setEntradeta(String entradeta) {
        this.entradeta = entradeta;
    }

    public String getTitol() {
        return titol;
    }

    public void setTitol(String titol) {
        this.titol = titol;
    }

    public String getData_publicacio() {
        return data_publicacio;
    }

    public void setData_publicacio(String data_publicacio) {
        this.data_publicacio = data_publicacio;
    }

    public String getDomini() {
        return domini;
    }

    public void setDomini(String domini) {
        this.domini = domini;
    }

    public List<EmissoraItemEntity> getEmissores() {
        return emissores;
    }

    public void setEmissores(List<EmissoraItemEntity> emissores) {
        this.emissores = emissores;
    }

    public AudiosItemEntity getAudios() {
        return audios;
    }

    public void setAudios(AudiosItemEntity audios) {
        this.audios = audios;
    }

    public ProgramesEntity getProgramesEntity() {
        return programesEntity;
    }

    public void setProgramesEntity(ProgramesEntity programesEntity) {
        this.programesEntity = programesEntity;
    }

    public ImatgesEntity getImatges() {
        return imatges;
    }

    public void setImatges(ImatgesEntity imatges) {
        this.imatges = imatges;
    }

    public SeccionsEntity getSeccions() {
        return seccions;
    }

    public void setSeccions(SeccionsEntity seccions) {
        this.seccions = seccions;
    }
}
