/*
 * Holds the video-specific data of an item on top of GenericItemModel: content type, URL, episode
 * and production numbers, nested band, language, geolocation, targeting, channel and subtitle
 * models, and featured or live flags. The BEAN serialization in @Parcel makes Parceler go through
 * these getters and setters. VideoItemModel$$Parcelable then writes and reads them in a fixed
 * order. Equality uses only the id inherited from the superclass.
 */
package cat.ccma.tv3.model.generic;

import cat.ccma.tv3.model.info.SubtitleModel;

import org.parceler.Parcel;

/**
 * VideoItem model
 */
@Parcel(Parcel.Serialization.BEAN)
public class VideoItemModel extends GenericItemModel {

    private String dataCaducitat;
    /** VIDEO SPECIFIC INFO FIELDS. */
    private String tipusContingut;
    /**
     * The field is nullable, and the parcel writer tags null with -1. A null therefore comes back
     * as null after a round trip, not as 0.
     */
    private Integer produccio;
    private String avantitol;
    private String finestra;
    private String url;
    private String capitolTitol;
    /**
     * Also nullable, and encoded with the same -1 presence marker as produccio.
     */
    private Integer capitol;
    /**
     * Each nested model is written and read by its own parcelable helper, at the place in the
     * order set by VideoItemModel$$Parcelable.
     */
    private BbandModel bband;
    private IdiomaModel idioma;
    private GeolocalitzacioModel geolocalitzacio;
    private PuidiomaModel puidioma;
    private TargetsModel targets;
    private PucanalModel pucanal;
    private SubtitleModel subtitle;
    /** DATA FIELDS. */
    private boolean featuredGeneric;
    /**
     * Stored as 1 or 0 in the parcel, and restored as true only when the stored int is 1.
     */
    private boolean featuredVideo;
    private boolean featuredContent;
    private boolean liveVideo;
    private boolean liveAudio;
    /**
     * A nullable position, with the same null handling as produccio and capitol.
     */
    private Integer position;
    private String spmList;

    public String getCapitolTitol() {
        return capitolTitol;
    }

    public void setCapitolTitol(String capitolTitol) {
        this.capitolTitol = capitolTitol;
    }

    public String getDataCaducitat() {
        return dataCaducitat;
    }

    public void setDataCaducitat(String dataCaducitat) {
        this.dataCaducitat = dataCaducitat;
    }

    public String getTipusContingut() {
        return tipusContingut;
    }

    public void setTipusContingut(String tipusContingut) {
        this.tipusContingut = tipusContingut;
    }

    public String getAvantitol() {
        return avantitol;
    }

    public void setAvantitol(String avantitol) {
        this.avantitol = avantitol;
    }

    /**
     * May return null. Unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getProduccio() {
        return produccio;
    }

    public void setProduccio(Integer produccio) {
        this.produccio = produccio;
    }

    /**
     * Can be null, like getProduccio, so callers that need an int must check for null first.
     */
    public Integer getCapitol() {
        return capitol;
    }

    public void setCapitol(Integer capitol) {
        this.capitol = capitol;
    }

    public BbandModel getBband() {
        return bband;
    }

    public void setBband(BbandModel bband) {
        this.bband = bband;
    }

    public IdiomaModel getIdioma() {
        return idioma;
    }

    public void setIdioma(IdiomaModel idioma) {
        this.idioma = idioma;
    }

    public GeolocalitzacioModel getGeolocalitzacio() {
        return geolocalitzacio;
    }

    public void setGeolocalitzacio(GeolocalitzacioModel geolocalitzacio) {
        this.geolocalitzacio = geolocalitzacio;
    }

    public PuidiomaModel getPuidioma() {
        return puidioma;
    }

    public void setPuidioma(PuidiomaModel puidioma) {
        this.puidioma = puidioma;
    }

    public TargetsModel getTargets() {
        return targets;
    }

    public void setTargets(TargetsModel targets) {
        this.targets = targets;
    }

    public PucanalModel getPucanal() {
        return pucanal;
    }

    public void setPucanal(PucanalModel pucanal) {
        this.pucanal = pucanal;
    }

    public SubtitleModel getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(SubtitleModel subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isFeaturedGeneric() {
        return featuredGeneric;
    }

    public void setFeaturedGeneric(boolean featuredGeneric) {
        this.featuredGeneric = featuredGeneric;
    }

    public boolean isFeaturedVideo() {
        return featuredVideo;
    }

    public void setFeaturedVideo(boolean featuredVideo) {
        this.featuredVideo = featuredVideo;
    }

    public boolean isFeaturedContent() {
        return featuredContent;
    }

    public void setFeaturedContent(boolean featuredContent) {
        this.featuredContent = featuredContent;
    }

    public boolean isLiveVideo() {
        return liveVideo;
    }

    public void setLiveVideo(boolean liveVideo) {
        this.liveVideo = liveVideo;
    }

    public boolean isLiveAudio() {
        return liveAudio;
    }

    public void setLiveAudio(boolean liveAudio) {
        this.liveAudio = liveAudio;
    }

    public String getFinestra() {
        return finestra;
    }

    public void setFinestra(String finestra) {
        this.finestra = finestra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Can be null. The parcel writer checks for null before writing the int value.
     */
    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getSpmList() {
        return spmList;
    }

    public void setSpmList(String spmList) {
        this.spmList = spmList;
    }

    /**
     * Two items are equal when their ids match, whatever their other fields hold. Two items whose
     * ids are both null also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, an instance of a subclass never equals a plain
        // VideoItemModel, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        VideoItemModel that = (VideoItemModel) o;

        // For example, ids "a" and "a" give true, "a" and null give false, and null and null give
        // true.
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;
    }

}
