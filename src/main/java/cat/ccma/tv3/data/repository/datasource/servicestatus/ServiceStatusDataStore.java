/*
 * Contract for querying service status from a method string and a field map, answered as an
 * Observable.
 */
package cat.ccma.tv3.data.repository.datasource.servicestatus;

import cat.ccma.tv3.data.entity.net.servicestatus.ServicesEntity;

import java.util.Map;

import rx.Observable;

public interface ServiceStatusDataStore {
    Observable<ServicesEntity> getServiceStatus(String method, Map<String, String> fields);
}
