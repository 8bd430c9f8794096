/*
 * Wraps a single RespostaAZ, null until setResponse is called.
 */
package cat.ccma.tv3.domain.model.showaz;

public class ShowAZFeatured {

	private RespostaAZ response;

	public RespostaAZ getResponse() {
		return response;
	}

	public void setResponse(RespostaAZ response) {
		this.response = response;
	}
}
