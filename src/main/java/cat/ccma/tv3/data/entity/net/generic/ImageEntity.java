package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * A key-frame image of the ranking form: label is the size ("640x360") and document the URL.
 */
public class ImageEntity {

    @SerializedName("label")
    private String label;

    @SerializedName("document")
    private String document;

    public String getLabel() {
        return label;
    }

    public String getDocument() {
        return document;
    }
}
