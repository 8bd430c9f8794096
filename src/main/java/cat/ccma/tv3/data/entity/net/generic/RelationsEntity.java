/*
 * Holds one relation record parsed by Gson from JSON. The keys "content" and "relName" fill two
 * strings, and the "relation" object is parsed into a nested RelationEntity. An absent key leaves
 * the matching field null.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

public class RelationsEntity {

    @SerializedName("content")
    private String content;

    @SerializedName("relName")
    private String relName;

    @SerializedName("relation")
    private RelationEntity relation;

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

    public RelationEntity getRelation() {
        return relation;
    }

    public void setRelation(RelationEntity relation) {
        this.relation = relation;
    }
}
