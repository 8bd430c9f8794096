/*
 * Read-only Gson model: reflection sets id and desc, each null when its key is absent; no setters
 * exist.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * A programme entry: id and description.
 */
public class ProgramaEntity {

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
