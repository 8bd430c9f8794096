/*
 * Fetches popular audios from the popular repository with a URL and parameter map fixed in the
 * constructor. The threading objects are handed to the UseCase parent, and buildUseCaseObservable
 * returns the repository's observable for it to run.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.PopularRepository;

import java.util.Map;

import rx.Observable;

public class PopularAudioUseCase extends UseCase{

    private final PopularRepository popularRepository;
    private final String url;
    private final Map<String, String> parameters;

    public PopularAudioUseCase(String url, Map<String, String> parameters, PopularRepository popularRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.popularRepository = popularRepository;
    }

    @Override protected Observable buildUseCaseObservable() {
        return this.popularRepository.getPopularAudios(url, parameters);
    }
}
