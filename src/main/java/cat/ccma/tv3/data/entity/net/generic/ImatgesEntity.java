/*
 * Wraps the JSON array under the singular key "imatge" into a list of ImatgeEntity;
 * MediaItemEntity reaches its images through this extra level rather than through a direct list.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImatgesEntity{

  @SerializedName("imatge")
  private List<ImatgeEntity> imatgeList;

  public ImatgesEntity() {
  }

  public List<ImatgeEntity> getImatgeList() {
    return imatgeList;
  }

  public void setImatgeList(final List<ImatgeEntity> imatgeList) {
    this.imatgeList = imatgeList;
  }
}
