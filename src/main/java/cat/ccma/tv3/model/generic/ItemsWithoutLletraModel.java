/*
 * The other GenericItemsModel subtype that RespostaModel.items can hold: the items as the flat
 * list itemsList, with a count num beside it.
 */
package cat.ccma.tv3.model.generic;

import java.util.List;

public class ItemsWithoutLletraModel extends GenericItemsModel {

    private List<GenericItemModel> itemsList;
    private int num;

    public List<GenericItemModel> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<GenericItemModel> itemsList) {
        this.itemsList = itemsList;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
