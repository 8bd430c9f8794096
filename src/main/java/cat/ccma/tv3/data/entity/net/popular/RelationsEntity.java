/*
 * Groups the related items of a ranked audio entry: two descriptive strings plus the "relation"
 * array, which Gson turns into a list of RelationEntity.
 */
package cat.ccma.tv3.data.entity.net.popular;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelationsEntity {

    @SerializedName ("content")
    private String content;

    @SerializedName ("relName")
    private String relName;

    @SerializedName("relation")
    private List<RelationEntity> relation;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRelName() {
        return relName;
    }

    public void setRelName(String relName) {
        this.relName = relName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this entity; it is
     * null when the key is missing.
     */
    public List<RelationEntity> getRelation() {
        return relation;
    }

    public void setRelation(List<RelationEntity> relation) {
        this.relation = relation;
    }
}
