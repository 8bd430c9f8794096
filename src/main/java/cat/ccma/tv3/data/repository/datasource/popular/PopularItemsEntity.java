/*
 * Gson reads the "item" key into itemEntities, and the getter returns that list as it was read, or
 * null when the key is absent.
 */
package cat.ccma.tv3.data.repository.datasource.popular;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The popular audios under "item".
 */
public class PopularItemsEntity {

    @SerializedName("item")
    private List<PopularAudioItemEntity> itemEntities;

    public List<PopularAudioItemEntity> getItemEntities() {
        return itemEntities;
    }
}
