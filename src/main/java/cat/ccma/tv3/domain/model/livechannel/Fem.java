/*
 * Mutable bean for one broadcast slot, where all fields but three are Strings, including capitol,
 * the times and durada. Image data is held two ways, as a raw List<Imatge> and as an Imatges
 * wrapper, and the two setters write separate fields without syncing. The Arasona object and the
 * image list are stored by reference, so later changes by whoever passed them in show through
 * here. No accessor validates or derives anything.
 */
package cat.ccma.tv3.domain.model.livechannel;

import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Imatges;

import java.util.List;

public class Fem {
    private String codiCanal;
    private String codiOp;
    /**
     * A String here, while MediaItem.capitol is an Integer; moving a value between them needs a
     * String-to-Integer conversion.
     */
    private String capitol;
    private String graella;
    /**
     * codiPrograma and idPrograma are two separate Strings; neither is filled from the other.
     */
    private String codiPrograma;
    private String titolPrograma;
    private String titolCapitol;
    private String titolTdt;
    private String sinopsi;
    /**
     * startTime, endTime and durada are independent text values; durada is not computed from the
     * two times, so all three must be set together to stay consistent.
     */
    private String startTime;
    private String endTime;
    private String durada;
    /**
     * dretsCat, dretsEsp and dretsMon are Strings rather than booleans, so any text can be stored
     * and tests on them need string comparison.
     */
    private String dretsCat;
    private String dretsEsp;
    private String dretsMon;
    private String tematica;
    /**
     * A String here, unlike the CodiEtic object used in MediaItem, ShowItem and Informacio.
     */
    private String codiEtic;
    /**
     * destacat, destacatText and destacatImatge are independent; setting one leaves the others
     * unchanged.
     */
    private String destacat;
    private String destacatText;
    private String destacatImatge;
    private String hashTag;
    private String codiHashTag;
    /**
     * audioDescripcio, subtitulatCatala and subtitulatVo are Strings, so there is no false default
     * as with primitive booleans, and unset means null.
     */
    private String audioDescripcio;
    private String subtitulatCatala;
    private String subtitulatVo;
    private String idPrograma;
    private String presentador;
    /**
     * Raw list of images; setProgramImageList does not update programImages.
     */
    private List<Imatge> programImageList;
    /**
     * Imatges wrapper kept alongside programImageList; callers reading images must know which of
     * the two was filled.
     */
    private Imatges programImages;
    /**
     * Held by reference and null until setArasona runs.
     */
    private Arasona arasona;

    public String getCodiCanal() {
        return codiCanal;
    }

    public void setCodiCanal(String codiCanal) {
        this.codiCanal = codiCanal;
    }

    public String getCodiOp() {
        return codiOp;
    }

    public void setCodiOp(String codiOp) {
        this.codiOp = codiOp;
    }

    public String getCapitol() {
        return capitol;
    }

    public void setCapitol(String capitol) {
        this.capitol = capitol;
    }

    public String getGraella() {
        return graella;
    }

    public void setGraella(String graella) {
        this.graella = graella;
    }

    public String getCodiPrograma() {
        return codiPrograma;
    }

    public void setCodiPrograma(String codiPrograma) {
        this.codiPrograma = codiPrograma;
    }

    public String getTitolPrograma() {
        return titolPrograma;
    }

    public void setTitolPrograma(String titolPrograma) {
        this.titolPrograma = titolPrograma;
    }

    public String getTitolCapitol() {
        return titolCapitol;
    }

    public void setTitolCapitol(String titolCapitol) {
        this.titolCapitol = titolCapitol;
    }

    public String getTitolTdt() {
        return titolTdt;
    }

    public void setTitolTdt(String titolTdt) {
        this.titolTdt = titolTdt;
    }

    public String getSinopsi() {
        return sinopsi;
    }

    public void setSinopsi(String sinopsi) {
        this.sinopsi = sinopsi;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDurada() {
        return durada;
    }

    public void setDurada(String durada) {
        this.durada = durada;
    }

    public String getDretsCat() {
        return dretsCat;
    }

    public void setDretsCat(String dretsCat) {
        this.dretsCat = dretsCat;
    }

    public String getDretsEsp() {
        return dretsEsp;
    }

    public void setDretsEsp(String dretsEsp) {
        this.dretsEsp = dretsEsp;
    }

    public String getDretsMon() {
        return dretsMon;
    }

    public void setDretsMon(String dretsMon) {
        this.dretsMon = dretsMon;
    }

    public String getTematica() {
        return tematica;
    }

    public void setTematica(String tematica) {
        this.tematica = tematica;
    }

    public String getCodiEtic() {
        return codiEtic;
    }

    public void setCodiEtic(String codiEtic) {
        this.codiEtic = codiEtic;
    }

    public String getDestacat() {
        return destacat;
    }

    public void setDestacat(String destacat) {
        this.destacat = destacat;
    }

    public String getDestacatText() {
        return destacatText;
    }

    public void setDestacatText(String destacatText) {
        this.destacatText = destacatText;
    }

    public String getDestacatImatge() {
        return destacatImatge;
    }

    public void setDestacatImatge(String destacatImatge) {
        this.destacatImatge = destacatImatge;
    }

    public String getHashTag() {
        return hashTag;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getCodiHashTag() {
        return codiHashTag;
    }

    public void setCodiHashTag(String codiHashTag) {
        this.codiHashTag = codiHashTag;
    }

    public String getAudioDescripcio() {
        return audioDescripcio;
    }

    public void setAudioDescripcio(String audioDescripcio) {
        this.audioDescripcio = audioDescripcio;
    }

    public String getSubtitulatCatala() {
        return subtitulatCatala;
    }

    public void setSubtitulatCatala(String subtitulatCatala) {
        this.subtitulatCatala = subtitulatCatala;
    }

    public String getSubtitulatVo() {
        return subtitulatVo;
    }

    public void setSubtitulatVo(String subtitulatVo) {
        this.subtitulatVo = subtitulatVo;
    }

    public String getIdPrograma() {
        return idPrograma;
    }

    public void setIdPrograma(String idPrograma) {
        this.idPrograma = idPrograma;
    }

    public String getPresentador() {
        return presentador;
    }

    public void setPresentador(String presentador) {
        this.presentador = presentador;
    }

    /**
     * Returns the list field itself, so a caller adding to it changes this Fem's contents.
     */
    public List<Imatge> getProgramImageList() {
        return programImageList;
    }

    /**
     * Stores the caller's list without copying; null is accepted.
     */
    public void setProgramImageList(List<Imatge> programImageList) {
        this.programImageList = programImageList;
    }

    public Imatges getProgramImages() {
        return programImages;
    }

    /**
     * Writes only programImages; programImageList keeps its old value.
     */
    public void setProgramImages(Imatges programImages) {
        this.programImages = programImages;
    }

    public Arasona getArasona() {
        return arasona;
    }

    public void setArasona(Arasona arasona) {
        this.arasona = arasona;
    }
}
