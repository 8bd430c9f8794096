/*
 * Gson root for the about response: the resposta object is parsed into a ResponseEntity, null when
 * the key is missing.
 */
package cat.ccma.tv3.data.entity.net.about;

import com.google.gson.annotations.SerializedName;

public class AboutResponseEntity  {

    @SerializedName("resposta")
    private ResponseEntity responseEntity;

    public ResponseEntity getResponseEntity() {
        return responseEntity;
    }

    public void setResponseEntity(ResponseEntity responseEntity) {
        this.responseEntity = responseEntity;
    }

}
