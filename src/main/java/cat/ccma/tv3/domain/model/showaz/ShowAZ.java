/*
 * Mutable holder of twelve fields, each exposed through a plain getter and setter; nothing is
 * validated, derived or copied.
 */
package cat.ccma.tv3.domain.model.showaz;

import cat.ccma.tv3.domain.model.generic.Bband;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.generic.Pucanal;

import java.util.List;

public class ShowAZ {

	private String id;
	private String entradeta;
	/**
	 * Like dataPublicacio and dataEmissio, kept as raw text; nothing here parses or compares these
	 * values.
	 */
	private String dataModificacio;
	private String titol;
	private String dataPublicacio;
	private String domini;
	/**
	 * Both lists, bband and pucanal, are stored by reference as passed to their setters and stay
	 * null until set, so callers must check for null before iterating.
	 */
	private List<Bband> bband;
	private String tipologia;
	private List<Pucanal> pucanal;
	private String dataEmissio;
	/**
	 * Shared by reference: getImatges returns the stored Imatges object itself.
	 */
	private Imatges imatges;
	/**
	 * May be null; the setter accepts any string without checking its form.
	 */
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getDomini() {
		return domini;
	}

	public void setDomini(String domini) {
		this.domini = domini;
	}

	public List<Bband> getBband() {
		return bband;
	}

	public void setBband(List<Bband> bband) {
		this.bband = bband;
	}

	public String getTipologia() {
		return tipologia;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}

	public List<Pucanal> getPucanal() {
		return pucanal;
	}

	public void setPucanal(List<Pucanal> pucanal) {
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
