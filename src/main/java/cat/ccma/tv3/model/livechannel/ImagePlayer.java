package cat.ccma.tv3.model.livechannel;

import org.parceler.Parcel;

/**
 * One programme image for the expanded player. dimen is the size as "WxH".
 */
@Parcel(Parcel.Serialization.BEAN)
public class ImagePlayer {

    private String url;
    private String dimen;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDimen() {
        return dimen;
    }

    public void setDimen(String dimen) {
        this.dimen = dimen;
    }
}
