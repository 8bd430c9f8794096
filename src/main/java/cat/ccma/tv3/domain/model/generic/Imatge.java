/*
 * Plain holder for one image's four String attributes, read and written through paired accessors
 * with no validation or defaults, so each stays null until set.
 */
package cat.ccma.tv3.domain.model.generic;

public class Imatge {
    private String text;
    /**
     * Kept as free text; nothing here parses or checks its format.
     */
    private String mida;
    private String alt;
    private String tipologia;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMida() {
        return mida;
    }

    public void setMida(String mida) {
        this.mida = mida;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

}
