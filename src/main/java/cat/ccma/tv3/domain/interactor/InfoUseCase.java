/*
 * Fetches info data by passing a URL and parameter map, both set in the constructor, to the info
 * repository. The thread executor and post-execution thread are only handed to the UseCase parent,
 * which receives the observable built here.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.InfoRepository;

import java.util.Map;

import rx.Observable;

public class InfoUseCase extends UseCase {
    private final String url;
    private final Map<String, String> parameters;
    private final InfoRepository infoRepository;

    public InfoUseCase(String url, Map<String, String> parameters, InfoRepository infoRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.infoRepository = infoRepository;
    }

    @Override protected Observable buildUseCaseObservable() {
        return this.infoRepository.getInfo(this.url, this.parameters);
    }
}
