/*
 * Same wrapper shape, binding "resposta" to RespostaEntity; the Java field name differs from the
 * key, so only the annotation decides the mapping.
 */
package cat.ccma.tv3.data.entity.showinfo;

import com.google.gson.annotations.SerializedName;

public class GenericResponseEntity {
	@SerializedName(value = "resposta") private RespostaEntity response;

	public RespostaEntity getResponse() {
		return response;
	}

	public void setResponse(RespostaEntity response) {
		this.response = response;
	}
}
