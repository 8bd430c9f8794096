/*
 * Same four int pagination counters as the generic-package Paginacio, with the fields in a
 * different order; the two classes are unrelated types, so imports must pick the right one.
 */
package cat.ccma.tv3.domain.model.livechannel;

public class Paginacio {
    /**
     * Defaults to 0; no setter checks for negative values.
     */
    private int totalItems;
    private int itemsPagina;
    private int paginaActual;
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
