/*
 * Loads the featured ShowsAZ entries through the ShowsAz repository, passing the URL and parameter
 * map fixed at construction. The executor and post-execution thread are handed to the UseCase
 * parent, and buildUseCaseObservable returns the repository's observable for it.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.ShowsAzRepository;

import java.util.Map;

import rx.Observable;

public class ShowsAzFeaturedUseCase extends UseCase {

    private final ShowsAzRepository showsAzRepository;
    private final String url;
    private Map<String, String> parameters;

    public ShowsAzFeaturedUseCase(String url, Map<String, String> parameters, ShowsAzRepository showsAzRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.showsAzRepository = showsAzRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return showsAzRepository.getShowsAZFeatured(url, parameters);
    }
}
