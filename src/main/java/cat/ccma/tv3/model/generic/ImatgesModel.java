/*
 * Bean holding the imatgeList of ImatgeModel items. Its parcel wrapper keeps a null list distinct
 * from an empty one.
 */
package cat.ccma.tv3.model.generic;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ImatgesModel {

    private List<ImatgeModel> imatgeList;

    public List<ImatgeModel> getImatgeList() {
        return imatgeList;
    }

    public void setImatgeList(List<ImatgeModel> imatgeList) {
        this.imatgeList = imatgeList;
    }

}
