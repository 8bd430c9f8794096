/*
 * Bean holding a single TargetModel, parcelable through its getter and setter and its no-arg
 * constructor.
 */
package cat.ccma.tv3.model.generic;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class TargetsModel {
    private TargetModel target;

    public TargetsModel() {
    }

    public TargetModel getTarget() {
        return target;
    }

    public void setTarget(TargetModel target) {
        this.target = target;
    }
}
