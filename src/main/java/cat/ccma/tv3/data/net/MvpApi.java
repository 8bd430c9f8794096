/*
 * One GET whose JSON reply becomes MvpResponseEntity; the Observable is cold, so each subscription
 * sends a fresh HTTP request and an Observable that is never subscribed sends nothing.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.MvpResponseEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MvpApi {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<MvpResponseEntity> getMvp(@Path(value = "url", encoded = true) String endpointName,
                                         @QueryMap Map<String, String> headers);
}
