package cat.tv3.mvp.net.interactor;

import cat.tv3.mvp.net.client.GetMvpClient;
import cat.tv3.mvp.net.executor.PostExecutionThread;
import cat.tv3.mvp.net.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;

/**
 * Get an MVP use case
 * 
 */
public class GetMvpUseCase extends Interactor {

    /**
     * The baseUrl
     */
    private String baseUrl;

    /**
     * The serviceMVPName
     */
    private String serviceName;

    /**
     * The device to call with
     */
    private String device;

    /**
     * The app to call with
     */
    private String app;

    /**
     * Instantiates a new get MVP use case.
     */
    public GetMvpUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    /**
     * Main method for executing the use case
     * 
     * @param baseUrl          , the baseURL
     * @param serviceMVPName   , the service MVP name
     * @param device           , the device to call with
     * @param app              , the app to call with
     * @param subscriber
     */
    public void execute(String baseUrl, String serviceMVPName, String device, String app, Subscriber subscriber) {

        // The fields must be assigned before super.execute, because buildUseCaseObservable reads
        // them synchronously inside that call.
        this.serviceName = serviceMVPName;
        this.baseUrl = baseUrl;
        this.app = app;
        this.device = device;

        super.execute(subscriber);
    }

    /**
     * Build use case observable
     */
    @Override
    protected Observable buildUseCaseObservable() {
        // A new client is built for each execution, using the values stored by the latest execute
        // call.
        return new GetMvpClient(baseUrl, serviceName, device, app).getMVP();
    }
}
