/*
 * Audio item model that extends GenericItemModel with audio-specific strings, a position, two
 * featured flags and an optional list of EmissoraModel entries. BEAN serialization makes Parceler
 * copy it through its getters and setters, so each property needs both.
 */
package cat.ccma.tv3.model.audio;

import cat.ccma.tv3.model.generic.GenericItemModel;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class AudioModel extends GenericItemModel {

    private String item;
    private String subtype;
    private String audioId;
    private String nom;
    /**
     * Defaults to 0 when it is never set.
     */
    private int position;
    /**
     * These boolean fields are reached through isFeaturedContent/setFeaturedContent and
     * isFeaturedAudio/setFeaturedAudio, which are the accessor pairs Parceler uses.
     */
    private boolean isFeaturedContent;
    private boolean isFeaturedAudio;
    /**
     * This may be null, and the Parcelable wrapper keeps a null list distinct from an empty one.
     */
    private List<EmissoraModel> emissoraList;
    private String audioText;
    private String audioDescripcio;
    private String updDate;


    public String getUpdDate() {
        return updDate;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    public String getAudioText() {
        return audioText;
    }

    public void setAudioText(String audioText) {
        this.audioText = audioText;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getAudioDescripcio() {
        return audioDescripcio;
    }

    public void setAudioDescripcio(String audioDescripcio) {
        this.audioDescripcio = audioDescripcio;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFeaturedAudio() {
        return isFeaturedAudio;
    }

    public void setFeaturedAudio(boolean featuredAudio) {
        this.isFeaturedAudio = featuredAudio;
    }

    public boolean isFeaturedContent() {
        return isFeaturedContent;
    }

    public void setFeaturedContent(boolean featuredContent) {
        this.isFeaturedContent = featuredContent;
    }

    public List<EmissoraModel> getEmissoraList() {
        return emissoraList;
    }

    /**
     * Stores the given list without copying it, so later changes made by the caller show through
     * getEmissoraList.
     */
    public void setEmissoraList(List<EmissoraModel> emissoraList) {
        this.emissoraList = emissoraList;
    }
}
