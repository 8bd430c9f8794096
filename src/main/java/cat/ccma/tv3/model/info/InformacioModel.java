/*
 * Mutable bean for one video's details, wrapped by InfoModel. It keeps numeric identifiers as
 * primitive longs, and text such as title, duration and date as unparsed strings. Nested
 * BbandModel, CodiEticModel and SubtitleModel objects hang off it as plain references. Fields are
 * private and read or written only through their own getter and setter, with no validation and no
 * link between fields, so setters may be called in any order with the same result.
 */
package cat.ccma.tv3.model.info;

import cat.ccma.tv3.model.generic.BbandModel;
import cat.ccma.tv3.model.generic.CodiEticModel;

public class InformacioModel {

    /**
     * Video's ID
     */
    private long id;

    /**
     * Set and returned as is, with no range check; it stays 0 until setOp is called.
     */
    private long op;

    /**
     * Program's ID
     */
    private long programaId;

    /**
     * Radio program's ID
     */
    private long programaRadioId;

    /**
     * Video's bband information
     */
    private BbandModel bband;

    /**
     * Video's content type
     */
    private String tipusContingut;

    /**
     * Video's title
     */
    private String titol;

    /**
     * Video's full title
     */
    private String titolComplet;

    /**
     * Video's program
     */
    private String programa;

    /**
     * Video's description
     */
    private String descripcio;

    /**
     * Video's duration
     */
    private String durada;

    /**
     * Video's date
     */
    private String date;

    /**
     * Video's ethics code
     */
    private CodiEticModel codiEtic;

    /**
     * Video's image
     */
    private String image;

    /**
     * Video's subtitle
     */
    private SubtitleModel subtitle;

    /**
     * Video's permalink
     */
    private String permalink;

    /**
     * Leaves every long at 0 and every reference null, so callers must null-check nested objects
     * such as getBband() before use.
     */
    public InformacioModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOp() {
        return op;
    }

    public void setOp(long op) {
        this.op = op;
    }

    public long getProgramaId() {
        return programaId;
    }

    /**
     * Both program ids default to 0, so a 0 read back cannot be told apart from a value that was
     * never set.
     */
    public void setProgramaId(long programaId) {
        this.programaId = programaId;
    }

    public long getProgramaRadioId() {
        return programaRadioId;
    }

    public void setProgramaRadioId(long programaRadioId) {
        this.programaRadioId = programaRadioId;
    }

    public BbandModel getBband() {
        return bband;
    }

    /**
     * Stores the reference as given, so later changes made to the passed BbandModel are visible
     * through getBband().
     */
    public void setBband(BbandModel bband) {
        this.bband = bband;
    }

    public String getTipusContingut() {
        return tipusContingut;
    }

    public void setTipusContingut(String tipusContingut) {
        this.tipusContingut = tipusContingut;
    }

    public String getTitol() {
        return titol;
    }

    public void setTitol(String titol) {
        this.titol = titol;
    }

    public String getTitolComplet() {
        return titolComplet;
    }

    public void setTitolComplet(String titolComplet) {
        this.titolComplet = titolComplet;
    }

    public String getPrograma() {
        return programa;
    }

    public void setPrograma(String programa) {
        this.programa = programa;
    }

    public String getDescripcio() {
        return descripcio;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

    public String getDurada() {
        return durada;
    }

    /**
     * Duration is kept as text; nothing here parses or checks its format, so any string, including
     * null, is accepted.
     */
    public void setDurada(String durada) {
        this.durada = durada;
    }

    public String getDate() {
        return date;
    }

    /**
     * Like durada, the date is stored as an unparsed string rather than a Date.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public CodiEticModel getCodiEtic() {
        return codiEtic;
    }

    public void setCodiEtic(CodiEticModel codiEtic) {
        this.codiEtic = codiEtic;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public SubtitleModel getSubtitle() {
        return subtitle;
    }

    /**
     * Keeps the caller's SubtitleModel reference rather than a copy.
     */
    public void setSubtitle(SubtitleModel subtitle) {
        this.subtitle = subtitle;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }
}
