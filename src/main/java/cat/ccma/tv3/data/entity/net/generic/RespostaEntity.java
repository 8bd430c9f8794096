package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the generic "resposta" envelope. items is declared as GenericItemsEntity so that the
 * registered GenericItemsEntityDeserializer picks the letter or flat form.
 */
public class RespostaEntity {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("paginacio")
    private PaginacioEntity paginacio;

    @SerializedName("items")
    private GenericItemsEntity items;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PaginacioEntity getPaginacio() {
        return paginacio;
    }

    public GenericItemsEntity getItems() {
        return items;
    }
}
