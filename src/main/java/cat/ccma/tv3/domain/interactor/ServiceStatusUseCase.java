/*
 * Requests the service status from the service status repository with a URL and parameter map set
 * at construction. The thread executor and post-execution thread are handed to the UseCase parent,
 * which runs the observable built here.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.ServiceStatusRepository;

import java.util.Map;

import rx.Observable;

public class ServiceStatusUseCase extends UseCase {

    private final ServiceStatusRepository serviceStatusRepository;
    private final String url;
    private final Map<String, String> parameters;

    public ServiceStatusUseCase(String url, Map<String, String> parameters, ServiceStatusRepository serviceStatusRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.serviceStatusRepository = serviceStatusRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Each build issues a fresh repository call with the same stored URL and map.
        return serviceStatusRepository.getServiceStatus(url, parameters);
    }

}
