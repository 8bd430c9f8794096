/*
 * Gson model of the flat items form; extending GenericItemsEntity lets it stand in
 * RespostaEntity's items field. num is a primitive, so it reads as 0 unless set, and itemsList is
 * null when absent.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A flat list of items under "item". Built by ItemsWithoutLletraEntityDeserializer.
 */
public class ItemsWithoutLletraEntity extends GenericItemsEntity {

    /**
     * Nothing here ties num to the size of itemsList.
     */
    @SerializedName("num")
    private int num;

    @SerializedName("item")
    private List<GenericItemEntity> itemsList;

    public ItemsWithoutLletraEntity() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(final int num) {
        this.num = num;
    }

    public List<GenericItemEntity> getItemsList() {
        return itemsList;
    }

    public void setItemsList(final List<GenericItemEntity> itemsList) {
        this.itemsList = itemsList;
    }
}
