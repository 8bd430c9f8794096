/*
 * Use case that fetches the about-app content. The URL, parameters and init flag fixed at
 * construction go unchanged to AboutAppRepository.getAboutApp when the Observable is built, and
 * the thread executor and post-execution thread are handed to the UseCase superclass.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.AboutAppRepository;

import java.util.Map;

import rx.Observable;

public class AboutAppUseCase extends UseCase {
	private final String url;
	private final Map<String, String> parameters;
	private final boolean init;
	private final AboutAppRepository aboutAppRepository;

	public AboutAppUseCase(String url, Map<String, String> parameters, boolean init, AboutAppRepository aboutAppRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.url = url;
		this.parameters = parameters;
		this.init = init;
		this.aboutAppRepository = aboutAppRepository;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return aboutAppRepository.getAboutApp(url, parameters, init);
	}
}
