/*
 * Wraps a status string and one ItemsPerMesTard container. Both are plain references that stay
 * null until their setters run.
 */
package cat.ccma.tv3.domain.model.permestard;

public class RespostaPerMesTard {

    private String status;
    private ItemsPerMesTard items;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ItemsPerMesTard getItems() {
        return items;
    }

    public void setItems(ItemsPerMesTard items) {
        this.items = items;
    }
}
