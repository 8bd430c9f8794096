package cat.tv3.mvp.net.interactor;

import cat.tv3.mvp.model.MVPMediaModel;
import cat.tv3.mvp.net.client.GetAudioInfoClient;
import cat.tv3.mvp.net.executor.PostExecutionThread;
import cat.tv3.mvp.net.executor.ThreadExecutor;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Get Audioinfo use case
 *
 */
public class GetAudioInfoUseCase extends Interactor {

    /**
     * The serviceMVPName
     */
    private String serviceName;

    /**
     * The baseUrl
     */
    private String baseUrl;

    /**
     * The profile to call with
     */
    private String profile;

    /**
     * The mvpMediaModel
     */
    private MVPMediaModel mvpMediaModel;

    /**
     * The parameters
     */
    private Map<String, String> parameters;

    /**
     * Instantiates a new get audio info use case.
     */
    public GetAudioInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    /**
     * Main method for executing the use case
     *
     * @param baseUrl          , the baseURL
     * @param serviceMVPName   , the service MVP name
     * @param profile          , the profile to call with
     * @param mvpMediaModel
     * @param subscriber       , the subscriber
     */
    public void execute(String baseUrl, String serviceMVPName, String profile, MVPMediaModel mvpMediaModel, Subscriber subscriber) {
        // A new map is made on every call, so entries from an earlier execute never reach this
        // request.
        parameters = new HashMap<>();
        this.serviceName = serviceMVPName;
        this.baseUrl = baseUrl;
        this.profile = profile;
        this.mvpMediaModel = mvpMediaModel;

        // This must run before super.execute, because buildUseCaseObservable reads parameters and
        // the fields set above at that moment.
        buildParameters();
        super.execute(subscriber);
    }

    /**
     * Build the parameter map
     */
    private void buildParameters() {
        // These entries are sent as the request's query parameters. The keys and the fixed values
        // go out exactly as written.
        parameters.put("media", "audio");
        parameters.put("versio", "0");
        parameters.put("profile", profile);
        // mvpMediaModel must not be null; profile and the video id are stored as given, even if
        // null.
        parameters.put("idint", mvpMediaModel.getVideoId());
    }

    /**
     * Build use case observable
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return new GetAudioInfoClient(baseUrl, serviceName, parameters).getAudioInfo();
    }
}
