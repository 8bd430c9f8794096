/*
 * Because it extends GenericItem, a group can sit in the lletra list of ItemsWithLletra, and each
 * group holds its own list of ShowItem.
 */
package cat.ccma.tv3.domain.model.generic;

import java.util.List;

/**
 * A group of shows under one valor (the group label).
 */
public class ShowItemWithValor extends GenericItem {

    private List<ShowItem> itemList;
    private String valor;

    public List<ShowItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<ShowItem> itemList) {
        this.itemList = itemList;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }
}
