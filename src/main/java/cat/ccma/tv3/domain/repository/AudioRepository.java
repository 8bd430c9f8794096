package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.audio.AudioParentBoResponse;

import java.util.Map;

import rx.Observable;

/**
 * Both methods take the same arguments and return the same type. Passing a related-audios url to
 * searchAudios still compiles, so the url alone decides which data comes back.
 */
public interface AudioRepository {
    /**
     * Method to obtain searched audio info
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return AudioParentBoResponse object with the searched audios
     */
    Observable<AudioParentBoResponse> searchAudios(final String url,
                                                   final Map<String, String> headers);

    /**
     * Method to obtain related audio info
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return AudioParentBoResponse object with the related audios
     */
    Observable<AudioParentBoResponse> getRelatedAudios(final String url,
                                                       final Map<String, String> headers);
}
