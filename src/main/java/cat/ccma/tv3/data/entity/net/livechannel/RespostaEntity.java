/*
 * Groups the parsed items and their paging data with a status string. GenericResponseEntity holds
 * this object under the key "resposta".
 */
package cat.ccma.tv3.data.entity.net.livechannel;

import com.google.gson.annotations.SerializedName;

public class RespostaEntity {

    @SerializedName("items")
    private ItemsEntity items;

    @SerializedName("paginacio")
    private PaginacioEntity pagination;

    private String status;

    public ItemsEntity getItems() {
        return items;
    }

    public void setItems(ItemsEntity items) {
        this.items = items;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PaginacioEntity getPagination() {
        return pagination;
    }

    public void setPagination(PaginacioEntity pagination) {
        this.pagination = pagination;
    }
}
