/*
 * Loads live channels from the live channel repository. The caller supplies the URL, the
 * parameters and whether to force a refresh, and the UseCase parent receives the executor and
 * post-execution thread.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.LiveChannelRepository;

import java.util.Map;

import rx.Observable;

public class LiveChannelUseCase extends UseCase{
    private final LiveChannelRepository liveChannelRepository;
    /**
     * Forwarded unchanged to getLiveChannels. InitAppUseCase always passes true here, while this
     * class leaves the choice to its caller.
     */
    private final boolean forceRefresh;
    private final String url;
    private final Map<String, String> parameters;

    public LiveChannelUseCase(boolean forceRefresh, String url, Map<String, String> parameters, LiveChannelRepository liveChannelRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.liveChannelRepository = liveChannelRepository;
        this.forceRefresh = forceRefresh;
    }

    @Override protected Observable buildUseCaseObservable() {
        return this.liveChannelRepository.getLiveChannels(url, parameters, forceRefresh);
    }
}
