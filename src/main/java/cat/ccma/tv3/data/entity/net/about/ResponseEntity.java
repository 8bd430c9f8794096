package cat.ccma.tv3.data.entity.net.about;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the about "resposta" envelope. Items are null when the key is absent.
 */
public class ResponseEntity {

    @SerializedName("items")
    private AboutItemsEntity items;

    public AboutItemsEntity getItems() {
        return items;
    }
}
