/*
 * Holds a show's details as Gson binds them from JSON: identity and names, an intro text, lists of
 * images, bband entries and sections, and a set of external link URLs, each exposed through a
 * plain getter and setter. Fields are filled by reflection from the keys in the SerializedName
 * annotations, so neither the Java field names nor the order of the accessors matters to parsing.
 * Nothing is validated: absent keys leave object fields null and the id at zero.
 */
package cat.ccma.tv3.data.entity.showinfo;

import cat.ccma.tv3.data.entity.net.generic.BbandEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowInfoEntity {
	/**
	 * Primitive, so a missing "id" key reads as 0 rather than null; callers can't tell an absent
	 * id from a real zero.
	 */
	@SerializedName(value = "id") private long id;

	@SerializedName(value = "nom") private String nom;

	@SerializedName(value = "nombonic") private String nombonic;

	@SerializedName(value = "entradeta") private String entradeta;

	@SerializedName(value = "url_facebook") private String urlFacebook;

	@SerializedName(value = "url_spotify") private String urlSpotify;

	@SerializedName(value = "audio_pub") private String audioPub;

	@SerializedName(value = "video_pub") private String videoPub;

	/**
	 * Read as an array of ImatgeEntity, unlike the show list entry, where "imatges" is a single
	 * object; a JSON object here makes Gson fail.
	 */
	@SerializedName(value = "imatges") private List<ImatgeEntity> imatges;

	/**
	 * Bound from the plural "bbands" key, not the "bband" key that the show list entry uses.
	 */
	@SerializedName(value = "bbands") private List<BbandEntity> bbandEntityList;

	/**
	 * Each element is a SectionEntity; the list keeps the JSON order, and nothing here sorts it by
	 * the sections' ordre values.
	 */
	@SerializedName(value = "seccions") private List<SectionEntity> sectionEntityList;

	/**
	 * The plain "url" key lands in urlPrograma, so renaming the field or its accessors won't
	 * change which JSON value is read.
	 */
	@SerializedName(value = "url") private String urlPrograma;

	@SerializedName(value = "url_podcast") private String urlPodcast;

	@SerializedName(value = "url_twitter") private String urlTwitter;

	@SerializedName(value = "url_youtube") private String urlYoutube;

	@SerializedName(value = "url_telegram") private String urlTelegram;

	@SerializedName(value = "url_instagram") private String urlInstagram;

	@SerializedName(value = "url_tiktok") private String urlTiktok;

	@SerializedName(value = "url_twitch") private String urlTwitch;

	@SerializedName(value = "mediaprincipal") private String mediaPrincipal;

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

	public List<ImatgeEntity> getImatges() {
		return imatges;
	}

	public void setImatges(List<ImatgeEntity> imatges) {
		this.imatges = imatges;
	}

	/**
	 * Returns the stored list itself, so edits by callers change this entity; the same holds for
	 * the other list getters.
	 */
	public List<BbandEntity> getBbandEntityList() {
		return this.bbandEntityList;
	}

	public void setBbandEntityList(List<BbandEntity> bbandEntityList) {
		this.bbandEntityList = bbandEntityList;
	}

	public List<SectionEntity> getSectionEntityList() {
		return this.sectionEntityList;
	}

	public void setSectionEntityList(List<SectionEntity> sectionEntityList) {
		this.sectionEntityList = sectionEntityList;
	}

	public String getVideoPub() {
		return videoPub;
	}

	public void setVideoPub(String videoPub) {
		this.videoPub = videoPub;
	}

	public String getAudioPub() {
		return audioPub;
	}

	public void setAudioPub(String audioPub) {
		this.audioPub = audioPub;
	}

	public String getMediaPrincipal() {
		return mediaPrincipal;
	}

	public void setMediaPrincipal(String mediaPrincipal) {
		this.mediaPrincipal = mediaPrincipal;
	}
}
