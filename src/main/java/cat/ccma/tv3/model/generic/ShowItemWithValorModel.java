package cat.ccma.tv3.model.generic;

import java.util.List;

/**
 * A group of shows under one valor; the A-Z list flattens the groups into their shows.
 */
public class ShowItemWithValorModel extends GenericItemModel {

    private List<ShowItemModel> itemList;
    private String valor;

    public List<ShowItemModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<ShowItemModel> itemList) {
        this.itemList = itemList;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
