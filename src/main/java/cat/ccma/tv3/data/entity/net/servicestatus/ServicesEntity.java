package cat.ccma.tv3.data.entity.net.servicestatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Service status response: one status entry per service under "services".
 */
public class ServicesEntity {

    @SerializedName("services")
    private List<StatusEntity> statusEntityList;

    public List<StatusEntity> getStatusEntityList() {
        return statusEntityList;
    }
}
