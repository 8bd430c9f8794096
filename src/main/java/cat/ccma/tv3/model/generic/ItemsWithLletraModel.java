/*
 * Holds a response's items as the list lletra plus a count num; one of the GenericItemsModel
 * subtypes that RespostaModel.items can hold.
 */
package cat.ccma.tv3.model.generic;

import java.util.List;

public class ItemsWithLletraModel extends GenericItemsModel {

    private List<GenericItemModel> lletra;
    private int num;

    public List<GenericItemModel> getLletra() {
        return lletra;
    }

    public void setLletra(List<GenericItemModel> lletra) {
        this.lletra = lletra;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
