package cat.ccma.tv3.data.entity.videoinfo;

import com.google.gson.annotations.SerializedName;

/**
 * One subtitle track of a video: its label, file format, language code and file URL.
 */
public class SubtitleEntity {

    @SerializedName("text")
    private String text;

    @SerializedName("format")
    private String format;

    @SerializedName("iso")
    private String iso;

    @SerializedName("url")
    private String url;

    public String getText() {
        return text;
    }

    public String getFormat() {
        return format;
    }

    public String getIso() {
        return iso;
    }

    public String getUrl() {
        return url;
    }
}
