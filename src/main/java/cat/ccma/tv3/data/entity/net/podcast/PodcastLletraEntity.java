package cat.ccma.tv3.data.entity.net.podcast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One letter group of the podcast list, its podcasts under "item".
 */
public class PodcastLletraEntity {

    @SerializedName("item")
    private List<PodcastEntity> item;

    public List<PodcastEntity> getItem() {
        return item;
    }
}
