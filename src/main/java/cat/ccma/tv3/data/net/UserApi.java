/*
 * Login, verification, logout and token-refresh calls that all decode into UserEntity. Only login
 * posts a form body; the other three carry their values in the query string.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.user.UserEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserApi {

    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/{url}")
    Observable<UserEntity> login(@Path(value = "url", encoded = true) String endpointName, @FieldMap Map<String, String> headers);

    @Headers("Accept: application/json")
    @GET("/{url}")
    Observable<UserEntity> verifyUser(@Path(value = "url", encoded = true) String endpointName, @QueryMap Map<String, String> headers);

    @Headers("Accept: application/json")
    @GET("/{url}")
    Observable<UserEntity> logout(@Path(value = "url", encoded = true) String endpointName, @QueryMap Map<String, String> headers);

    @Headers("Accept: application/json")
    @GET("/{url}")
    Observable<UserEntity> refreshToken(@Path(value = "url", encoded = true) String endpointName,
                                        @QueryMap Map<String, String> headers);
}
