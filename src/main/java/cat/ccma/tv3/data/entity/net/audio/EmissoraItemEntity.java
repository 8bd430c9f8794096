package cat.ccma.tv3.data.entity.net.audio;

import com.google.gson.annotations.SerializedName;

/**
 * A station an audio belongs to. The id is the short station code (cr, ci, cm, ic).
 */
public class EmissoraItemEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("desc")
    private String desc;

    /**
     * A primitive, so an absent "main" reads as false.
     */
    @SerializedName("main")
    private boolean main;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isMain() {
        return main;
    }
}
