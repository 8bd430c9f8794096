/*
 * A programme's id and desc held as a BEAN bean; ProgramaModel$$Parcelable writes and reads it
 * through these accessors, id before desc.
 */
package cat.ccma.tv3.model.generic;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ProgramaModel {

    private String id;
    private String desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
