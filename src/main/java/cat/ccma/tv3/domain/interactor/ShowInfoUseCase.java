/*
 * Fetches one show's info through the ShowsAz repository's getShowInfo call, using the URL and
 * parameters given to the constructor. The threading objects go only to the UseCase parent, which
 * receives the observable returned below.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.ShowsAzRepository;

import java.util.Map;

import rx.Observable;

public class ShowInfoUseCase extends UseCase {

    private final ShowsAzRepository showsAzRepository;
    private final String url;
    private Map<String, String> parameters;

    public ShowInfoUseCase(String url, Map<String, String> parameters, ShowsAzRepository showsAzRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.showsAzRepository = showsAzRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return showsAzRepository.getShowInfo(url, parameters);
    }
}
