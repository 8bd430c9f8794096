/*
 * Use case that fetches the API catalogue. It takes no URL or parameters, so the repository alone
 * decides the source, and the two executors are handed to the UseCase superclass.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.ApiCatalogueRepository;

import rx.Observable;

public class ApiCatalogueUseCase extends UseCase {
	private final ApiCatalogueRepository apiCatalogueRepository;

	public ApiCatalogueUseCase(ApiCatalogueRepository apiCatalogueRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.apiCatalogueRepository = apiCatalogueRepository;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return apiCatalogueRepository.getApiCatalogue();
	}
}
