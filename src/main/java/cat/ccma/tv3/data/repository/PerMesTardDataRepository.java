/*
 * Checks, adds, removes and lists videos of the PerMesTard list through one cloud data store,
 * converting results into domain models. All four operations share a single store created once in
 * the constructor. Lookups (isVideoAdded, getVideos) map PerMesTardEntity to PerMesTard. Mutations
 * (addVideo, removeVideo) map the server reply to a GenericResponse.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;
import cat.ccma.tv3.data.entity.permestard.PerMesTardEntity;
import cat.ccma.tv3.data.mapper.GenericResponseEntityDataMapper;
import cat.ccma.tv3.data.mapper.PerMesTardEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.permestard.PerMesTardDataStore;
import cat.ccma.tv3.data.repository.datasource.permestard.PerMesTardDataStoreFactory;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.domain.model.permestard.PerMesTard;
import cat.ccma.tv3.domain.repository.PerMesTardRepository;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PerMesTardDataRepository implements PerMesTardRepository{
    private PerMesTardDataStoreFactory perMesTardDataStoreFactory;
    private PerMesTardEntityDataMapper perMesTardEntityDataMapper;
    private GenericResponseEntityDataMapper genericResponseEntityDataMapper;
    private PerMesTardDataStore perMesTardDataStore;

    public PerMesTardDataRepository(PerMesTardDataStoreFactory perMesTardDataStoreFactory){
        this.perMesTardDataStoreFactory = perMesTardDataStoreFactory;
        // Both mappers are built here rather than injected, so they cannot be replaced from
        // outside the class.
        this.perMesTardEntityDataMapper = new PerMesTardEntityDataMapper();
        this.genericResponseEntityDataMapper = new GenericResponseEntityDataMapper();
        // The store is created eagerly and reused for every request, unlike the other repositories
        // here, which ask their factory on each call.
        this.perMesTardDataStore = perMesTardDataStoreFactory.createCloudDataStore();
    }

    @Override
    public Observable<PerMesTard> isVideoAdded(String url, Map<String, String> params) {
        // Each emitted entity becomes a PerMesTard; an error from the store or from the mapper is
        // passed on as onError.
        return perMesTardDataStore.isVideoAdded(url, params)
                .map(new Func1<PerMesTardEntity, PerMesTard>() {
                    @Override
                    public PerMesTard call(PerMesTardEntity perMesTardEntity) {
                        return perMesTardEntityDataMapper.transform(perMesTardEntity);
                    }
                });
    }

    @Override
    public Observable<GenericResponse> addVideo(String url, Map<String, String> params) {
        // Add and remove return only the server's generic reply mapped to GenericResponse, not the
        // updated list.
        return perMesTardDataStore.addVideo(url, params)
                .map(new Func1<GenericResponseEntity, GenericResponse>() {
                    @Override
                    public GenericResponse call(GenericResponseEntity genericResponseEntity) {
                        return genericResponseEntityDataMapper.transform(genericResponseEntity);
                    }
                });
    }

    @Override
    public Observable<GenericResponse> removeVideo(String url, Map<String, String> params) {
        return perMesTardDataStore.removeVideo(url, params)
                .map(new Func1<GenericResponseEntity, GenericResponse>() {
                    @Override
                    public GenericResponse call(GenericResponseEntity genericResponseEntity) {
                        return genericResponseEntityDataMapper.transform(genericResponseEntity);
                    }
                });
    }

    @Override
    public Observable<PerMesTard> getVideos(String url, Map<String, String> params) {
        // Same mapping as isVideoAdded, so both queries yield PerMesTard objects built from the
        // same entity type.
        return perMesTardDataStore.getVideos(url, params)
                .map(new Func1<PerMesTardEntity, PerMesTard>() {
                    @Override
                    public PerMesTard call(PerMesTardEntity perMesTardEntity) {
                        return perMesTardEntityDataMapper.transform(perMesTardEntity);
                    }
                });
    }
}
