/*
 * Asks the PerMesTard repository, through isVideoAdded, about a video identified by the stored URL
 * and parameters. The threading objects are only passed to the UseCase parent, which runs the
 * returned observable.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.PerMesTardRepository;

import java.util.Map;

import rx.Observable;

public class IsPerMesTardUseCase extends UseCase {

    private final PerMesTardRepository perMesTardRepository;
    private final String url;
    /**
     * Not final, unlike the other fields, but assigned only in the constructor here.
     */
    private Map<String, String> parameters;

    public IsPerMesTardUseCase(String url, Map<String, String> parameters, PerMesTardRepository perMesTardRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.perMesTardRepository = perMesTardRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return perMesTardRepository.isVideoAdded(url, parameters);
    }
}
