/*
 * Use case that fetches the MVP content. The URL, parameters and init flag fixed at construction
 * go unchanged to MvpRepository.getMvp whenever the Observable is built, and the two executors are
 * handed to the UseCase superclass.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.MvpRepository;

import java.util.Map;

import rx.Observable;

public class GetMvpUseCase extends UseCase {
	private final String url;
	private final Map<String, String> parameters;
	private final boolean init;
	private final MvpRepository mvpRepository;

	public GetMvpUseCase(String url, Map<String, String> parameters, boolean init, MvpRepository mvpRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.url = url;
		this.parameters = parameters;
		this.init = init;
		this.mvpRepository = mvpRepository;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mvpRepository.getMvp(url, parameters, init);
	}
}
