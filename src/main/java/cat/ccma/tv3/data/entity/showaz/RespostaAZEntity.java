/*
 * Gson fills status and items from the JSON keys of the same names, and a key missing from the
 * JSON leaves its field null.
 */
package cat.ccma.tv3.data.entity.showaz;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the featured A-Z "resposta" envelope.
 */
public class RespostaAZEntity {

    @SerializedName("status")
    private String status;

    @SerializedName("items")
    private ItemsAZEntity items;

    public String getStatus() {
        return status;
    }

    public ItemsAZEntity getItems() {
        return items;
    }
}
