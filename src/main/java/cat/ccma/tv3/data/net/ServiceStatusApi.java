/*
 * One GET for service status, decoded as ServicesEntity; unlike the other interfaces here, it sets
 * no fixed Accept header.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.servicestatus.ServicesEntity;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ServiceStatusApi {
    @GET("/{url}")
    Observable<ServicesEntity> getServiceStatus(@Path(value = "url", encoded = true) String endpointName,
                                                @QueryMap Map<String, String> headers);
}
