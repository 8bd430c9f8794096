/*
 * Chains two startup loads. The about-app data is fetched first, and once it emits, the live
 * channels are cleared and fetched again. Each repository gets its own URL and parameter map from
 * the constructor, and both calls use a refresh flag fixed to true. The observable built here
 * emits LiveChannel values, not the AboutItem that started the chain.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.model.generic.AboutItem;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;
import cat.ccma.tv3.domain.repository.AboutAppRepository;
import cat.ccma.tv3.domain.repository.LiveChannelRepository;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class InitAppUseCase extends UseCase {

    private final AboutAppRepository aboutAppRepository;
    private final LiveChannelRepository liveChannelRepository;
    private final String aboutAppServiceUrl;
    private final Map<String, String> aboutAppServiceParameters;
    private final String liveChannelServiceUrl;
    private final Map<String, String> liveChannelServiceParameters;
    /**
     * Set only in the constructor, and always to true, so callers of this use case cannot ask for
     * a non-forced read; LiveChannelUseCase takes the same flag as an argument instead.
     */
    private final boolean forceRefresh;

    /**
     * Constructor
     * @param aboutAppServiceUrl about app service url
     * @param aboutAppServiceParameters about app service parameters
     * @param aboutAppRepository about app repository
     * @param liveChannelServiceUrl live channel service url
     * @param liveChannelServiceParameters live channel service parameters
     * @param liveChannelRepository live channel repository
     * @param threadExecutor thread executor
     * @param postExecutionThread post execution thread
     */
    public InitAppUseCase(String aboutAppServiceUrl, Map<String, String> aboutAppServiceParameters, AboutAppRepository aboutAppRepository,
                          String liveChannelServiceUrl, Map<String, String> liveChannelServiceParameters, LiveChannelRepository liveChannelRepository,
                          ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
        this.aboutAppServiceUrl = aboutAppServiceUrl;
        this.aboutAppServiceParameters = aboutAppServiceParameters;
        this.aboutAppRepository = aboutAppRepository;

        this.liveChannelServiceUrl = liveChannelServiceUrl;
        this.liveChannelServiceParameters = liveChannelServiceParameters;
        this.liveChannelRepository = liveChannelRepository;

        this.forceRefresh = true;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // flatMap makes the live channel request wait for the about-app result. If getAboutApp
        // errors or completes without emitting, no live channel call is made, and each AboutItem
        // emitted triggers its own clear and fetch.
        return aboutAppRepository
                .getAboutApp(aboutAppServiceUrl, aboutAppServiceParameters, forceRefresh)
                .flatMap(new Func1<AboutItem, Observable<LiveChannel>>() {
                    @Override
                    public Observable<LiveChannel> call(AboutItem aboutItem) {
                        // The clear is called before the fetch inside the same callback, so the
                        // fetch is only issued after the clear call has returned.
                        liveChannelRepository.clearLiveChannels(liveChannelServiceUrl, liveChannelServiceParameters, forceRefresh);
                        return liveChannelRepository.getLiveChannels(liveChannelServiceUrl, liveChannelServiceParameters, forceRefresh);
                    }
                });
    }
}
