/*
 * Fetches audios related to the request described by the stored URL and parameters, through the
 * audio repository's getRelatedAudios call. The executor and post-execution thread are passed
 * unchanged to the UseCase parent, which receives the built observable.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.AudioRepository;

import java.util.Map;

import rx.Observable;

public class RelatedAudiosUseCase extends UseCase{
    private final AudioRepository audioRepository;
    private final String url;
    private final Map<String, String> parameters;

    public RelatedAudiosUseCase(String url, Map<String, String> parameters, AudioRepository audioRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.audioRepository = audioRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return audioRepository.getRelatedAudios(url, parameters);
    }
}
