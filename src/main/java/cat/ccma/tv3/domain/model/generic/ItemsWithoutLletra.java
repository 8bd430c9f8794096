package cat.ccma.tv3.domain.model.generic;

import java.util.List;

/**
 * Flat item list. The setter takes a list of any GenericItem subtype and keeps the reference as
 * is, so later changes to that list show through getItemsList.
 */
public class ItemsWithoutLletra extends GenericItems {

    private List<GenericItem> itemsList;
    private int num;

    public List<GenericItem> getItemsList() {
        return itemsList;
    }

    @SuppressWarnings("unchecked")
    public void setItemsList(List<? extends GenericItem> itemsList) {
        this.itemsList = (List<GenericItem>) itemsList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
