/*
 * Holds one show entry: id, domain, letter, short name, title, image and URL, plus nested
 * BbandModel and CodiEticModel values and a header flag. The overridden accessors fulfil the
 * parent type's contract using fields declared here. The bean annotation and the no-arg
 * constructor let the parcel wrapper build an instance through its setters.
 */
package cat.ccma.tv3.model.generic;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ShowItemModel extends GenericItemModel {

    private String id;

    /**
     * Not among the values ShowItemModel$$Parcelable writes, so an instance rebuilt from a parcel
     * always has this set to false.
     */
    private boolean isHeader;

    private String domini;
    private String lletra;
    private String nombonic;

    private BbandModel bband;

    private String titol;
    private String imatge;
    private CodiEticModel codiEtic;

    private String url;

    /**
     * Used by the parcel wrapper, which creates an empty instance and then fills it through each
     * setter.
     */
    public ShowItemModel() {

    }

    /**
     * Sets only the id, and every other field keeps its default of null or false.
     */
    public ShowItemModel(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public BbandModel getBband() {
        return bband;
    }

    public void setBband(BbandModel bband) {
        this.bband = bband;
    }

    public String getLletra() {
        return lletra;
    }

    public void setLletra(String lletra) {
        this.lletra = lletra;
    }

    @Override
    public String getDomini() {
        return domini;
    }

    @Override
    public void setDomini(String domini) {
        this.domini = domini;
    }

    @Override
    public String getTitol() {
        return titol;
    }

    @Override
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

    @Override
    public CodiEticModel getCodiEtic() {
        return codiEtic;
    }

    @Override
    public void setCodiEtic(CodiEticModel codiEtic) {
        this.codiEtic = codiEtic;
    }

    @Override
    public String getImatge() {
        return imatge;
    }

    @Override
    public void setImatge(String imatge) {
        this.imatge = imatge;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setIsHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }
}
