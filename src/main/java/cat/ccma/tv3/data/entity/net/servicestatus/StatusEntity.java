package cat.ccma.tv3.data.entity.net.servicestatus;

import com.google.gson.annotations.SerializedName;

/**
 * The status of one service, e.g. name "publicitat-display" with status "ok" or "ko".
 */
public class StatusEntity {

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
