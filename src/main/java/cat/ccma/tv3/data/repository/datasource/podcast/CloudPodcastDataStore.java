/*
 * Serves podcast lists by passing the method string and field map straight to the PodcastApi
 * supplied at construction and returning its Observable unchanged.
 */
package cat.ccma.tv3.data.repository.datasource.podcast;

import cat.ccma.tv3.data.entity.net.podcast.GenericPodcastResponse;
import cat.ccma.tv3.data.net.PodcastApi;

import java.util.Map;

import rx.Observable;

public class CloudPodcastDataStore implements PodcastDataStore {
  private final PodcastApi podcastApi;

  public CloudPodcastDataStore(PodcastApi podcastApi) {
    this.podcastApi = podcastApi;
  }

  @Override
  public Observable<GenericPodcastResponse> getPodcastList(String method, Map<String, String> fields) {
    return podcastApi.getPodcastList(method, fields);
  }
}
