package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A letter group of the A-Z list: the letter in "valor" and its shows under "item". Built by
 * ShowItemWithValorEntityDeserializer.
 */
public class ShowItemWithValorEntity extends GenericItemEntity {

    @SerializedName("valor")
    private String valor;

    @SerializedName("item")
    private List<ShowItemEntity> itemList;

    public ShowItemWithValorEntity() {
    }

    public String getValor() {
        return valor;
    }

    public void setValor(final String valor) {
        this.valor = valor;
    }

    public List<ShowItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(final List<ShowItemEntity> itemList) {
        this.itemList = itemList;
    }
}
