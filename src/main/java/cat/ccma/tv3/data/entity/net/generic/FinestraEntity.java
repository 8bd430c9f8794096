/*
 * Holds three strings read by Gson from "idName", "order" and "finestra", each null when its key
 * is absent.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

public class FinestraEntity {

  @SerializedName("idName")
  private String idName;

  /**
   * order is kept as text, so sorting on it is lexicographic: "10" sorts before "9" unless it is
   * parsed to a number first.
   */
  @SerializedName("order")
  private String order;

  @SerializedName("finestra")
  private String finestra;

  public FinestraEntity() {
  }

  public String getFinestra() {
    return finestra;
  }

  public void setFinestra(final String finestra) {
    this.finestra = finestra;
  }

  public String getIdName() {
    return idName;
  }

  public void setIdName(final String idName) {
    this.idName = idName;
  }

  public String getOrder() {
    return order;
  }

  public void setOrder(final String order) {
    this.order = order;
  }
}
