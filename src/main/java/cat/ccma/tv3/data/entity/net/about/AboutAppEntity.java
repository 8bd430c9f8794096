package cat.ccma.tv3.data.entity.net.about;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the about response. The description is HTML text.
 */
public class AboutAppEntity {

    @SerializedName("desc")
    private String desc;

    public String getDesc() {
        return desc;
    }
}
