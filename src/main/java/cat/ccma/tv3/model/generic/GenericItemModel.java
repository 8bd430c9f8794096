/*
 * Bean describing one content item: identifiers, display strings, the favorite, ad and perMesTard
 * flags with the PerMesTardFrom source, plus nested CodiEticModel and MrecModel objects.
 * GenericItemModel$$Parcelable calls these accessors to move it through a Parcel, so a new field
 * needs a getter and setter and matching entries in both the write and read sequences there.
 * Equality rests on id alone.
 */
package cat.ccma.tv3.model.generic;

import cat.ccma.tv3.presenter.PerMesTardPresenter;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class GenericItemModel {

    /**
     * Protected, so subclasses can read and assign it directly; equals() compares only this field.
     */
    protected String id;
    private String date;
    /**
     * Parceled as an int, 1 for true and 0 for false, like the other boolean fields.
     */
    private boolean perMesTard;
    /**
     * Null when unset; the parcel wrapper writes it by constant name.
     */
    private PerMesTardPresenter.PerMesTardFrom perMesTardFrom;
    private boolean favorite;
    private boolean ad;
    private String titol;
    private String programa;
    private String entradeta;
    private String imatge;
    private CodiEticModel codiEtic;
    private MrecModel mrec;
    private String domini;
    private String durada;
    private String listRecommended;
    private String permalink;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isPerMesTard() {
        return perMesTard;
    }

    public void setPerMesTard(boolean perMesTard) {
        this.perMesTard = perMesTard;
    }

    public PerMesTardPresenter.PerMesTardFrom getPerMesTardFrom() {
        return perMesTardFrom;
    }

    public void setPerMesTardFrom(PerMesTardPresenter.PerMesTardFrom perMesTardFrom) {
        this.perMesTardFrom = perMesTardFrom;
    }

    public String getListRecommended() {
        return listRecommended;
    }

    public void setListRecommended(String listRecommended) {
        this.listRecommended = listRecommended;
    }

    public MrecModel getMrec() {
        return mrec;
    }

    public void setMrec(MrecModel mrec) {
        this.mrec = mrec;
    }

    public String getPrograma() {
        return programa;
    }

    public void setPrograma(String programa) {
        this.programa = programa;
    }

    public String getDurada() {
        return durada;
    }

    public void setDurada(String durada) {
        this.durada = durada;
    }

    public String getEntradeta() {
        return this.entradeta;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDomini() {
        return domini;
    }

    public void setDomini(String domini) {
        this.domini = domini;
    }

    public String getImatge() {
        return imatge;
    }

    public void setImatge(String imatge) {
        this.imatge = imatge;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public CodiEticModel getCodiEtic() {
        return codiEtic;
    }

    public void setCodiEtic(CodiEticModel codiEtic) {
        this.codiEtic = codiEtic;
    }

    @Override
    public boolean equals(Object obj) {
        // Two items are equal when they are the same object or their id strings are equal. An item
        // and a copy whose favorite or perMesTard flag changed therefore still match. Any object
        // that is not a GenericItemModel or a subclass gives false.
        boolean isEqual = false;
        if (obj instanceof GenericItemModel) {
            isEqual = (this == obj) || this.id.equals(((GenericItemModel) obj).id);
        }
        return isEqual;
    }
}
