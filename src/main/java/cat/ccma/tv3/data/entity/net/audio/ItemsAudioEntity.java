package cat.ccma.tv3.data.entity.net.audio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "items" object of an audio search. num is a primitive, so an absent key reads as 0.
 */
public class ItemsAudioEntity {

    @SerializedName("num")
    private int num;

    @SerializedName("item")
    private List<AudioItemEntity> item;

    public int getNum() {
        return num;
    }

    public List<AudioItemEntity> getItem() {
        return item;
    }
}
