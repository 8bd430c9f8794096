package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "targets" object, holding its entries under "target". Built by
 * GenericTargetsEntityDeserializer in the generic client.
 */
public class TargetsEntity {

    @SerializedName("target")
    private List<TargetEntity> target;

    public TargetsEntity() {
    }

    public List<TargetEntity> getTarget() {
        return target;
    }

    public void setTarget(final List<TargetEntity> target) {
        this.target = target;
    }
}
