/*
 * Paging counters for a list reply, read from four integer keys. All are primitive ints, so a
 * missing key or JSON null leaves 0, and a value beyond the int range fails the parse.
 * total_pagines is not computed from total_items and items_pagina; whatever values arrive are
 * stored, even when they disagree, for example 45 items at 10 per page alongside a total of 3
 * pages.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

public class PaginacioEntity {

  @SerializedName("total_items")
  private int totalItems;

  @SerializedName("pagina_actual")
  private int paginaActual;

  @SerializedName("total_pagines")
  private int totalPagines;

  @SerializedName("items_pagina")
  private int itemsPagina;

  public int getTotalItems() {
    return totalItems;
  }

  public void setTotalItems(final int totalItems) {
    this.totalItems = totalItems;
  }

  public int getPaginaActual() {
    return paginaActual;
  }

  public void setPaginaActual(final int paginaActual) {
    this.paginaActual = paginaActual;
  }

  public int getTotalPagines() {
    return totalPagines;
  }

  public void setTotalPagines(final int totalPagines) {
    this.totalPagines = totalPagines;
  }

  public int getItemsPagina() {
    return itemsPagina;
  }

  public void setItemsPagina(final int itemsPagina) {
    this.itemsPagina = itemsPagina;
  }
}
