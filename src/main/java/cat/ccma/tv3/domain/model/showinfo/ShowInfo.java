/*
 * Mutable holder of a long id, sixteen string fields and three lists, each read and written
 * through a plain getter and setter. No method validates, derives or copies anything, so every
 * value comes back exactly as stored. The accessors for videoPub, audioPub and mediaPrincipal sit
 * after the list accessors rather than beside their fields.
 */
package cat.ccma.tv3.domain.model.showinfo;

import cat.ccma.tv3.domain.model.generic.Bband;
import cat.ccma.tv3.domain.model.generic.Imatge;

import java.util.List;

public class ShowInfo {

	/**
	 * Primitive long, so an unset id reads as 0 rather than null, and 0 cannot be told apart from
	 * a real id of 0.
	 */
	private long id;
	private String nom;
	private String nombonic;
	private String entradeta;
	/**
	 * Each url field may stay null when no link was set; nothing checks that a stored value is a
	 * well-formed URL.
	 */
	private String urlFacebook;
	private String urlTwitter;
	private String urlYoutube;
	private String urlSpotify;
	private String urlTelegram;
	private String urlInstagram;
	private String urlTiktok;
	private String urlTwitch;
	private String urlPrograma;
	private String urlPodcast;
	/**
	 * videoPub, audioPub and mediaPrincipal are free-form strings; nothing here restricts their
	 * values.
	 */
	private String videoPub;
	private String audioPub;
	private String mediaPrincipal;
	/**
	 * imatges, bbands and seccions start null and their setters keep the passed list reference, so
	 * callers should null-check before iterating and expect changes to be shared.
	 */
	private List<Imatge> imatges;
	private List<Bband> bbands;
	/**
	 * Holds Section elements from this package, unlike Podcast, whose list holds Seccio.
	 */
	private List<Section> seccions;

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

	public List<Imatge> getImatges() {
		return imatges;
	}

	public void setImatges(List<Imatge> imatges) {
		this.imatges = imatges;
	}

	public List<Bband> getBbands() {
		return bbands;
	}

	public void setBbands(List<Bband> bbands) {
		this.bbands = bbands;
	}

	public List<Section> getSeccions() {
		return seccions;
	}

	public void setSeccions(List<Section> seccions) {
		this.seccions = seccions;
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
