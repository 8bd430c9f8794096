/*
 * Logs a user in by handing a URL and parameter map, captured at construction, to the user
 * repository's login call. The thread executor and post-execution thread go only to the UseCase
 * parent, which runs the observable built here.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.UserRepository;

import java.util.Map;

import rx.Observable;

public class LoginUseCase extends UseCase {

    private String url;
    private Map<String, String> parameters;
    private final UserRepository userInfoRepository;

    public LoginUseCase(String url, Map<String, String> parameters, UserRepository userInfoRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.userInfoRepository = userInfoRepository;
    }

    @Override protected Observable buildUseCaseObservable() {
        return userInfoRepository.login(url, parameters);
    }
}
