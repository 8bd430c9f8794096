/*
 * Holds four int paging counters, totalItems, paginaActual, totalPagines and itemsPagina, each
 * with plain accessors. No check ties the counters together, so consistent values depend on
 * whoever fills them.
 */
package cat.ccma.tv3.model.generic;

public class PaginacioModel {

    /**
     * All four counters stay 0 until they are set.
     */
    private int totalItems;
    private int paginaActual;
    private int totalPagines;
    private int itemsPagina;


    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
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

    public int getItemsPagina() {
        return itemsPagina;
    }

    public void setItemsPagina(int itemsPagina) {
        this.itemsPagina = itemsPagina;
    }

}
