/*
 * Describes one ranked audio item decoded by Gson. Plain text fields sit alongside two nested
 * objects, one for related content and one for the publication date.
 */
package cat.ccma.tv3.data.entity.net.popular;

import com.google.gson.annotations.SerializedName;

public class PopularAudioEntity {

    @SerializedName ("id")
    private String id;

    @SerializedName ("item")
    private String item;

    @SerializedName ("titol")
    private String titol;

    @SerializedName ("subtype")
    private String subtype;

    @SerializedName ("entradeta")
    private String entradeta;

    @SerializedName ("relations")
    private RelationsEntity relations;

    /**
     * Here "pub_date" maps to a PubDateEntity object, while RelationEntity maps the same key to a
     * String; Gson throws if the JSON value at this level is not an object.
     */
    @SerializedName ("pub_date")
    private PubDateEntity pubDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getTitol() {
        return titol;
    }

    public void setTitol(String titol) {
        this.titol = titol;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getEntradeta() {
        return entradeta;
    }

    public void setEntradeta(String entradeta) {
        this.entradeta = entradeta;
    }

    /**
     * Returns the stored RelationsEntity itself, which is null when the reply lacks "relations",
     * so callers must check it before walking into the relation list.
     */
    public RelationsEntity getRelations() {
        return relations;
    }

    public void setRelations(RelationsEntity relations) {
        this.relations = relations;
    }

    public PubDateEntity getPubDate() {
        return pubDate;
    }

    public void setPubDate(PubDateEntity pubDate) {
        this.pubDate = pubDate;
    }
}
