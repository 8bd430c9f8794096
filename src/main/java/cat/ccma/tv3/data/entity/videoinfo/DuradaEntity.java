package cat.ccma.tv3.data.entity.videoinfo;

import com.google.gson.annotations.SerializedName;

/**
 * A duration sent as an object holding its text, e.g. {"text": "00:58:30:00"}.
 */
public class DuradaEntity {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
