/*
 * Retrofit interface with two featured-content GETs, home and live, that differ only in the
 * caller-given path they request; both decode into GenericResponseEntity.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FeaturedApi {

    /**
     * The leading slash in "/{url}" makes the path absolute, so any path in the base URL is
     * dropped and only its scheme, host and port are kept.
     */
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<GenericResponseEntity> getFeaturedHome(@Path(value = "url", encoded = true) String endpointName,
                                                      @QueryMap Map<String, String> headers);

    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<GenericResponseEntity> getFeaturedLive(@Path(value = "url", encoded = true) String endpointName,
                                                      @QueryMap Map<String, String> headers);

}
