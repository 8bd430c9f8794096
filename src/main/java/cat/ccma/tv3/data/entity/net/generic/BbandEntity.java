/*
 * Gson model filled by reflection; id and desc stay null when their keys are absent, and it has no
 * setters.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * A broadband (bband) entry: id and description.
 */
public class BbandEntity {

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
