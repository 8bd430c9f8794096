/*
 * Retrofit interface for two audio lookups that build the same kind of request but decode into two
 * different AudioMainResponse classes, one from the v2 package.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.audio.v2.AudioMainResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AudioApi {
    /**
     * Fully qualified return types keep the two same-named classes apart: searchAudios yields the
     * older model and getRelatedAudios the v2 one.
     */
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<cat.ccma.tv3.data.entity.net.audio.AudioMainResponse> searchAudios(@Path(value = "url", encoded = true) String endpointName,
                                               @QueryMap Map<String, String> headers);

    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<cat.ccma.tv3.data.entity.net.audio.v2.AudioMainResponse> getRelatedAudios(
            @Path(value = "url", encoded = true) String endpointName, @QueryMap Map<String, String> headers);
}
