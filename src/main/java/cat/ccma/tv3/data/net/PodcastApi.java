/*
 * One GET for a podcast list, parsed as GenericPodcastResponse; the Accept header is fixed on the
 * method, while the values for each call travel only in the query string.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.podcast.GenericPodcastResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PodcastApi {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<GenericPodcastResponse> getPodcastList(@Path(value = "url", encoded = true) String endpointName,
                                                      @QueryMap Map<String, String> headers);
}
