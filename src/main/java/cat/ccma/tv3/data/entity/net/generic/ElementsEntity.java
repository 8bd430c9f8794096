/*
 * Wraps the JSON array under "element" as a list of PopularMediaItemEntity, so each entry gets the
 * inherited MediaItemEntity fields plus its own; the list is null when the key is missing.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElementsEntity {

    @SerializedName("element")
    private List<PopularMediaItemEntity> element;

    public List<PopularMediaItemEntity> getElement() {
        return element;
    }

    public void setElement(final List<PopularMediaItemEntity> element) {
        this.element = element;
    }
}
