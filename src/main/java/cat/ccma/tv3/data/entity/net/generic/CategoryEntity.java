package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A category of a media item: its relation name and the related entries. The category named
 * "pucanal" supplies the item's channel.
 */
public class CategoryEntity {

    @SerializedName("relName")
    private String relName;

    @SerializedName("relation")
    private List<CategoryRelationEntity> categoryRelationEntityList;

    public String getRelName() {
        return relName;
    }

    public List<CategoryRelationEntity> getCategoryRelationEntityList() {
        return categoryRelationEntityList;
    }
}
