/*
 * Builds Bband domain values either from a bare id string or from a list of network entities.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.BbandEntity;
import cat.ccma.tv3.domain.model.generic.Bband;

import java.util.ArrayList;
import java.util.List;

public class BbandEntityDataMapper {

  public BbandEntityDataMapper() {
  }

  /**
   * The id string serves as both the id and the description. A null id gives null.
   */
  public Bband transform(String id) {
    Bband bband;
    if (id != null) {
      bband = new Bband();
      bband.setId(id);
      bband.setDesc(id);
    } else {
      bband = null;
    }

    return bband;
  }

  /**
   * Never returns null. Null elements become null entries, so the output has the same size and
   * order as the input.
   */
  public List<Bband> transform(List<BbandEntity> bbandEntityList) {
    List<Bband> bbandList = new ArrayList<>();
    if (bbandEntityList != null) {
      for (BbandEntity bbandEntity : bbandEntityList) {
        bbandList.add(transform(bbandEntity));
      }
    }
    return bbandList;
  }

  /**
   * Copies id and description. A null entity gives null.
   */
  private Bband transform(BbandEntity bbandEntity) {
    Bband bband;
    if (bbandEntity != null) {
      bband = new Bband();
      bband.setId(bbandEntity.getId());
      bband.setDesc(bbandEntity.getDesc());
    } else {
      bband = null;
    }
    return bband;
  }

}
