/*
 * Carries one response: the items payload, paging data in paginacio, and the message and status
 * strings that come with it.
 */
package cat.ccma.tv3.model.generic;

/**
 * items holds either an ItemsWithLletraModel or an ItemsWithoutLletraModel.
 */
public class RespostaModel {

    /**
     * Typed as the base GenericItemsModel, so reaching lletra or itemsList takes a type check and
     * a cast to the concrete subtype.
     */
    private GenericItemsModel items;
    private String message;
    private PaginacioModel paginacio;
    private String status;

    public GenericItemsModel getItems() {
        return items;
    }

    public void setItems(GenericItemsModel items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PaginacioModel getPaginacio() {
        return paginacio;
    }

    public void setPaginacio(PaginacioModel paginacio) {
        this.paginacio = paginacio;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
