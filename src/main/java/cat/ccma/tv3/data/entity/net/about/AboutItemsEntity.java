/*
 * Gson model whose list holds the objects under the JSON key item; an absent key leaves it null
 * rather than empty.
 */
package cat.ccma.tv3.data.entity.net.about;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutItemsEntity  {

    @SerializedName("item")
    private List<AboutAppEntity> itemsList;

    public List<AboutAppEntity> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<AboutAppEntity> itemsList) {
        this.itemsList = itemsList;
    }
}
