package cat.ccma.tv3.data.entity.net.audio;

import com.google.gson.annotations.SerializedName;

/**
 * A programme section. url_podcast is the podcast feed of the section, when it has one.
 */
public class SeccioEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("desc")
    private String desc;

    @SerializedName("nom")
    private String nom;

    @SerializedName("tipologia")
    private String tipologia;

    @SerializedName("url_podcast")
    private String urlPodcast;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getNom() {
        return nom;
    }

    public String getTipologia() {
        return tipologia;
    }

    public String getUrlPodcast() {
        return urlPodcast;
    }
}
