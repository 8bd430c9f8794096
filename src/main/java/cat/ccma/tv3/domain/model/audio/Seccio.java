/*
 * A section an audio belongs to, and the element type of the seccions list in AudioItemResponse.
 * It is a plain holder: each field is a string that stays null until its setter runs, and no value
 * is checked.
 */
package cat.ccma.tv3.domain.model.audio;

public class Seccio {

	private String id;
	private String desc;
	private String nom;
	private String tipologia;
	private String urlPodcast;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getTipologia() {
		return tipologia;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}

	public String getUrlPodcast() {
		return urlPodcast;
	}

	public void setUrlPodcast(String urlPodcast) {
		this.urlPodcast = urlPodcast;
	}
}
