/*
 * Wraps the top-level "resposta" JSON object, which Gson binds to the response field; the field
 * stays null when that key is missing.
 */
package cat.ccma.tv3.data.entity.showaz;

import com.google.gson.annotations.SerializedName;

public class ShowAZFeaturedEntity {
	@SerializedName(value = "resposta") private RespostaAZEntity response;

	public RespostaAZEntity getResponse() {
		return response;
	}

	public void setResponse(RespostaAZEntity response) {
		this.response = response;
	}
}
