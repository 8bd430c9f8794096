/*
 * Two GETs for show listings: the featured A–Z set, decoded as ShowAZFeaturedEntity, and the info
 * for a single show.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.showaz.ShowAZFeaturedEntity;
import cat.ccma.tv3.data.entity.showinfo.GenericResponseEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShowAzApi {
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<ShowAZFeaturedEntity> getShowsAzFeatured(@Path(value = "url", encoded = true) String url,
                                                        @QueryMap Map<String, String> headers);

    /**
     * GenericResponseEntity here comes from the showinfo package, not the net.generic class that
     * other interfaces return, so the two types are not interchangeable.
     */
    @GET("/{url}")
    @Headers("Accept: application/json")
    Observable<GenericResponseEntity> getShowInfo(@Path(value = "url", encoded = true) String endpointName,
                                                  @QueryMap Map<String, String> headers);
}
