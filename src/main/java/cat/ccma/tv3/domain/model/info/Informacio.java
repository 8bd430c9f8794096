/*
 * Mutable bean for one content record, holding identifiers as primitive longs, descriptive text as
 * Strings, and the Bband and CodiEtic objects from the generic package by reference. Accessors
 * only store and return values, with no validation or derived fields.
 */
package cat.ccma.tv3.domain.model.info;

import cat.ccma.tv3.domain.model.generic.Bband;
import cat.ccma.tv3.domain.model.generic.CodiEtic;

public class Informacio {
    /**
     * id, op, programaId and programaRadioId are primitive longs that default to 0, so an unset
     * identifier reads as 0 rather than null, unlike MediaItem's Integer id.
     */
    private long id;
    private long op;
    private Bband bband;
    private long programaId;
    private long programaRadioId;
    private String tipusContingut;
    private String titol;
    /**
     * Stored apart from titol; nothing builds it from titol and programa, so the two can differ
     * freely.
     */
    private String titolComplet;
    private String programa;
    private String descripcio;
    /**
     * durada and dataEmissio are plain Strings, not parsed here.
     */
    private String durada;
    private String dataEmissio;
    /**
     * Typed CodiEtic here, while Fem keeps its codiEtic as a String.
     */
    private CodiEtic codiEtic;
    private String permalink;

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

    public Bband getBband() {
        return bband;
    }

    public void setBband(Bband bband) {
        this.bband = bband;
    }

    /**
     * This setter sits apart from its getter, after the bband accessors; the order has no effect
     * on behaviour.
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

    public void setDurada(String durada) {
        this.durada = durada;
    }

    public String getDataEmissio() {
        return dataEmissio;
    }

    public void setDataEmissio(String dataEmissio) {
        this.dataEmissio = dataEmissio;
    }

    public CodiEtic getCodiEtic() {
        return codiEtic;
    }

    public void setCodiEtic(CodiEtic codiEtic) {
        this.codiEtic = codiEtic;
    }

    public String getPermalink() {
        return permalink;
    }

    /**
     * Stores the String as given; nothing checks that it is a well-formed link.
     */
    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }
}
