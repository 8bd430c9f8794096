/*
 * Searches audios through the audio repository, sending the URL and parameter map fixed in the
 * constructor. The threading objects are given only to the UseCase parent, and
 * buildUseCaseObservable returns the repository's search observable for it to run.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.repository.AudioRepository;

import java.util.Map;

import rx.Observable;

public class SearchAudiosUseCase extends UseCase{

    private final AudioRepository audioRepository;
    private final String url;
    private final Map<String, String> parameters;

    public SearchAudiosUseCase(String url, Map<String, String> parameters, AudioRepository audioRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.url = url;
        this.parameters = parameters;
        this.audioRepository = audioRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return audioRepository.searchAudios(url, parameters);
    }
}
