package cat.ccma.tv3.data.entity.net.audio.v2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "items" object of the v2 related audios. num is a primitive, so an absent key reads as 0.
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
