/*
 * One GET for the live channel list; the encoded path keeps any slashes in the endpoint name as
 * separators, and the JSON reply becomes LiveChannelEntity.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.livechannel.LiveChannelEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LiveChannelApi {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<LiveChannelEntity> getLiveChannels(@Path(value = "url", encoded = true) String endpointName,
                                                  @QueryMap Map<String, String> headers);
}
