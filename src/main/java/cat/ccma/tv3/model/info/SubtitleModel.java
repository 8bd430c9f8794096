/*
 * One subtitle track held as four strings, url, iso, format and text, in a BEAN bean;
 * SubtitleModel$$Parcelable writes and reads them through these accessors in that same order.
 */
package cat.ccma.tv3.model.info;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class SubtitleModel {

    private String url;
    private String iso;
    private String format;
    private String text;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
