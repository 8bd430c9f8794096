/*
 * Plain bean for one show's details: numeric id, name texts, image and main media fields, links to
 * the show's pages on social and streaming services, a nested BbandModel, a section list, and two
 * media flags. Parceler's BEAN mode moves it through getters and setters, and
 * ShowInfoModel$$Parcelable copies every field that way except hasVideos and hasAudios.
 */
package cat.ccma.tv3.model.showinfo;

import android.text.TextUtils;

import cat.ccma.tv3.model.generic.BbandModel;

import java.util.List;

import org.parceler.Parcel;

/**
 * BEAN serialization relies on the implicit public no-argument constructor, which the reader calls
 * before setting each field.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ShowInfoModel {

    private long id;
    private String nom;
    private String nombonic;
    private String entradeta;
    private String urlFacebook;
    private String urlTwitter;
    private String urlYoutube;
    private String urlTiktok;
    private String urlTwitch;
    private String urlSpotify;
    private String urlTelegram;
    private String urlInstagram;
    private String urlPrograma;
    private String urlPodcast;
    private String imatge;

    private String mediaPrincipal;

    private BbandModel bbandModel;
    /**
     * May be null; the parcel format keeps null apart from an empty list.
     */
    private List<SectionModel> sectionModelList;

    /**
     * Left out of the parcel layout, so both start false on a rebuilt model until setHasVideos or
     * setHasAudios is called.
     */
    private boolean hasVideos;
    private boolean hasAudios;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getNombonic() {
        return nombonic;
    }

    public void setNombonic(String nombonic) {
        this.nombonic = nombonic;
    }

    public String getEntradeta() {
        return entradeta;
    }

    public void setEntradeta(String entradeta) {
        this.entradeta = entradeta;
    }

    public String getUrlFacebook() {
        return urlFacebook;
    }

    public void setUrlFacebook(String urlFacebook) {
        this.urlFacebook = urlFacebook;
    }

    public String getUrlTwitter() {
        return urlTwitter;
    }

    public void setUrlTwitter(String urlTwitter) {
        this.urlTwitter = urlTwitter;
    }

    public String getUrlYoutube() {
        return urlYoutube;
    }

    public void setUrlYoutube(String urlYoutube) {
        this.urlYoutube = urlYoutube;
    }

    public String getUrlTiktok() {
        return urlTiktok;
    }

    public void setUrlTiktok(String urlTiktok) {
        this.urlTiktok = urlTiktok;
    }

    public String getUrlTwitch() {
        return urlTwitch;
    }

    public void setUrlTwitch(String urlTwitch) {
        this.urlTwitch = urlTwitch;
    }

    public String getUrlSpotify() {
        return urlSpotify;
    }

    public void setUrlSpotify(String urlSpotify) {
        this.urlSpotify = urlSpotify;
    }

    public String getUrlTelegram() {
        return urlTelegram;
    }

    public void setUrlTelegram(String urlTelegram) {
        this.urlTelegram = urlTelegram;
    }

    public String getUrlInstagram() {
        return urlInstagram;
    }

    public void setUrlInstagram(String urlInstagram) {
        this.urlInstagram = urlInstagram;
    }


    public String getUrlPrograma() {
        return urlPrograma;
    }

    public void setUrlPrograma(String urlPrograma) {
        this.urlPrograma = urlPrograma;
    }

    public String getUrlPodcast() {
        return urlPodcast;
    }

    public void setUrlPodcast(String urlPodcast) {
        this.urlPodcast = urlPodcast;
    }

    public String getImatge() {
        return imatge;
    }

    public void setImatge(String imatge) {
        this.imatge = imatge;
    }

    /**
     * May be null, in which case BbandModel's own writer is handed null during parceling.
     */
    public BbandModel getBbandModel() {
        return bbandModel;
    }

    public void setBbandModel(BbandModel bbandModel) {
        this.bbandModel = bbandModel;
    }

    /**
     * True as soon as one of six links is non-empty; TextUtils.isEmpty counts both null and "" as
     * empty. The TikTok, Twitch, podcast and programme links are not checked, so a model whose
     * only link is urlTiktok gives false. The result is boxed but never null.
     */
    public Boolean hasSocialMedia() {
        return
                !TextUtils.isEmpty(urlFacebook) ||
                !TextUtils.isEmpty(urlTwitter) ||
                !TextUtils.isEmpty(urlYoutube) ||
                !TextUtils.isEmpty(urlSpotify) ||
                !TextUtils.isEmpty(urlTelegram) ||
                !TextUtils.isEmpty(urlInstagram);
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in the model.
     */
    public List<SectionModel> getSectionModelList() {
        return sectionModelList;
    }

    /**
     * Keeps the given reference rather than a copy; read passes in a fresh ArrayList or null.
     */
    public void setSectionModelList(List<SectionModel> sectionModelList) {
        this.sectionModelList = sectionModelList;
    }

    public boolean hasVideos() {
        return hasVideos;
    }

    public void setHasVideos(boolean hasVideos) {
        this.hasVideos = hasVideos;
    }

    public boolean hasAudios() {
        return hasAudios;
    }

    public void setHasAudios(boolean hasAudios) {
        this.hasAudios = hasAudios;
    }

    public String getMediaPrincipal() {
        return mediaPrincipal;
    }

    public void setMediaPrincipal(String mediaPrincipal) {
        this.mediaPrincipal = mediaPrincipal;
    }
}
