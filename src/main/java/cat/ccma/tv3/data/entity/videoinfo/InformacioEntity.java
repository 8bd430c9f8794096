/*
 * Holds the details of one video as Gson binds them from JSON: numeric ids, titles, a description,
 * a duration and a broadcast date as nested objects, ethical code entries and a permalink. Fields
 * are set by reflection from the annotated keys, with no validation or conversion beyond what Gson
 * does itself.
 */
package cat.ccma.tv3.data.entity.videoinfo;

import cat.ccma.tv3.data.entity.net.generic.CodiEticEntity;
import cat.ccma.tv3.data.entity.net.generic.DateEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InformacioEntity {
	/**
	 * The id, op, programa_id and programa_radio_id fields are primitive longs, so a missing key
	 * leaves 0 and an absent value can't be told apart from a real zero.
	 */
	@SerializedName(value = "id") private long id;
	@SerializedName(value = "op") private long op;
	@SerializedName(value = "programa_id") private long programaId;
	@SerializedName(value = "broadband_cr") private String broadbandCr;
	@SerializedName(value = "programa_radio_id") private long programaRadioId;
	@SerializedName(value = "tipus_contingut") private String tipusContingut;
	/**
	 * Also primitive, so a video without a "capitol" key reports 0.
	 */
	@SerializedName(value = "capitol") private int capitol;
	@SerializedName(value = "titol") private String titol;
	@SerializedName(value = "titol_complet") private String titolComplet;
	@SerializedName(value = "programa") private String programa;
	@SerializedName(value = "descripcio") private String descripcio;
	/**
	 * This and the broadcast date are nested objects bound through their own types; both stay null
	 * when their keys are missing, so callers must check them before reading into them.
	 */
	@SerializedName(value = "durada") private DuradaEntity durada;
	@SerializedName(value = "data_emissio") private DateEntity dataEmissio;
	/**
	 * getCodiEtic returns the stored list itself, so edits made by a caller change this entity.
	 */
	@SerializedName(value = "codi_etic") private List<CodiEticEntity> codiEtic;
	@SerializedName(value = "permalink") private String permalink;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getOp() {
		return op;
	}

	public void setOp(long op) {
		this.op = op;
	}

	public long getProgramaId() {
		return programaId;
	}

	public String getBroadbandCr() {
		return broadbandCr;
	}

	public void setBroadbandCr(
	  String broadbandCr
	) {
		this.broadbandCr = broadbandCr;
	}

	/**
	 * This setter sits apart from getProgramaId, after the broadband_cr accessors; the order has
	 * no effect on Gson, which writes the fields directly.
	 */
	public void setProgramaId(long programaId) {
		this.programaId = programaId;
	}

	public long getProgramaRadioId() {
		return programaRadioId;
	}

	public void setProgramaRadioId(long programaRadioId) {
		this.programaRadioId = programaRadioId;
	}

	public String getTipusContingut() {
		return tipusContingut;
	}

	public void setTipusContingut(String tipusContingut) {
		this.tipusContingut = tipusContingut;
	}

	public int getCapitol() {
		return capitol;
	}

	public void setCapitol(int capitol) {
		this.capitol = capitol;
	}

	public String getTitol() {
		return titol;
	}

	public void setTitol(String titol) {
		this.titol = titol;
	}

	public String getTitolComplet() {
		return titolComplet;
	}

	public void setTitolComplet(String titolComplet) {
		this.titolComplet = titolComplet;
	}

	public String getPrograma() {
		return programa;
	}

	public void setPrograma(String programa) {
		this.programa = programa;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	public DuradaEntity getDurada() {
		return durada;
	}

	public void setDurada(DuradaEntity durada) {
		this.durada = durada;
	}

	public DateEntity getDataEmissio() {
		return dataEmissio;
	}

	public void setDataEmissio(DateEntity dataEmissio) {
		this.dataEmissio = dataEmissio;
	}

	public List<CodiEticEntity> getCodiEtic() {
		return codiEtic;
	}

	public void setCodiEtic(List<CodiEticEntity> codiEtic) {
		this.codiEtic = codiEtic;
	}

	public String getPermalink() {
		return permalink;
	}

	public void setPermalink(String permalink) {
		this.permalink = permalink;
	}
}
