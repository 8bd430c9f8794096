/*
 * Retrofit interface with one GET that loads the login alert message; the caller supplies the
 * endpoint path and the query values, and the JSON reply becomes AlertMessageLoginEntity.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.alertmessagelogin.AlertMessageLoginEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AlertMessageLoginApi {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<AlertMessageLoginEntity> getAlertMessageLogin(@Path(value = "url", encoded = true) String endpointName,
            @QueryMap Map<String, String> headers);
}
