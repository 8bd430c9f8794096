/*
 * Holds five string fields (id, nom, urlPodcast, ordre and tipologia), each with a getter and
 * setter and each null until set.
 */
package cat.ccma.tv3.domain.model.showinfo;

public class Section {

	private String id;
	private String nom;
	private String urlPodcast;
	/**
	 * ordre is a string. Sorting on it without parsing compares text, so "10" would come before
	 * "9".
	 */
	private String ordre;
	private String tipologia;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getUrlPodcast() {
		return urlPodcast;
	}

	public void setUrlPodcast(String urlPodcast) {
		this.urlPodcast = urlPodcast;
	}

	public String getOrdre() {
		return ordre;
	}

	public void setOrdre(String ordre) {
		this.ordre = ordre;
	}

	public String getTipologia() {
		return tipologia;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}
}
