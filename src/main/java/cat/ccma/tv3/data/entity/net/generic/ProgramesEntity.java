/*
 * Wraps the array under the singular key "programa" into a list of ProgramaEntity;
 * MediaItemEntity.getProgrames() returns this wrapper, and the list is null when the key is
 * missing.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramesEntity {

  @SerializedName("programa")
  private List<ProgramaEntity> programaList;

  public ProgramesEntity() {
  }

  public List<ProgramaEntity> getProgramaList() {
    return programaList;
  }

  public void setProgramaList(final List<ProgramaEntity> programaList) {
    this.programaList = programaList;
  }
}
