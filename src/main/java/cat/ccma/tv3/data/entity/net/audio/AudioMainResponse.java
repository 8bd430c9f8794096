/*
 * Gson root for an audio search reply: the resposta key holds status, pagination and items in a
 * RespostaSearchAudioEntity.
 */
package cat.ccma.tv3.data.entity.net.audio;

import com.google.gson.annotations.SerializedName;

public class AudioMainResponse {

    @SerializedName("resposta")
    private RespostaSearchAudioEntity resposta;

    public RespostaSearchAudioEntity getResposta() {
        return resposta;
    }

    public void setResposta(RespostaSearchAudioEntity resposta) {
        this.resposta = resposta;
    }
}
