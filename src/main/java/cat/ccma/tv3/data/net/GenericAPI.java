/*
 * Single catch-all GET that returns GenericResponseEntity; the map entries go into the query
 * string, not into HTTP headers, and a null map, key or value makes Retrofit throw.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GenericAPI {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<GenericResponseEntity> getGenericResponse(@Path(value = "url", encoded = true) String endpointName,
                                                 @QueryMap Map<String, String> headers);

}
