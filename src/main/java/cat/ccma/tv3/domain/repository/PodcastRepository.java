package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.podcast.Podcast;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The whole List is emitted as a single item, not one emission per podcast, so callers handle it
 * all at once.
 */
public interface PodcastRepository {

    /**
     * Method to obtain the podcast list data
     *
     * @param url     the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return List of Podcast objects
     */
    Observable<List<Podcast>> getPodcastList(final String url, final Map<String, String> headers);
}
