package cat.ccma.tv3.data.entity.permestard;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the "per més tard" (listen later) "resposta" envelope.
 */
public class RespostaPerMesTardEntity {

    @SerializedName("status")
    private String status;

    @SerializedName("items")
    private ItemsPerMesTardEntity items;

    public String getStatus() {
        return status;
    }

    public ItemsPerMesTardEntity getItems() {
        return items;
    }
}
