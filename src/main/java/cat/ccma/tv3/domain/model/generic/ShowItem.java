/*
 * Mutable bean for a show entry, extending the empty GenericItem alongside MediaItem; every field
 * has a plain getter and setter with no validation, so unset fields read as null.
 */
package cat.ccma.tv3.domain.model.generic;

public class ShowItem extends GenericItem {
    /**
     * A String, unlike MediaItem's Integer id, so the same entry cannot be compared across the two
     * types without converting.
     */
    private String id;
    /**
     * Kept as raw text; nothing here parses it.
     */
    private String dataPublicacio;
    /**
     * A single String with no length check.
     */
    private String lletra;
    private String domini;
    private String titol;
    private String url;
    private String nombonic;
    /**
     * Same CodiEtic and Imatges types as MediaItem, stored by reference without copying.
     */
    private CodiEtic codiEtic;
    private Imatges imatges;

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

    public CodiEtic getCodiEtic() {
        return codiEtic;
    }

    public void setCodiEtic(CodiEtic codiEtic) {
        this.codiEtic = codiEtic;
    }

    public Imatges getImatges() {
        return imatges;
    }

    public void setImatges(Imatges imatges) {
        this.imatges = imatges;
    }
}
