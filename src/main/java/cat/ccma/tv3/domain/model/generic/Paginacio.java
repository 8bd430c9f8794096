/*
 * Holds four pagination counters as primitive ints, each defaulting to 0 and set independently.
 */
package cat.ccma.tv3.domain.model.generic;

public class Paginacio {

    private int totalItems;
    private int paginaActual;
    /**
     * Not derived from totalItems and itemsPagina: with totalItems 25 and itemsPagina 10, this
     * stays 0 until its setter gives it a value.
     */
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
