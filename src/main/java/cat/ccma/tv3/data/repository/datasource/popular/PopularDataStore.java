/*
 * Contract for fetching popular audios from a method string and a field map.
 */
package cat.ccma.tv3.data.repository.datasource.popular;

import java.util.Map;

import rx.Observable;

public interface PopularDataStore {
  Observable<PopularAudioResponse> getPopularAudios(String method, Map<String, String> fields);
}
