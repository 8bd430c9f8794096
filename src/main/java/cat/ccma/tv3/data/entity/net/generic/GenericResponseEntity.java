/*
 * Top-level response with two optional parts, the "ranking" object and the "resposta" object. Gson
 * fills whichever keys the reply contains and leaves the other null, so both need a null check.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

public class GenericResponseEntity {

  @SerializedName("ranking")
  private RankingEntity ranking;

  @SerializedName("resposta")
  private RespostaEntity resposta;

  public RespostaEntity getResposta() {
    return resposta;
  }

  public void setResposta(RespostaEntity resposta) {
    this.resposta = resposta;
  }

  public RankingEntity getRanking() {
    return ranking;
  }

  public void setRanking(RankingEntity ranking) {
    this.ranking = ranking;
  }
}
