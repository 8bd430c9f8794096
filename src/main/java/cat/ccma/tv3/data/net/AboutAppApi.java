/*
 * Retrofit interface whose one call fetches the about-app document as JSON from a caller-supplied
 * path; the client's converter decodes the reply into AboutResponseEntity.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.about.AboutResponseEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AboutAppApi {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<AboutResponseEntity> getAboutApp(@Path(value = "url", encoded = true) String endpointName,
            @QueryMap Map<String, String> headers);
}
