package cat.ccma.tv3.data.entity.net.podcast;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the podcast "resposta" envelope.
 */
public class RespostaPodcastEntity {

    @SerializedName("items")
    private PodcastResponse items;

    public PodcastResponse getItems() {
        return items;
    }
}
