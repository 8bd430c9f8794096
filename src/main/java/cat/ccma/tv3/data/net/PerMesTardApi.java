/*
 * Four GET calls around PerMesTardEntity: getVideos and isVideoAdded decode their replies into it,
 * while addVideo and removeVideo return a GenericResponseEntity. All four share the "/{url}"
 * shape, so the action taken depends on the path and query values the caller passes, not on which
 * method is called.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;
import cat.ccma.tv3.data.entity.permestard.PerMesTardEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PerMesTardApi {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<PerMesTardEntity> getVideos(@Path(value = "url", encoded = true) String endpointName,
                                           @QueryMap Map<String, String> headers);

    /**
     * Changes state through a GET, so the item is identified only by the path and the query map;
     * no request body is sent.
     */
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<GenericResponseEntity> addVideo(@Path(value = "url", encoded = true) String endpointName,
                                               @QueryMap Map<String, String> headers);

    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<GenericResponseEntity> removeVideo(@Path(value = "url", encoded = true) String endpointName,
                                                  @QueryMap Map<String, String> headers);

    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<PerMesTardEntity> isVideoAdded(@Path(value = "url", encoded = true) String endpointName,
                                              @QueryMap Map<String, String> headers);
}
