/*
 * Wraps the top-level JSON reply so Gson can unpack its single "resposta" object into a
 * RespostaPodcastEntity.
 */
package cat.ccma.tv3.data.entity.net.podcast;

import com.google.gson.annotations.SerializedName;

public class GenericPodcastResponse {

    @SerializedName("resposta")
    private RespostaPodcastEntity resposta;

    public GenericPodcastResponse() {
    }

    public RespostaPodcastEntity getResposta() {
        return resposta;
    }

    public void setResposta(RespostaPodcastEntity resposta) {
        this.resposta = resposta;
    }
}
