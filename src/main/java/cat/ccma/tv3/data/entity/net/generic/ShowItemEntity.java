/*
 * Carries one show item read by Gson, extending GenericItemEntity with string fields, a list under
 * "codi_etic" and a nested ImatgesEntity. Gson writes the private fields directly by reflection
 * and matches each one to the JSON key in its @SerializedName. The setters therefore serve only
 * code that builds or changes instances by hand, and renaming a field leaves parsing unchanged as
 * long as its annotation string stays the same.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowItemEntity extends GenericItemEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("data_publicacio")
    private String dataPublicacio;

    @SerializedName("lletra")
    private String lletra;

    @SerializedName("domini")
    private String domini;

    @SerializedName("titol")
    private String titol;

    @SerializedName("url")
    private String url;

    @SerializedName("nombonic")
    private String nombonic;

    /**
     * The key "codi_etic" must hold a JSON array here, with each element parsed as a
     * CodiEticEntity. An absent key leaves the list null rather than empty, so callers must check
     * it before iterating.
     */
    @SerializedName("codi_etic")
    private List<CodiEticEntity> codiEticList;

    @SerializedName("imatges")
    private ImatgesEntity imatges;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataPublicacio() {
        return dataPublicacio;
    }

    public void setDataPublicacio(String dataPublicacio) {
        this.dataPublicacio = dataPublicacio;
    }

    public String getLletra() {
        return lletra;
    }

    public void setLletra(String lletra) {
        this.lletra = lletra;
    }

    public String getDomini() {
        return domini;
    }

    public void setDomini(String domini) {
        this.domini = domini;
    }

    public String getTitol() {
        return titol;
    }

    public void setTitol(String titol) {
        this.titol = titol;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNombonic() {
        return nombonic;
    }

    public void setNombonic(String nombonic) {
        this.nombonic = nombonic;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this item.
     */
    public List<CodiEticEntity> getCodiEtic() {
        return codiEticList;
    }

    public void setCodiEtic(List<CodiEticEntity> codiEtic) {
        this.codiEticList = codiEtic;
    }

    public ImatgesEntity getImatges() {
        return imatges;
    }

    public void setImatges(ImatgesEntity imatges) {
        this.imatges = imatges;
    }
}
