/*
 * Gson model with no setters; reflection fills id and desc, and either stays null when its key is
 * absent.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * A target audience entry: id and description.
 */
public class TargetEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("desc")
    private String desc;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}
