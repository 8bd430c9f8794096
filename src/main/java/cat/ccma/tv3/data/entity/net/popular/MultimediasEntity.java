package cat.ccma.tv3.data.entity.net.popular;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Multimedia of a popular relation. The images are kept untyped; each is read as a map with
 * "label" (size) and "document" (URL).
 */
public class MultimediasEntity {

    @SerializedName("image")
    private List<Object> image;

    public List<Object> getImage() {
        return image;
    }
}
