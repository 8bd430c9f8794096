package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * The ranking form of a generic response: its elements under "elements".
 */
public class RankingEntity {

    @SerializedName("elements")
    private ElementsEntity elements;

    public ElementsEntity getElements() {
        return elements;
    }
}
