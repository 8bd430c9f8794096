/*
 * Mutable holder whose three parts are set independently. Any of them reads null until its setter
 * runs, and each setter keeps the exact list or object it is given rather than a copy.
 */
package cat.ccma.tv3.domain.model.info;

import cat.ccma.tv3.domain.model.generic.Imatge;

import java.util.List;

/**
 * Media info: the informacio block plus the subtitle and image lists that come beside it.
 */
public class Info {

    private Informacio informacio;
    /**
     * Its elements are the domain Subtitle, which carries the same fields as SubtitleEntity.
     */
    private List<Subtitle> subtitles;
    private List<Imatge> imatges;

    public Informacio getInformacio() {
        return informacio;
    }

    public void setInformacio(Informacio informacio) {
        this.informacio = informacio;
    }

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<Subtitle> subtitles) {
        this.subtitles = subtitles;
    }

    public List<Imatge> getImatges() {
        return imatges;
    }

    public void setImatges(List<Imatge> imatges) {
        this.imatges = imatges;
    }
}
