/*
 * Fetches a list of podcasts from the cloud and converts the raw response into domain Podcast
 * objects. getPodcastList asks the factory for a new cloud store per call and passes url and
 * params through unchanged.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.entity.net.podcast.GenericPodcastResponse;
import cat.ccma.tv3.data.mapper.PodcastEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.podcast.PodcastDataStore;
import cat.ccma.tv3.data.repository.datasource.podcast.PodcastDataStoreFactory;
import cat.ccma.tv3.domain.model.podcast.Podcast;
import cat.ccma.tv3.domain.repository.PodcastRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PodcastDataRepository implements PodcastRepository{

    PodcastDataStoreFactory podcastDataStoreFactory;

    PodcastEntityDataMapper podcastEntityDataMapper;

    public PodcastDataRepository(PodcastDataStoreFactory podcastDataStoreFactory,
                                 PodcastEntityDataMapper podcastEntityDataMapper){
        this.podcastDataStoreFactory = podcastDataStoreFactory;
        this.podcastEntityDataMapper = podcastEntityDataMapper;
    }

    @Override
    public Observable<List<Podcast>> getPodcastList(String url, Map<String, String> params) {
        PodcastDataStore podcastDataStore = this.podcastDataStoreFactory.createCloudDataStore();

        // Each emitted GenericPodcastResponse yields a whole List<Podcast>. One response maps to
        // one list, not to a stream of single podcasts, so subscribers receive the list in a
        // single onNext. A mapper exception ends the stream with onError.
        return podcastDataStore.getPodcastList(url, params)
                .map(new Func1<GenericPodcastResponse, List<Podcast>>() {
                    @Override
                    public List<Podcast> call(GenericPodcastResponse genericShowsResponse) {
                        return podcastEntityDataMapper.transform(genericShowsResponse);
                    }
                });
    }
}
