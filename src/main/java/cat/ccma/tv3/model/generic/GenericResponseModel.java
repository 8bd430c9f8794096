/*
 * Wraps a single RespostaModel under the resposta property, with a plain getter and setter.
 */
package cat.ccma.tv3.model.generic;

public class GenericResponseModel {

    private RespostaModel resposta;

    public RespostaModel getResposta() {
        return resposta;
    }

    public void setResposta(RespostaModel resposta) {
        this.resposta = resposta;
    }

}
