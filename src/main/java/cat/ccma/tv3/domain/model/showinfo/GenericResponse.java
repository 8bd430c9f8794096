/*
 * Wraps a single Resposta, null until setResponse is called; no other state.
 */
package cat.ccma.tv3.domain.model.showinfo;

public class GenericResponse  {
	
	private Resposta response;

	public Resposta getResponse() {
		return response;
	}

	public void setResponse(Resposta response) {
		this.response = response;
	}
}
