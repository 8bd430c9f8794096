/*
 * Logs a user out by handing the URL and parameter map stored at construction to the user
 * repository's logout call. The executor and post-execution thread are passed only to the UseCase
 * parent, which receives the built observable.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.UserRepository;

import java.util.Map;

import rx.Observable;

public class LogoutUseCase extends UseCase {

    private String url;
    private Map<String, String> parameters;
    private final UserRepository userInfoRepository;

    public LogoutUseCase(String url, Map<String, String> parameters, UserRepository userInfoRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userInfoRepository.logout(url, parameters);
    }
}
