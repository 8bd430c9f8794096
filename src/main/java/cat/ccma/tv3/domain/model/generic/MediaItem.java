/*
 * Mutable bean for one media entry, extending the empty GenericItem, which lets it share a
 * GenericItem-typed collection with ShowItem. Each field has a plain getter and setter with no
 * validation, derivation or cross-field rule, so values are stored as given and returned as
 * stored. Nested objects such as Imatges, Programes, Targets and AudioTrack are held by reference,
 * so changes made through one holder are seen by every other holder of the same instance.
 */
package cat.ccma.tv3.domain.model.generic;

import cat.ccma.tv3.domain.model.audio.AudioTrack;

public class MediaItem extends GenericItem {
    /**
     * Stays null until setAudioTrack is called; nothing ties it to the featuredAudio flag.
     */
    private AudioTrack audioTrack;
    private Bband bband;
    private Idioma idioma;
    /**
     * capitol, produccio and id are Integer rather than int, so an unset value is null, and
     * unboxing it into an int throws NullPointerException.
     */
    private Integer capitol;
    /**
     * dataEmissio, dataModificacio, dataPublicacio and dataCaducitat are kept as raw Strings;
     * nothing here parses, orders or compares them, so their format is whatever the caller
     * supplied.
     */
    private String dataEmissio;
    private Integer produccio;
    /**
     * Integer here, while ShowItem keeps its id as a String and Informacio as a long, so mapping
     * between these types needs a conversion.
     */
    private Integer id;
    private String dataModificacio;
    private String titol;
    private String avantitol;
    private CodiEtic codiEtic;
    private String entradeta;
    private String tipusContingut;
    private String domini;
    private String dataPublicacio;
    /**
     * A String, not a number, so any arithmetic on it needs parsing first.
     */
    private String durada;
    private String dataCaducitat;
    private Geolocalitzacio geolocalitzacio;
    /**
     * programa holds a String while programes holds a Programes object; each setter updates only
     * its own field, so the two can disagree.
     */
    private String programa;
    private Programes programes;
    private Imatges imatges;
    private Targets targets;
    private Puidioma puidioma;
    private Pucanal pucanal;
    private String finestra;
    /**
     * The four boolean flags are primitives that default to false, so an entry where they were
     * never set cannot be told apart from one set to false.
     */
    private boolean featuredGeneric;
    private boolean featuredVideo;
    private boolean featuredAudio;
    private boolean live;
    private String url;
    private String tipologia;


    public String getEntradeta() {
        return entradeta;
    }

    public void setEntradeta(String entradeta) {
        this.entradeta = entradeta;
    }

    public String getDataCaducitat() {
        return dataCaducitat;
    }

    public void setDataCaducitat(String dataCaducitat) {
        this.dataCaducitat = dataCaducitat;
    }

    public String getDurada() {
        return durada;
    }

    public void setDurada(String durada) {
        this.durada = durada;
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

    public String getTipusContingut() {
        return tipusContingut;
    }

    public void setTipusContingut(String tipusContingut) {
        this.tipusContingut = tipusContingut;
    }

    public String getAvantitol() {
        return avantitol;
    }

    public void setAvantitol(String avantitol) {
        this.avantitol = avantitol;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProduccio() {
        return produccio;
    }

    public void setProduccio(Integer produccio) {
        this.produccio = produccio;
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

    public String getDataEmissio() {
        return dataEmissio;
    }

    public void setDataEmissio(String dataEmissio) {
        this.dataEmissio = dataEmissio;
    }

    public Integer getCapitol() {
        return capitol;
    }

    /**
     * Accepts null, which clears the value.
     */
    public void setCapitol(Integer capitol) {
        this.capitol = capitol;
    }

    public Bband getBband() {
        return bband;
    }

    public void setBband(Bband bband) {
        this.bband = bband;
    }

    public Idioma getIdioma() {
        return idioma;
    }

    public void setIdioma(Idioma idioma) {
        this.idioma = idioma;
    }

    public Geolocalitzacio getGeolocalitzacio() {
        return geolocalitzacio;
    }

    public void setGeolocalitzacio(Geolocalitzacio geolocalitzacio) {
        this.geolocalitzacio = geolocalitzacio;
    }

    public String getPrograma() {
        return programa;
    }

    public void setPrograma(String programa) {
        this.programa = programa;
    }

    public Programes getProgrames() {
        return programes;
    }

    public void setProgrames(Programes programes) {
        this.programes = programes;
    }

    /**
     * Returns the Imatges reference itself, so callers can modify the list inside it.
     */
    public Imatges getImatges() {
        return imatges;
    }

    public void setImatges(Imatges imatges) {
        this.imatges = imatges;
    }

    public Puidioma getPuidioma() {
        return puidioma;
    }

    public void setPuidioma(Puidioma puidioma) {
        this.puidioma = puidioma;
    }

    public CodiEtic getCodiEtic() {
        return codiEtic;
    }

    public void setCodiEtic(CodiEtic codiEtic) {
        this.codiEtic = codiEtic;
    }

    /**
     * Returns the stored Targets object or null; no defensive copy is made.
     */
    public Targets getTargets() {
        return targets;
    }

    public void setTargets(Targets targets) {
        this.targets = targets;
    }

    public Pucanal getPucanal() {
        return pucanal;
    }

    public void setPucanal(Pucanal pucanal) {
        this.pucanal = pucanal;
    }

    public String getFinestra() {
        return finestra;
    }

    public void setFinestra(String finestra) {
        this.finestra = finestra;
    }

    /**
     * Boolean accessors use the is-prefix, as JavaBeans naming expects for primitive boolean
     * properties.
     */
    public boolean isFeaturedGeneric() {
        return featuredGeneric;
    }

    public void setFeaturedGeneric(boolean featuredGeneric) {
        this.featuredGeneric = featuredGeneric;
    }

    public boolean isFeaturedVideo() {
        return featuredVideo;
    }

    public void setFeaturedVideo(boolean featuredVideo) {
        this.featuredVideo = featuredVideo;
    }

    public boolean isFeaturedAudio() {
        return featuredAudio;
    }

    public void setFeaturedAudio(boolean featuredAudio) {
        this.featuredAudio = featuredAudio;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    /**
     * The only member typed from the audio package; returns the stored reference or null.
     */
    public AudioTrack getAudioTrack() {
        return audioTrack;
    }

    public void setAudioTrack(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
