/*
 * Mutable holder read by GenericResponse. Its isSuccessful check looks only at status, so items,
 * message and paginacio play no part in deciding success.
 */
package cat.ccma.tv3.domain.model.generic;

/**
 * Body of a generic response. items holds either an ItemsWithLletra or an ItemsWithoutLletra.
 */
public class Resposta {

    private GenericItems items;
    private String message;
    private Paginacio paginacio;
    /**
     * Because the comparison ignores case, "ok" and "Ok" both mark success, while any other text,
     * null included, does not.
     */
    private String status;

    public GenericItems getItems() {
        return items;
    }

    public void setItems(GenericItems items) {
        this.items = items;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Paginacio getPaginacio() {
        return paginacio;
    }

    public void setPaginacio(Paginacio paginacio) {
        this.paginacio = paginacio;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
