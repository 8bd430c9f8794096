/*
 * Holds the list that Gson fills from the JSON "element" key; although the key is singular, it
 * must carry an array of PopularAudioEntity objects.
 */
package cat.ccma.tv3.data.entity.net.popular;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElementsEntity {

    @SerializedName ("element")
    private List<PopularAudioEntity> element;

    public List<PopularAudioEntity> getElement() {
        return element;
    }

    public void setElement(List<PopularAudioEntity> element) {
        this.element = element;
    }
}
