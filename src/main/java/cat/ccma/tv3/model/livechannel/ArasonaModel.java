/*
 * A plain BEAN holder for a channel's now-playing details: one boolean flag and seven strings,
 * each reached only through its own getter and setter.
 */
package cat.ccma.tv3.model.livechannel;

import org.parceler.Parcel;

/**
 * What is sounding now on a channel. The other fields are shown only when hasArasona is true.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ArasonaModel {

    /**
     * A boolean field starts as false, so a model whose flag was never set reports that there is
     * nothing sounding to show.
     */
    private boolean hasArasona;
    private String title;
    private String artist;
    private String author;
    private String fragment;
    private String fragmentObra;
    private String programImage;
    private String programArt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public String getFragmentObra() {
        return fragmentObra;
    }

    public void setFragmentObra(String fragmentObra) {
        this.fragmentObra = fragmentObra;
    }

    public String getProgramImage() {
        return programImage;
    }

    public void setProgramImage(String programImage) {
        this.programImage = programImage;
    }

    public String getProgramArt() {
        return programArt;
    }

    public void setProgramArt(String programArt) {
        this.programArt = programArt;
    }

    /**
     * The flag's getter is named hasArasona, while the setter uses the usual set prefix.
     */
    public boolean hasArasona() {
        return hasArasona;
    }

    /**
     * Setting this to false leaves the seven strings untouched; they keep whatever values they
     * already hold.
     */
    public void setHasArasona(boolean hasArasona) {
        this.hasArasona = hasArasona;
    }
}
