/*
 * Read-only Gson model whose id and desc are set by reflection and stay null for absent keys.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * A publication language entry: id and description.
 */
public class PuidiomaEntity {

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
