/*
 * Wraps a single InformacioModel as a mutable bean; the wrapped object stays null until
 * setInformacio is called.
 */
package cat.ccma.tv3.model.info;

public class InfoModel {

    /**
     * Information
     */
    private InformacioModel informacio;

    public InfoModel() {
    }

    public InformacioModel getInformacio() {
        return informacio;
    }

    public void setInformacio(InformacioModel informacio) {
        this.informacio = informacio;
    }
}
