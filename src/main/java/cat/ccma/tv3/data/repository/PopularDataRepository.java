/*
 * Retrieves popular audio items from the cloud and converts them into a list of domain
 * AudioItemResponse objects. A fresh cloud store is taken from the factory on each call, with url
 * and params forwarded unchanged.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.mapper.PopularEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.popular.PopularAudioResponse;
import cat.ccma.tv3.data.repository.datasource.popular.PopularDataStore;
import cat.ccma.tv3.data.repository.datasource.popular.PopularDataStoreFactory;
import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.domain.repository.PopularRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PopularDataRepository implements PopularRepository{

    PopularDataStoreFactory popularDataStoreFactory;

    PopularEntityDataMapper popularEntityDataMapper;

    public PopularDataRepository(PopularDataStoreFactory popularDataStoreFactory,
                               PopularEntityDataMapper popularEntityDataMapper){
        this.popularDataStoreFactory = popularDataStoreFactory;
        this.popularEntityDataMapper = popularEntityDataMapper;
    }
    @Override
    public Observable<List<AudioItemResponse>> getPopularAudios(String url, Map<String, String> params) {
        PopularDataStore popularDataStore = this.popularDataStoreFactory.createCloudDataStore();

        // transformAudio turns one PopularAudioResponse into a whole List<AudioItemResponse>, so
        // each server reply reaches the subscriber as a single list emission. Mapper exceptions
        // surface as onError.
        return popularDataStore.getPopularAudios(url, params)
                .map(new Func1<PopularAudioResponse, List<AudioItemResponse>>() {
                    @Override
                    public List<AudioItemResponse> call(PopularAudioResponse popularAudioResponse) {
                        return popularEntityDataMapper.transformAudio(popularAudioResponse);
                    }
                });
    }
}
