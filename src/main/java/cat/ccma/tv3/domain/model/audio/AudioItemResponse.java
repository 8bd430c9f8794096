/*
 * Mutable holder for one audio, filled through its setters and read back through its getters. Each
 * setter stores the reference it is given, so the lists and the Programa are shared with whoever
 * built them rather than copied. Every field stays null until its setter runs, and nothing here
 * checks a value or derives one from another.
 */
package cat.ccma.tv3.domain.model.audio;

import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Programa;

import java.util.List;

/**
 * One audio of a search, related or popular list. Dates are raw strings: data_publicacio
 * when the source has one, updDate otherwise.
 */
public class AudioItemResponse {

	private String id;
	private String titol;
	private String entradeta;
	/**
	 * durada is kept as text, so any parsing into a time span is left to the reader.
	 */
	private String durada;
	private String data_publicacio;
	private String updDate;
	private String domini;
	private String nom;
	private String subtype;
	private String item;
	/**
	 * Null until setAudioTrack runs, so code that plays the audio has to check for null first.
	 */
	private AudioTrack audioTrack;
	/**
	 * The images of the audio, kept in the order they were given.
	 */
	private List<Imatge> imatges;
	private Programa programa;
	private List<Seccio> seccions;
	/**
	 * Each Emissora carries a main flag, so the station the audio is primarily from is found by
	 * scanning this list for the entry marked main.
	 */
	private List<Emissora> emissores;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitol() {
		return titol;
	}

	public void setTitol(String titol) {
		this.titol = titol;
	}

	public String getEntradeta() {
		return entradeta;
	}

	public void setEntradeta(String entradeta) {
		this.entradeta = entradeta;
	}

	public String getDurada() {
		return durada;
	}

	public void setDurada(String durada) {
		this.durada = durada;
	}

	public String getData_publicacio() {
		return data_publicacio;
	}

	public void setData_publicacio(String data_publicacio) {
		this.data_publicacio = data_publicacio;
	}

	public String getUpdDate() {
		return updDate;
	}

	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	public String getDomini() {
		return domini;
	}

	public void setDomini(String domini) {
		this.domini = domini;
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

	public AudioTrack getAudioTrack() {
		return audioTrack;
	}

	public void setAudioTrack(AudioTrack audioTrack) {
		this.audioTrack = audioTrack;
	}

	public List<Imatge> getImatges() {
		return imatges;
	}

	public void setImatges(List<Imatge> imatges) {
		this.imatges = imatges;
	}

	public Programa getPrograma() {
		return programa;
	}

	public void setPrograma(Programa programa) {
		this.programa = programa;
	}

	public void setSeccions(List<Seccio> seccions) {
		this.seccions = seccions;
	}

	public List<Emissora> getEmissores() {
		return emissores;
	}

	public void setEmissores(List<Emissora> emissores) {
		this.emissores = emissores;
	}
}
