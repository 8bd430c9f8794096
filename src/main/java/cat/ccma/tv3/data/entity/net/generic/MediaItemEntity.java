/*
 * Holds one media item as Gson maps it from JSON, and is the base that PopularMediaItemEntity
 * extends. Dates, durations and rights values stay raw strings. Ids and counters are boxed
 * Integers that stay null when absent, and nested blocks are typed through wrapper classes such as
 * ProgramesEntity and ImatgesEntity. The emission date is kept as an untyped JsonElement, and the
 * codi_etic list is reached through two getter/setter pairs that share one field.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Subclasses are parsed together with these fields, so Gson rejects a subclass with an
 * IllegalArgumentException for duplicate names if it declares a field whose JSON key already
 * appears here.
 */
public class MediaItemEntity extends GenericItemEntity {

    /**
     * The boxed Integer lets a missing id stay null instead of 0. Gson also parses a quoted number
     * such as "42" into 42. It fails the whole parse with a JsonSyntaxException on non-numeric
     * text or on a value beyond the int range, and the same rules hold for produccio and capitol.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("entradeta")
    private String entradeta;

    @SerializedName("data_caducitat")
    private String dataCaducitat;

    /**
     * durada and the date fields are stored as unparsed text, so this class accepts any string the
     * server sends and does no date or time handling.
     */
    @SerializedName("durada")
    private String durada;

    @SerializedName("data_publicacio")
    private String dataPublicacio;

    @SerializedName("domini")
    private String domini;

    @SerializedName("tipus_contingut")
    private String tipusContingut;

    @SerializedName("avantitol")
    private String avantitol;

    @SerializedName("programa")
    private String programa;

    @SerializedName("idioma")
    private List<IdiomaEntity> idioma;

    @SerializedName("targets")
    private TargetsEntity targets;

    @SerializedName("produccio")
    private Integer produccio;

    @SerializedName("data_modificacio")
    private String dataModificacio;

    @SerializedName("drets_cat")
    private String dretsCat;

    @SerializedName("titol")
    private String titol;

    // Kept as a raw JSON element since the API does not always send it in the same shape
    @SerializedName("data_emissio")
    private JsonElement dataEmissio;

    @SerializedName("tipologia")
    private String tipologia;

    @SerializedName("capitol")
    private Integer capitol;

    @SerializedName("bband")
    private List<BbandEntity> bband;

    @SerializedName("geolocalitzacio")
    private List<GeolocalitzacioEntity> geolocalitzacio;

    /**
     * programes and imatges are wrapper objects rather than lists: the program list sits one level
     * down under "programa" in ProgramesEntity, and the images sit under "imatge" in
     * ImatgesEntity.
     */
    @SerializedName("programes")
    private ProgramesEntity programes;

    @SerializedName("imatges")
    private ImatgesEntity imatges;

    @SerializedName("categories")
    private List<CategoryEntity> categories;

    @SerializedName("puidioma")
    private List<PuidiomaEntity> puidioma;

    /**
     * The field name differs from the JSON key "codi_etic". getCodiEtic/setCodiEtic and
     * getCodiEticList/setCodiEticList both read and write this one field, so a value set through
     * either pair is seen through the other.
     */
    @SerializedName("codi_etic")
    private List<CodiEticEntity> codiEticList;

    @SerializedName("pucanal")
    private PucanalEntity pucanal;

    /**
     * As a primitive boolean, a missing key or a JSON null leaves it false and never null. A
     * quoted value is read with Boolean.parseBoolean, so any text other than "true", in any case,
     * gives false.
     */
    @SerializedName("finestra")
    private boolean finestra;

    @SerializedName("url")
    private String url;

    @SerializedName("drets_mon")
    private String dretsMon;

    public MediaItemEntity() {
    }

    public String getEntradeta() {
        return entradeta;
    }

    public void setEntradeta(final String entradeta) {
        this.entradeta = entradeta;
    }

    public String getDataCaducitat() {
        return dataCaducitat;
    }

    public void setDataCaducitat(final String dataCaducitat) {
        this.dataCaducitat = dataCaducitat;
    }

    public String getDurada() {
        return durada;
    }

    public void setDurada(final String durada) {
        this.durada = durada;
    }

    public String getDataPublicacio() {
        return dataPublicacio;
    }

    public void setDataPublicacio(final String dataPublicacio) {
        this.dataPublicacio = dataPublicacio;
    }

