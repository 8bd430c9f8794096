/*
 * Reports service status by forwarding the method string and field map to the ServiceStatusApi
 * given at construction and returning its Observable of ServicesEntity unchanged.
 */
package cat.ccma.tv3.data.repository.datasource.servicestatus;

import cat.ccma.tv3.data.entity.net.servicestatus.ServicesEntity;
import cat.ccma.tv3.data.net.ServiceStatusApi;

import java.util.Map;

import rx.Observable;

public class CloudServiceStatusDataStore implements ServiceStatusDataStore {
    /**
     * Final and set once, so this store always uses the same API object.
     */
    private final ServiceStatusApi serviceStatusApi;

    public CloudServiceStatusDataStore(ServiceStatusApi serviceStatusApi) {
        this.serviceStatusApi = serviceStatusApi;
    }

    @Override
    public Observable<ServicesEntity> getServiceStatus(String method, Map<String, String> fields) {
        return serviceStatusApi.getServiceStatus(method, fields);
    }
}
