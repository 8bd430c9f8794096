package cat.ccma.tv3.data.entity.net.popular;

import com.google.gson.annotations.SerializedName;

/**
 * The popular ranking: its elements under "elements".
 */
public class RankingEntity {

    @SerializedName("elements")
    private ElementsEntity elements;

    public ElementsEntity getElements() {
        return elements;
    }
}