    public String getDomini() {
        return domini;
    }

    public void setDomini(final String domini) {
        this.domini = domini;
    }

    public String getTipusContingut() {
        return tipusContingut;
    }

    public void setTipusContingut(final String tipusContingut) {
        this.tipusContingut = tipusContingut;
    }

    public String getAvantitol() {
        return avantitol;
    }

    public void setAvantitol(final String avantitol) {
        this.avantitol = avantitol;
    }

    public Integer getId() {
        return id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getPrograma() {
        return programa;
    }

    public void setPrograma(final String programa) {
        this.programa = programa;
    }

    public Integer getProduccio() {
        return produccio;
    }

    public void setProduccio(final Integer produccio) {
        this.produccio = produccio;
    }

    public String getDataModificacio() {
        return dataModificacio;
    }

    public void setDataModificacio(final String dataModificacio) {
        this.dataModificacio = dataModificacio;
    }

    public String getTitol() {
        return titol;
    }

    public void setTitol(final String titol) {
        this.titol = titol;
    }

    /**
     * Returns the raw tree as Gson read it, null when the key is missing. Test isJsonPrimitive,
     * isJsonArray or isJsonObject before reading it, because getAsString throws on an object and
     * on an array that does not hold exactly one element.
     */
    public JsonElement getDataEmissio() {
        return dataEmissio;
    }

    public void setDataEmissio(final JsonElement dataEmissio) {
        this.dataEmissio = dataEmissio;
    }

    public Integer getCapitol() {
        return capitol;
    }

    public void setCapitol(final Integer capitol) {
        this.capitol = capitol;
    }

    public List<BbandEntity> getBband() {
        return bband;
    }

    public void setBband(final List<BbandEntity> bband) {
        this.bband = bband;
    }

    public List<IdiomaEntity> getIdioma() {
        return idioma;
    }

    public void setIdioma(final List<IdiomaEntity> idioma) {
        this.idioma = idioma;
    }

    public List<GeolocalitzacioEntity> getGeolocalitzacio() {
        return geolocalitzacio;
    }

    public void setGeolocalitzacio(final List<GeolocalitzacioEntity> geolocalitzacio) {
        this.geolocalitzacio = geolocalitzacio;
    }

    public ProgramesEntity getProgrames() {
        return programes;
    }

    public void setProgrames(final ProgramesEntity programes) {
        this.programes = programes;
    }

    public ImatgesEntity getImatges() {
        return imatges;
    }

    public void setImatges(final ImatgesEntity imatges) {
        this.imatges = imatges;
    }

    public List<CategoryEntity> getCategories() {
        return categories;
    }

    public void setCategories(final List<CategoryEntity> categories) {
        this.categories = categories;
    }

    public List<PuidiomaEntity> getPuidioma() {
        return puidioma;
    }

    public void setPuidioma(final List<PuidiomaEntity> puidioma) {
        this.puidioma = puidioma;
    }

    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through both getters.
     */
    public List<CodiEticEntity> getCodiEtic() {
        return codiEticList;
    }

    public void setCodiEtic(final List<CodiEticEntity> codiEticList) {
        this.codiEticList = codiEticList;
    }

    /**
     * Get targets.
     */
    public TargetsEntity getTargets() {
        return targets;
    }

    /**
     * Set targets.
     */
    public void setTargets(final TargetsEntity targets) {
        this.targets = targets;
    }

    public PucanalEntity getPucanal() {
        return pucanal;
    }

    public void setPucanal(final PucanalEntity pucanal) {
        this.pucanal = pucanal;
    }

    public boolean getFinestra() {
        return finestra;
    }

    public void setFinestra(final boolean finestra) {
        this.finestra = finestra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public List<CodiEticEntity> getCodiEticList() {
        return codiEticList;
    }

    public void setCodiEticList(final List<CodiEticEntity> codiEticList) {
        this.codiEticList = codiEticList;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(final String tipologia) {
        this.tipologia = tipologia;
    }

    /**
     * drets_cat and drets_mon are kept as the server sends them; nothing here converts them to
     * booleans or checks their values.
     */
    public String getDretsCat() {
        return dretsCat;
    }

    public void setDretsCat(final String dretsCat) {
        this.dretsCat = dretsCat;
    }

  public String getDretsMon() {
    return dretsMon;
  }

  public void setDretsMon(String dretsMon) {
    this.dretsMon = dretsMon;
  }

}
