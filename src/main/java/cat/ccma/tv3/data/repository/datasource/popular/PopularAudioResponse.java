/*
 * Top-level wrapper for the popular-audio reply: Gson puts the object under the key resposta here,
 * leaving null when that key is absent.
 */
package cat.ccma.tv3.data.repository.datasource.popular;

import com.google.gson.annotations.SerializedName;

public class PopularAudioResponse {

  @SerializedName("resposta") private PopularRespostaEntity resposta;

  public PopularRespostaEntity getResposta() {
    return resposta;
  }

  public void setResposta(PopularRespostaEntity resposta) {
    this.resposta = resposta;
  }
}
