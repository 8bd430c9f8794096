/*
 * Mutable holder of string identifiers and text fields, two URL strings, an Imatges object and a
 * list of Seccio, all set and read through plain accessors with no checks.
 */
package cat.ccma.tv3.domain.model.podcast;

import cat.ccma.tv3.domain.model.audio.Seccio;
import cat.ccma.tv3.domain.model.generic.Imatges;

import java.util.List;

public class Podcast {

	private String id;
	/**
	 * Stored as a string; no date parsing or format check happens here.
	 */
	private String dataPublicacio;
	private String lletra;
	private String domini;
	private String titol;
	private String urlItunes;
	private String urlPodcast;
	private Imatges imatges;
	/**
	 * Null until set; setSeccions keeps the caller's list reference rather than copying it, so
	 * later edits to that list change this object too.
	 */
	private List<Seccio> seccions;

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

	public Imatges getImatges() {
		return imatges;
	}

	public void setImatges(Imatges imatges) {
		this.imatges = imatges;
	}

	public List<Seccio> getSeccions() {
		return seccions;
	}

	public void setSeccions(List<Seccio> seccions) {
		this.seccions = seccions;
	}
}
