/*
 * Domain form of one subtitle track, with the same four fields as SubtitleEntity: a text label, a
 * file format, an iso language code and the file url. Every field stays null until it is set.
 */
package cat.ccma.tv3.domain.model.info;

public class Subtitle {

    private String text;
    private String format;
    private String iso;
    private String url;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
