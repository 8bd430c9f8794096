package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.entity.net.servicestatus.ServicesEntity;
import cat.ccma.tv3.data.mapper.ServiceStatusEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.servicestatus.ServiceStatusDataStore;
import cat.ccma.tv3.data.repository.datasource.servicestatus.ServiceStatusDataStoreFactory;
import cat.ccma.tv3.domain.model.servicestatus.Services;
import cat.ccma.tv3.domain.repository.ServiceStatusRepository;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Repository for service status. Unlike most repositories here, its collaborators are final and
 * set only through the constructor.
 */
public class ServiceStatusDataRepository implements ServiceStatusRepository{

    /**
     * Factory used to create dataStore {@link cat.ccma.tv3.data.repository.datasource.servicestatus.ServiceStatusDataStoreFactory}
     * that handle service status data from cloud.
     */
    private final ServiceStatusDataStoreFactory serviceStatusDataStoreFactory;

    /**
     * Mapper class used to transform {@link cat.ccma.tv3.data.entity.net.servicestatus.ServicesEntity}
     * into {@link cat.ccma.tv3.domain.model.servicestatus.Services}.
     */
    private final ServiceStatusEntityDataMapper serviceStatusEntityDataMapper;

    /**
     * Constructs a {@link ServiceStatusRepository}.
     *
     * @param serviceStatusDataStoreFactory {@link ServiceStatusDataStoreFactory} for creating {@link ServiceStatusDataStore}.
     * @param serviceStatusEntityDataMapper {@link ServiceStatusEntityDataMapper} for transforming {@link ServicesEntity}
     *                                                                     into {@link Services}.
     */
    public ServiceStatusDataRepository(ServiceStatusDataStoreFactory serviceStatusDataStoreFactory, ServiceStatusEntityDataMapper serviceStatusEntityDataMapper){
        this.serviceStatusDataStoreFactory = serviceStatusDataStoreFactory;
        this.serviceStatusEntityDataMapper = serviceStatusEntityDataMapper;
    }


    @Override
    public Observable<Services> getServiceStatus(String url, Map<String, String> params) {
        // A new cloud store is created per request, so no state carries over between status
        // checks.
        final ServiceStatusDataStore serviceStatusDataStore = this.serviceStatusDataStoreFactory.createCloudDataStore();

        return serviceStatusDataStore.getServiceStatus(url, params)
                .map(new Func1<ServicesEntity, Services>() {
                    @Override
                    public Services call(ServicesEntity servicesEntity) {
                        // Converts each ServicesEntity into Services. An exception from the mapper
                        // is delivered to the subscriber as onError rather than thrown to the
                        // caller.
                        return serviceStatusEntityDataMapper.transform(servicesEntity);
                    }
                });
    }
}
