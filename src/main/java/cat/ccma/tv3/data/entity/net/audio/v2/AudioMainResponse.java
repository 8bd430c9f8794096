/*
 * Top-level wrapper for the audio search reply: Gson reads the "resposta" object into
 * RespostaSearchAudioEntity, and the field stays null if that key is missing.
 */
package cat.ccma.tv3.data.entity.net.audio.v2;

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
