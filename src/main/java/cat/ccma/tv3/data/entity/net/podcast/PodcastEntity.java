/*
 * Holds one podcast entry as Gson builds it from JSON, with each field bound to its key by
 * @SerializedName. The nested image and section objects map to their own entity types. Every
 * scalar value, the publication date included, is kept as the raw text the service sends, so any
 * parsing or validation falls to callers.
 */
package cat.ccma.tv3.data.entity.net.podcast;

import cat.ccma.tv3.data.entity.net.audio.SeccionsEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;

import com.google.gson.annotations.SerializedName;

public class PodcastEntity {

    @SerializedName("id")
    private String       id;

    /**
     * Kept as a String rather than a date type, so Gson copies whatever text arrives without
     * checking its format.
     */
    @SerializedName("data_publicacio")
    private String       dataPublicacio;

    @SerializedName("lletra")
    private String       lletra;

    @SerializedName("domini")
    private String       domini;

    @SerializedName("titol")
    private String       titol;

    /**
     * If the JSON value here is not an object, Gson fails the whole parse instead of leaving the
     * field null.
     */
    @SerializedName("imatges")
    private ImatgesEntity imatges;

    @SerializedName("url_itunes")
    private String       urlItunes;

    @SerializedName("url_podcast")
    private String       urlPodcast;

    @SerializedName("seccions")
    private SeccionsEntity       seccions;

    /**
     * Gson uses this no-argument constructor to create the object before filling fields; keys
     * absent from the JSON leave their fields null.
     */
    public PodcastEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataPublicacio() {
        return dataPublicacio;
    }

    public void setDataPublicacio(String dataPublicacio) {
        this.dataPublicacio = dataPublicacio;
    }

    public String getLletra() {
        return lletra;
    }

    public void setLletra(String lletra) {
        this.lletra = lletra;
    }

    public String getDomini() {
        return domini;
    }

    public void setDomini(String domini) {
        this.domini = domini;
    }

    public String getTitol() {
        return titol;
    }

    public void setTitol(String titol) {
        this.titol = titol;
    }

    public ImatgesEntity getImatges() {
        return imatges;
    }

    public void setImatges(ImatgesEntity imatges) {
        this.imatges = imatges;
    }

    public String getUrlItunes() {
        return urlItunes;
    }

    public void setUrlItunes(String urlItunes) {
        this.urlItunes = urlItunes;
    }

    public String getUrlPodcast() {
        return urlPodcast;
    }

    public void setUrlPodcast(String urlPodcast) {
        this.urlPodcast = urlPodcast;
    }

    public SeccionsEntity getSeccions() {
        return seccions;
    }

    public void setSeccions(SeccionsEntity seccions) {
        this.seccions = seccions;
    }
}
