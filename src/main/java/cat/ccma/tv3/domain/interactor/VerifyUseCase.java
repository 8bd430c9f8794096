/*
 * Verifies a user through the user repository's verifyUser call, with the URL and parameter map
 * stored at construction. The thread executor and post-execution thread go only to the UseCase
 * parent, which runs the observable built here.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.UserRepository;

import java.util.Map;

import rx.Observable;

public class VerifyUseCase extends UseCase {

    private String url;
    private Map<String, String> parameters;
    private final UserRepository userInfoRepository;

    public VerifyUseCase(String url, Map<String, String> parameters, UserRepository userInfoRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userInfoRepository.verifyUser(url, parameters);
    }
}
