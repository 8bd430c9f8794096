/*
 * Gson model of a music channel's now-playing block: text fields for title, artist, author and
 * fragments, plus a list of images. Every field is a nullable reference read through a getter, so
 * any absent key reads as null.
 */
package cat.ccma.tv3.data.entity.net.livechannel;

import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What sounds now on a music channel ("ara_sona"). ccmaarasona is "SI" or "NO".
 */
public class ArasonaEntity {

    /**
     * Kept as the raw text; nothing here turns "SI" or "NO" into a boolean, so callers compare the
     * string.
     */
    @SerializedName("ccmaarasona")
    private String ccmaarasona;

    @SerializedName("title")
    private String title;

    @SerializedName("artist")
    private String artist;

    @SerializedName("author")
    private String author;

    @SerializedName("fragment")
    private String fragment;

    @SerializedName("fragment_obra")
    private String fragmentObra;

    /**
     * Each entry is an ImatgeEntity, whose URL sits in text or url depending on the form sent.
     */
    @SerializedName("imatges")
    private List<ImatgeEntity> imatgeList;

    public String getCcmaarasona() {
        return ccmaarasona;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAuthor() {
        return author;
    }

    public String getFragment() {
        return fragment;
    }

    public String getFragmentObra() {
        return fragmentObra;
    }

    public List<ImatgeEntity> getImatgeList() {
        return imatgeList;
    }
}
