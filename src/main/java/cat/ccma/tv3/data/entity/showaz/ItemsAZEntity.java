package cat.ccma.tv3.data.entity.showaz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The featured shows under "item". num is a primitive, so an absent key reads as 0.
 */
public class ItemsAZEntity {

    @SerializedName("num")
    private int num;

    @SerializedName("item")
    private List<ShowAZEntity> item;

    public int getNum() {
        return num;
    }

    public List<ShowAZEntity> getItem() {
        return item;
    }
}
