/*
 * One GET for a video's info, decoded as InfoEntity; the path is inserted with encoded = true, so
 * slashes and percent escapes in it reach the server unchanged.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.videoinfo.InfoEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface VideoInfoApi {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<InfoEntity> getVideoInfo(@Path(value = "url", encoded = true) String endpointName,
                                        @QueryMap Map<String, String> headers);
}
