package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * An ethical code (age rating) entry. Generic items send id and desc, while video info sends id
 * and text.
 */
public class CodiEticEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("desc")
    private String desc;

    @SerializedName("text")
    private String text;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getText() {
        return text;
    }
}
