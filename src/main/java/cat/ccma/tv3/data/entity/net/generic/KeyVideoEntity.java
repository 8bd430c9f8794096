/*
 * Describes one keyvideo block, reached from MultimediasEntity.getKeyVideo(), with text fields, a
 * list of ImagesEntity and two entries whose shape is left open.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyVideoEntity {

    @SerializedName("titol")
    private String titol;

    /**
     * order and idintGroup arrive as strings; Gson also accepts a JSON number here and stores its
     * digits as text.
     */
    @SerializedName("order")
    private String order;

    @SerializedName("idintGroup")
    private String idintGroup;

    /**
     * Typed as Object, as is fileDeKf, so Gson picks the Java type from the JSON itself: an object
     * becomes a Map, an array a List, a number a Double and a string a String. Test the value with
     * instanceof before casting it.
     */
    @SerializedName("video_de_kf")
    private Object videoDeKf;

    @SerializedName("file_de_kf")
    private Object fileDeKf;

    @SerializedName("image_de_kf")
    private List<ImagesEntity> imageDeKf;

    public KeyVideoEntity() {
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(final String order) {
        this.order = order;
    }

    public String getIdintGroup() {
        return idintGroup;
    }

    public void setIdintGroup(final String idintGroup) {
        this.idintGroup = idintGroup;
    }

    public String getTitol() {
        return titol;
    }

    public void setTitol(final String titol) {
        this.titol = titol;
    }

    public Object getFileDeKf() {
        return fileDeKf;
    }

    public void setFileDeKf(final Object fileDeKf) {
        this.fileDeKf = fileDeKf;
    }

    public List<ImagesEntity> getImageDeKf() {
        return imageDeKf;
    }

    public void setImageDeKf(final List<ImagesEntity> imageDeKf) {
        this.imageDeKf = imageDeKf;
    }

    public Object getVideoDeKf() {
        return videoDeKf;
    }

    public void setVideoDeKf(final Object videoDeKf) {
        this.videoDeKf = videoDeKf;
    }
}
