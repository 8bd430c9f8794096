/*
 * Filled through setters and read back unchanged. Nothing in the code ties the flag to the other
 * fields, so the flag and the details can disagree if they are set that way, and readers should
 * check the flag before trusting the details.
 */
package cat.ccma.tv3.domain.model.livechannel;

import cat.ccma.tv3.domain.model.generic.Imatge;

import java.util.List;

/**
 * What is sounding now on a channel. ccmaarasona is the "SI"/"NO" flag that says whether
 * the rest is filled in.
 */
public class Arasona {

    /**
     * The flag is kept as raw text rather than a boolean, so readers compare it with "SI" or "NO"
     * themselves, and a null flag matches neither.
     */
    private String ccmaarasona;
    private String title;
    private String artist;
    private String author;
    private String fragment;
    private String fragmentObra;
    /**
     * The list passed to setImatgeList is stored as is, not copied.
     */
    private List<Imatge> imatgeList;

    public String getCcmaarasona() {
        return ccmaarasona;
    }

    public void setCcmaarasona(String ccmaarasona) {
        this.ccmaarasona = ccmaarasona;
    }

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

    public List<Imatge> getImatgeList() {
        return imatgeList;
    }

    public void setImatgeList(List<Imatge> imatgeList) {
        this.imatgeList = imatgeList;
    }
}
