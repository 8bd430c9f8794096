/*
 * Holds one section entry as Gson binds it from JSON, with all five fields kept as strings behind
 * plain accessors; absent keys leave fields null.
 */
package cat.ccma.tv3.data.entity.showinfo;

import com.google.gson.annotations.SerializedName;

public class SectionEntity {
	@SerializedName(value = "id") private String id;

	/**
	 * The field name differs from the "nom_seccio" key; renaming the field is harmless, but
	 * changing the annotation value breaks the binding.
	 */
	@SerializedName(value = "nom_seccio") private String nom;

	@SerializedName(value = "url_goopod") private String urlGoopod;

	@SerializedName(value = "tipologia") private String tipologia;

	/**
	 * Kept as text, so comparing values as strings puts "10" before "2"; parse it before ordering
	 * numerically.
	 */
	@SerializedName(value = "ordre") private String ordre;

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

	public String getUrlGoopod() {
		return urlGoopod;
	}

	public void setUrlGoopod(String urlGoopod) {
		this.urlGoopod = urlGoopod;
	}

	public String getTipologia() {
		return tipologia;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}

	public String getOrdre() {
		return ordre;
	}

	public void setOrdre(String ordre) {
		this.ordre = ordre;
	}
}
