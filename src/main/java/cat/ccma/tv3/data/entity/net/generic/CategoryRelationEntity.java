package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * One relation of a category: id and description. For relName "pucanal" it names the channel.
 */
public class CategoryRelationEntity {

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
