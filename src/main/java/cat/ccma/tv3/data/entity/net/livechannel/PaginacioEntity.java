/*
 * Holds paging counters that Gson reads from four numeric keys into primitive ints. An absent or
 * JSON-null key leaves its counter at 0 instead of null, so a real 0 cannot be told apart from a
 * missing value.
 */
package cat.ccma.tv3.data.entity.net.livechannel;

import com.google.gson.annotations.SerializedName;

public class PaginacioEntity {

    /**
     * Gson's int adapter also parses quoted numbers such as "12". Non-numeric text, or a value
     * beyond int range, throws a JsonSyntaxException.
     */
    @SerializedName("total_items")
    private int totalItems;
    @SerializedName("items_pagina")
    private int itemsPagina;
    @SerializedName("pagina_actual")
    private int paginaActual;
    @SerializedName("total_pagines")
    private int totalPagines;

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getItemsPagina() {
        return itemsPagina;
    }

    public void setItemsPagina(int itemsPagina) {
        this.itemsPagina = itemsPagina;
    }

    public int getPaginaActual() {
        return paginaActual;
    }

    public void setPaginaActual(int paginaActual) {
        this.paginaActual = paginaActual;
    }

    public int getTotalPagines() {
        return totalPagines;
    }

    public void setTotalPagines(int totalPagines) {
        this.totalPagines = totalPagines;
    }
}
