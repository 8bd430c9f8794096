/*
 * Mutable holder that extends FavoriteItemBoResponse with text properties, three date strings, a
 * list of Emissora and nested AudioTrack, Programa, Pucanal and Imatges objects. Every getter and
 * setter is plain, with no defaults, checks or derived values, so any field not set stays null.
 * Nested objects and the list are stored by reference, so later changes to what was passed in show
 * through this object.
 */
package cat.ccma.tv3.domain.model.featured;

import cat.ccma.tv3.domain.model.audio.AudioTrack;
import cat.ccma.tv3.domain.model.audio.Emissora;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.generic.Programa;
import cat.ccma.tv3.domain.model.generic.Pucanal;

import java.util.List;

public class FeaturedContentItemResponse extends FavoriteItemBoResponse {

	private String id;

	private String durada;
	private String entradeta;
	/**
	 * dataModificacio, dataPublicacio and dataEmissio are three independent strings; no ordering
	 * or format between them is enforced here.
	 */
	private String dataModificacio;
	private String titol;
	private String dataPublicacio;
	/**
	 * No initialiser, so getEmissores returns null until setEmissores is called, unlike the list
	 * in AudioParentBoResponse; callers must null-check before iterating.
	 */
	private List<Emissora> emissores;
	private AudioTrack audioTrack;
	private Programa programa;
	/**
	 * Free text; nothing here restricts which values tipologia may hold.
	 */
	private String tipologia;
	private Pucanal pucanal;
	private String dataEmissio;
	private Imatges imatges;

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

	public String getDataModificacio() {
		return dataModificacio;
	}

	public void setDataModificacio(String dataModificacio) {
		this.dataModificacio = dataModificacio;
	}

	public String getTitol() {
		return titol;
	}

	public void setTitol(String titol) {
		this.titol = titol;
	}

	public String getDataPublicacio() {
		return dataPublicacio;
	}

	public void setDataPublicacio(String dataPublicacio) {
		this.dataPublicacio = dataPublicacio;
	}

	public List<Emissora> getEmissores() {
		return emissores;
	}

	public void setEmissores(List<Emissora> emissores) {
		this.emissores = emissores;
	}

	public AudioTrack getAudioTrack() {
		return audioTrack;
	}

	public void setAudioTrack(AudioTrack audioTrack) {
		this.audioTrack = audioTrack;
	}

	public Programa getPrograma() {
		return programa;
	}

	public void setPrograma(Programa programa) {
		this.programa = programa;
	}

	public String getTipologia() {
		return tipologia;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}

	public Pucanal getPucanal() {
		return pucanal;
	}

	public void setPucanal(Pucanal pucanal) {
		this.pucanal = pucanal;
	}

	public String getDataEmissio() {
		return dataEmissio;
	}

	public void setDataEmissio(String dataEmissio) {
		this.dataEmissio = dataEmissio;
	}

	public Imatges getImatges() {
		return imatges;
	}

	public void setImatges(Imatges imatges) {
		this.imatges = imatges;
	}

}
