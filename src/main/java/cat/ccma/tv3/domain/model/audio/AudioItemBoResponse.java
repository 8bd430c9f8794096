/*
 * Mutable, String-only holder that adds nine properties to FavoriteItemBoResponse, each with a
 * plain getter and setter and no checks. Values such as updDate, durada and dataPublicacio stay as
 * raw text, so any parsing or format rule belongs to the code that fills or reads them.
 */
package cat.ccma.tv3.domain.model.audio;

import cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse;

public class AudioItemBoResponse extends FavoriteItemBoResponse {

	/**
	 * updDate and dataPublicacio are separate fields; setting one never changes the other.
	 */
	private String updDate;
	private String nom;
	private String subtype;
	private String item;
	private String titol;
	private String entradeta;
	/**
	 * Kept as text rather than a number, so null or empty must be checked before any numeric use.
	 */
	private String durada;
	private String dataPublicacio;
	private String imatge;

	public String getTitol() { return titol; }

	public void setTitol(String titol) { this.titol = titol; }

	public String getEntradeta() { return entradeta; }

	public void setEntradeta(String entradeta) { this.entradeta = entradeta; }

	public String getDurada() { return durada; }

	public void setDurada(String durada) { this.durada = durada; }

	public String getDataPublicacio() { return dataPublicacio; }

	public void setDataPublicacio(String dataPublicacio) { this.dataPublicacio = dataPublicacio; }

	public String getImatge() { return imatge; }

	public void setImatge(String imatge) { this.imatge = imatge; }

	public String getUpdDate() {
		return updDate;
	}

	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getSubtype() {
		return subtype;
	}

	public void setSubtype(String subtype) {
		this.subtype = subtype;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}
}
