/*
 * Wraps the top-level "resposta" object of a response, which Gson parses into a RespostaEntity. If
 * that key is missing, getResponse returns null.
 */
package cat.ccma.tv3.data.entity.net.livechannel;

import com.google.gson.annotations.SerializedName;

public class GenericResponseEntity {

    @SerializedName("resposta")
    private RespostaEntity response;

    public RespostaEntity getResponse() {
        return response;
    }

    public void setResponse(RespostaEntity response) {
        this.response = response;
    }
}
