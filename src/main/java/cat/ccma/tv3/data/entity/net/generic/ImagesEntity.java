package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a key video's "image_de_kf": the images of one key frame, under "image".
 */
public class ImagesEntity {

    @SerializedName("image")
    private List<ImageEntity> images;

    public List<ImageEntity> getImages() {
        return images;
    }
}
