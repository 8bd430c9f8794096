package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.audio.AudioItemResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Popular repository contract.
 *
 */
public interface PopularRepository {
    /**
     * Method to obtain popular audios data.
     *
     * @param url     to retrieve the audios data
     * @param headers to make the request
     * @return a {@link List} of {@link AudioItemResponse} with the popular audios
     */
    Observable<List<AudioItemResponse>> getPopularAudios(final String url, final Map<String, String> headers);
}
