/*
 * Bean holding programaList of ProgramaModel. ProgramesModel$$Parcelable keeps a null list
 * distinct from an empty one.
 */
package cat.ccma.tv3.model.generic;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ProgramesModel {

    private List<ProgramaModel> programaList;

    public List<ProgramaModel> getProgramaList() {
        return programaList;
    }

    public void setProgramaList(List<ProgramaModel> programaList) {
        this.programaList = programaList;
    }

}
