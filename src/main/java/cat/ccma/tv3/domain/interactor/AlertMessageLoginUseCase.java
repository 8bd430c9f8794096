/*
 * Use case that fetches the login alert message. The URL and parameter map fixed at construction
 * are passed unchanged to AlertMessageLoginRepository.getAlertMessageLogin each time the
 * Observable is built, and both executors are handed to the UseCase superclass.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.AlertMessageLoginRepository;

import java.util.Map;

import rx.Observable;

public class AlertMessageLoginUseCase extends UseCase {
	private final String url;
	private final Map<String, String> parameters;
	private final AlertMessageLoginRepository alertMessageLoginRepository;

	public AlertMessageLoginUseCase(String url, Map<String, String> parameters, AlertMessageLoginRepository alertMessageLoginRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.url = url;
		this.parameters = parameters;
		this.alertMessageLoginRepository = alertMessageLoginRepository;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return alertMessageLoginRepository.getAlertMessageLogin(url, parameters);
	}
}
