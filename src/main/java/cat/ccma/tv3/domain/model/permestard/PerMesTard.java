/*
 * Wraps one response object and reports whether it succeeded.
 */
package cat.ccma.tv3.domain.model.permestard;

public class PerMesTard {
    private RespostaPerMesTard response;

    public RespostaPerMesTard getResponse() {
        return response;
    }

    public void setResponse(RespostaPerMesTard response) {
        this.response = response;
    }

    /**
     * A null response or a null status gives false; a status of "ok" or "OK" gives true.
     */
    public boolean isSuccessful() {
        return getResponse() != null && "OK".equalsIgnoreCase(getResponse().getStatus());
    }

}
