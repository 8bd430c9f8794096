/*
 * Gson model for the resposta body of an audio search, holding a status string, a PaginacioEntity
 * and an ItemsAudioEntity.
 */
package cat.ccma.tv3.data.entity.net.audio;

import cat.ccma.tv3.data.entity.net.generic.PaginacioEntity;

import com.google.gson.annotations.SerializedName;

public class RespostaSearchAudioEntity {

    /**
     * Status is stored as the raw string; parsing does not depend on it, so items may be filled
     * whatever it says.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("paginacio")
    private PaginacioEntity paginacio;

    @SerializedName("items")
    private ItemsAudioEntity items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PaginacioEntity getPaginacio() {
        return paginacio;
    }

    public void setPaginacio(PaginacioEntity paginacio) {
        this.paginacio = paginacio;
    }

    public ItemsAudioEntity getItems() {
        return items;
    }

    public void setItems(ItemsAudioEntity items) {
        this.items = items;
    }
}
