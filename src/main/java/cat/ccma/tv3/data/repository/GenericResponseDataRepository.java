/*
 * Fetches a generic response from the network and converts it into the domain model. Each call to
 * getGenericResponse gets a fresh cloud data store from the factory. It passes url and params
 * through unchanged and maps every emitted entity through the injected mapper, so callers only see
 * GenericResponse objects.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;
import cat.ccma.tv3.data.mapper.GenericResponseEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.generic.GenericResponseDataStore;
import cat.ccma.tv3.data.repository.datasource.generic.GenericResponseDataStoreFactory;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.domain.repository.GenericResponseRepository;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class GenericResponseDataRepository implements GenericResponseRepository{

    /**
     * Source of the cloud data store; it is asked for a new store on every request rather than one
     * stored instance being reused.
     */
    GenericResponseDataStoreFactory genericResponseDataStoreFactory;

    /**
     * Converts each GenericResponseEntity into a GenericResponse; the same instance serves all
     * emissions of every request.
     */
    GenericResponseEntityDataMapper genericResponseEntityDataMapper;

    public GenericResponseDataRepository(GenericResponseDataStoreFactory genericResponseDataStoreFactory,
                                         GenericResponseEntityDataMapper genericResponseEntityDataMapper){

        this.genericResponseDataStoreFactory = genericResponseDataStoreFactory;
        this.genericResponseEntityDataMapper = genericResponseEntityDataMapper;
    }


    @Override
    public Observable<GenericResponse> getGenericResponse(String url, Map<String, String> params) {
        GenericResponseDataStore genericResponseDataStore = this.genericResponseDataStoreFactory.createCloudDataStore();

        // Nothing runs until subscription; map applies the mapper to each entity in order, and an
        // exception thrown by transform reaches the subscriber as onError.
        return genericResponseDataStore.getGenericResponse(url, params)
                .map(new Func1<GenericResponseEntity, GenericResponse>() {
                    @Override
                    public GenericResponse call(GenericResponseEntity genericResponseEntity) {
                        return genericResponseEntityDataMapper.transform(genericResponseEntity);
                    }
                });
    }
}
