/*
 * Holds one show entry as Gson binds it from JSON, filling each private field from the key named
 * in its SerializedName annotation and exposing it through plain getters and setters. Nothing is
 * parsed or checked: the dates stay as raw strings, and any key missing from the JSON leaves its
 * field null.
 */
package cat.ccma.tv3.data.entity.showaz;

import cat.ccma.tv3.data.entity.net.generic.BbandEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.generic.PucanalEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowAZEntity {
	@SerializedName(value = "id") private String id;

	@SerializedName(value = "entradeta") private String entradeta;

	/**
	 * Kept as the raw text from the JSON, as are the publication and broadcast dates below;
	 * nothing here parses them, so any format handling happens in the code that reads them.
	 */
	@SerializedName(value = "data_modificacio") private String dataModificacio;

	@SerializedName(value = "titol") private String titol;

	@SerializedName(value = "data_publicacio") private String dataPublicacio;

	@SerializedName(value = "domini") private String domini;

	/**
	 * The key is singular, but Gson expects an array here, so a JSON object at this key makes
	 * deserialization throw.
	 */
	@SerializedName(value = "bband") private List<BbandEntity> bband;

	@SerializedName(value = "tipologia") private String tipologia;

	@SerializedName(value = "pucanal") private List<PucanalEntity> pucanal;

	@SerializedName(value = "data_emissio") private String dataEmissio;

	/**
	 * Unlike the show info and video info types, this key is read as a single object rather than a
	 * list, so a JSON array here makes Gson fail.
	 */
	@SerializedName(value = "imatges") private ImatgesEntity imatges;

	@SerializedName(value = "url") private String url;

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

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
	 * entity; the pucanal getter behaves the same way.
	 */
	public List<BbandEntity> getBband() {
		return bband;
	}

	public void setBband(List<BbandEntity> bband) {
		this.bband = bband;
	}

	public String getTipologia() {
		return tipologia;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}

	public List<PucanalEntity> getPucanal() {
		return pucanal;
	}

	public void setPucanal(List<PucanalEntity> pucanal) {
		this.pucanal = pucanal;
	}

	public String getDataEmissio() {
		return dataEmissio;
	}

	public void setDataEmissio(String dataEmissio) {
		this.dataEmissio = dataEmissio;
	}

	public ImatgesEntity getImatges() {
		return imatges;
	}

	public void setImatges(ImatgesEntity imatges) {
		this.imatges = imatges;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
