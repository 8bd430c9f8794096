/*
 * Body of the audio search reply, reached through AudioMainResponse.getResposta(). It carries the
 * status string as sent, the items block and the paging counters in PaginacioEntity. No check ties
 * status to whether items is present, so each can be null on its own.
 */
package cat.ccma.tv3.data.entity.net.audio.v2;

import cat.ccma.tv3.data.entity.net.generic.PaginacioEntity;

import com.google.gson.annotations.SerializedName;

public class RespostaSearchAudioEntity {

    @SerializedName("status")
    private String status;

    @SerializedName("items")
    private ItemsAudioEntity items;

    @SerializedName("paginacio")
    private PaginacioEntity paginacio;

    public String getStatus() {
        return status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public PaginacioEntity getPaginacio() {
        return paginacio;
    }

    public void setPaginacio(final PaginacioEntity paginacio) {
        this.paginacio = paginacio;
    }

    public ItemsAudioEntity getItems() {
        return items;
    }

    public void setItems(final ItemsAudioEntity items) {
        this.items = items;
    }
}
