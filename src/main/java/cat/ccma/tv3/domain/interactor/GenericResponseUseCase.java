/*
 * Use case that fetches a generic response. The URL and parameter map fixed at construction go
 * unchanged to GenericResponseRepository.getGenericResponse whenever the Observable is built, and
 * the thread executor and post-execution thread are handed to the UseCase superclass.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.GenericResponseRepository;

import java.util.Map;

import rx.Observable;

public class GenericResponseUseCase extends UseCase {
	private final String url;
	private final Map<String, String> parameters;
	private final GenericResponseRepository genericResponseRepository;

	public GenericResponseUseCase(String url, Map<String, String> parameters, GenericResponseRepository genericResponseRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.url = url;
		this.parameters = parameters;
		this.genericResponseRepository = genericResponseRepository;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return genericResponseRepository.getGenericResponse(url, parameters);
	}
}
