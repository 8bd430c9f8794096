/*
 * Contract for fetching a podcast list from a method string and a field map.
 */
package cat.ccma.tv3.data.repository.datasource.podcast;

import cat.ccma.tv3.data.entity.net.podcast.GenericPodcastResponse;

import java.util.Map;

import rx.Observable;

public interface PodcastDataStore {
  Observable<GenericPodcastResponse> getPodcastList(String method, Map<String, String> fields);
}
