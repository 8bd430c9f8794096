package cat.ccma.tv3.data.entity.permestard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The list entries under "item". num is a primitive, so an absent key reads as 0.
 */
public class ItemsPerMesTardEntity {

    @SerializedName("num")
    private int num;

    @SerializedName("item")
    private List<PerMesTardItemEntity> item;

    public int getNum() {
        return num;
    }

    public List<PerMesTardItemEntity> getItem() {
        return item;
    }
}
