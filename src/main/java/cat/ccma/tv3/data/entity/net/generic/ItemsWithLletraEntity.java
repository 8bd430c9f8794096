package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Items grouped by letter: each "lletra" entry is an item (usually a ShowItemWithValorEntity).
 * Built by ItemsWithLletraEntityDeserializer.
 */
public class ItemsWithLletraEntity extends GenericItemsEntity {

    @SerializedName("num")
    private int num;

    @SerializedName("lletra")
    private List<GenericItemEntity> lletra;

    public ItemsWithLletraEntity() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(final int num) {
        this.num = num;
    }

    public List<GenericItemEntity> getLletra() {
        return lletra;
    }

    public void setLletra(final List<GenericItemEntity> lletra) {
        this.lletra = lletra;
    }
}
