package cat.ccma.tv3.domain.model.generic;

/**
 * Top of a generic back-office response. A new instance, with no resposta, is the
 * empty fallback the use cases return on error.
 */
public class GenericResponse {

    private Resposta resposta;

    public Resposta getResposta() {
        return resposta;
    }

    public void setResposta(Resposta resposta) {
        this.resposta = resposta;
    }

    /**
     * False when resposta is absent. The status match ignores case, and a null status counts as
     * not successful.
     */
    public boolean isSuccessful() {
        return getResposta() != null && "OK".equalsIgnoreCase(getResposta().getStatus());
    }
}
