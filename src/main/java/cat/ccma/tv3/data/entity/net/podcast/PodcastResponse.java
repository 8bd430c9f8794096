package cat.ccma.tv3.data.entity.net.podcast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Podcasts grouped by letter. num is a primitive, so an absent key reads as 0.
 */
public class PodcastResponse {

    @SerializedName("num")
    private int num;

    @SerializedName("lletra")
    private List<PodcastLletraEntity> lletra;

    public int getNum() {
        return num;
    }

    public List<PodcastLletraEntity> getLletra() {
        return lletra;
    }
}
