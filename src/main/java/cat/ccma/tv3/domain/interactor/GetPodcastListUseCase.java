/*
 * Requests a podcast list from the podcast repository using a URL and parameter map fixed at
 * construction. The executor and post-execution thread go straight to the UseCase parent, and
 * buildUseCaseObservable supplies the repository's observable for it.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.PodcastRepository;

import java.util.Map;

import rx.Observable;

public class GetPodcastListUseCase extends UseCase {

    private final PodcastRepository podcastRepository;
    private final String url;
    private final Map<String, String> parameters;

    public GetPodcastListUseCase(String url, Map<String, String> parameters, PodcastRepository podcastRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.podcastRepository = podcastRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each build asks the repository anew with the same stored URL and map.
        return podcastRepository.getPodcastList(url, parameters);
    }

}
