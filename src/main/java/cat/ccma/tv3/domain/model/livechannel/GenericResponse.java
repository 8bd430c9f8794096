/*
 * Wraps a single Resposta under the field name response, null until set.
 */
package cat.ccma.tv3.domain.model.livechannel;

public class GenericResponse {
    private Resposta response;

    public Resposta getResponse() {
        return response;
    }

    public void setResponse(Resposta response) {
        this.response = response;
    }
}
