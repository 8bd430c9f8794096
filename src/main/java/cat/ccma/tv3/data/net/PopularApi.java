/*
 * One GET for popular audios whose reply decodes straight into PopularAudioResponse, a type from
 * the repository data-source package rather than from the network entities.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.repository.datasource.popular.PopularAudioResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PopularApi {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<PopularAudioResponse> getPopularAudios(@Path(value = "url", encoded = true) String endpointName,
                                                      @QueryMap Map<String, String> headers);
}
