/*
 * Gson wrapper mapping the seccio key to a list of SeccioEntity; the list is null when the key is
 * absent.
 */
package cat.ccma.tv3.data.entity.net.audio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeccionsEntity {


    @SerializedName("seccio")
    private List<SeccioEntity> seccions;

    public List<SeccioEntity> getSeccions() {
        return seccions;
    }

    public void setSeccions(List<SeccioEntity> seccions) {
        this.seccions = seccions;
    }
}
