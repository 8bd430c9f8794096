/*
 * Maps one programme entry of a live channel feed from JSON via Gson, with one private field per
 * key tied by @SerializedName. Every scalar value is a String stored exactly as received, so
 * callers must parse or compare the values themselves. Two nested objects and a list of
 * ImatgeEntity complete the record, and the accessors only read and write the fields.
 */
package cat.ccma.tv3.data.entity.net.livechannel;

import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FemEntity {

    /**
     * Gson's String adapter also accepts JSON numbers and booleans and stores their text, so a key
     * sent as 5 arrives here as "5". The same holds for every String field in this class.
     */
    @SerializedName("codi_op")
    private String codiOp;

    @SerializedName("capitol")
    private String capitol;

    @SerializedName("graella")
    private String graella;

    @SerializedName("codi_programa")
    private String codiPrograma;

    @SerializedName("titol_programa")
    private String titolPrograma;

    @SerializedName("titol_capitol")
    private String titolCapitol;

    @SerializedName("titol_tdt")
    private String titolTdt;

    @SerializedName("sinopsi")
    private String sinopsi;

    /**
     * start_time and end_time are kept as raw text with no format check here, so an unexpected
     * layout only fails at the point where a caller parses it.
     */
    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("durada")
    private String durada;

    @SerializedName("drets_cat")
    private String dretsCat;

    @SerializedName("drets_esp")
    private String dretsEsp;

    @SerializedName("drets_mon")
    private String dretsMon;

    @SerializedName("tematica")
    private String tematica;

    /**
     * Here "codi_etic" is a single string, whereas ShowItemEntity reads the same key as a list of
     * CodiEticEntity. A payload that sends an array under this key therefore makes Gson throw a
     * JsonSyntaxException when parsing into this class.
     */
    @SerializedName("codi_etic")
    private String codiEtic;

    @SerializedName("destacat")
    private String destacat;

    @SerializedName("destacat_text")
    private String destacatText;

    @SerializedName("destacat_imatge")
    private String destacatImatge;

    @SerializedName("hashtag")
    private String hashtag;

    @SerializedName("codi_hashtag")
    private String codiHashtag;

    @SerializedName("audio_descripcio")
    private String audioDescripcio;

    /**
     * Gson matches by key and not by position, so the order of declarations here has no effect on
     * parsing, even though the accessors below list this field first.
     */
    @SerializedName("codi_canal")
    private String codiCanal;

    @SerializedName("subtitulat_catala")
    private String subtitulatCatala;

    @SerializedName("subtitulat_vo")
    private String subtitulatVo;

    @SerializedName("id_programa")
    private String idPrograma;

    @SerializedName("presentador")
    private String presentador;

    /**
     * The keys "ara_sona" and "arasona" differ only by the underscore and map to two distinct
     * types: ArasonaEntity here and CurrentSongEntity below. Gson matches keys exactly, so each
     * field is filled only from its own spelling, and either field may be null while the other is
     * set.
     */
    @SerializedName("ara_sona")
    private ArasonaEntity arasona;

    /**
     * Accessed through getCurrentSong and setCurrentSong, whose names follow the field rather than
     * the JSON key.
     */
    @SerializedName("arasona")
    private CurrentSongEntity currentSong;

    /**
     * Parsed from a JSON array of ImatgeEntity into a list that Gson creates. A missing key leaves
     * the field null rather than empty, so check for null before iterating.
     */
    @SerializedName("imatges")
    private List<ImatgeEntity> imatgeList;

    public String getCodiCanal() {
        return codiCanal;
    }

    /**
     * The setters exist for instances built by hand; Gson bypasses them and writes the fields by
     * reflection.
     */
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

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public String getCodiHashtag() {
        return codiHashtag;
    }

    public void setCodiHashtag(String codiHashtag) {
        this.codiHashtag = codiHashtag;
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

    public ArasonaEntity getArasona() {
        return arasona;
    }

    public void setArasona(ArasonaEntity arasona) {
        this.arasona = arasona;
    }

    /**
     * Hands back the stored list itself, so edits made by the caller change this entity.
     */
    public List<ImatgeEntity> getImatgeList() {
        return imatgeList;
    }

    public void setImatgeList(List<ImatgeEntity> imatgeList) {
        this.imatgeList = imatgeList;
    }

    public CurrentSongEntity getCurrentSong() {
        return currentSong;
    }

    public void setCurrentSong(CurrentSongEntity currentSong) {
        this.currentSong = currentSong;
    }
}
