/*
 * Mutable holder that extends FavoriteItemBoRequest with text properties, a nested AudioTrack, a
 * Programa and a favorite flag, each reached through a plain getter and setter. It shares most
 * property names with AudioItemBoResponse but adds domini, audioTrack, programa and favorite, and
 * spells the publication date data_publicacio, so code copying values between the two types must
 * map that field by hand.
 */
package cat.ccma.tv3.domain.model.audio;

import cat.ccma.tv3.domain.model.generic.FavoriteItemBoRequest;
import cat.ccma.tv3.domain.model.generic.Programa;

public class AudioItemRequest extends FavoriteItemBoRequest {

	private String updDate;
	private String nom;
	private String subtype;
	private String item;
	private String durada;
	private String entradeta;
	private String titol;
	/**
	 * The accessors keep the underscore (getData_publicacio), unlike getDataPublicacio on the
	 * response types, so name-based mapping will not pair them.
	 */
	private String data_publicacio;
	private String domini;

	/**
	 * Stored by reference, so later changes to the AudioTrack or Programa passed in are visible
	 * through this object.
	 */
	private AudioTrack audioTrack;
	private Programa programa;
    private String imatge;

    /**
     * Primitive, so it reads false until setFavorite(true) is called; there is no separate unset
     * state.
     */
    private boolean favorite;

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

	public String getTitol() {
		return titol;
	}

	public void setTitol(String titol) {
		this.titol = titol;
	}

	public String getData_publicacio() {
		return data_publicacio;
	}

	public void setData_publicacio(String data_publicacio) {
		this.data_publicacio = data_publicacio;
	}

	public String getDomini() {
		return domini;
	}

	public void setDomini(String domini) {
		this.domini = domini;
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

	public String getImatge() {
		return imatge;
	}

	public void setImatge(String imatge) {
		this.imatge = imatge;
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

	public String getUpdDate() {
		return updDate;
	}

	public void setUpdDate(String updDate) {
		this.updDate = updDate;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
