/*
 * Top-level wrapper that Gson fills from a reply, mapping its "resposta" key onto the differently
 * named response field.
 */
package cat.ccma.tv3.data.entity.permestard;

import com.google.gson.annotations.SerializedName;

public class PerMesTardEntity {

    @SerializedName("resposta")
    private RespostaPerMesTardEntity response;

    public PerMesTardEntity() {
    }

    public RespostaPerMesTardEntity getResponse() {
        return response;
    }

    public void setResponse(RespostaPerMesTardEntity response) {
        this.response = response;
    }
}
