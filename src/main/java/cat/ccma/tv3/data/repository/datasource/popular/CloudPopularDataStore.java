/*
 * Fetches popular audios by forwarding the method string and field map to the PopularApi it was
 * given and returning its Observable untouched.
 */
package cat.ccma.tv3.data.repository.datasource.popular;

import cat.ccma.tv3.data.net.PopularApi;

import java.util.Map;

import rx.Observable;

public class CloudPopularDataStore implements PopularDataStore {
  private final PopularApi popularApi;

  public CloudPopularDataStore(PopularApi popularApi) {
    this.popularApi = popularApi;
  }

  @Override
  public Observable<PopularAudioResponse> getPopularAudios(String method, Map<String, String> fields) {
    return popularApi.getPopularAudios(method, fields);
  }
}
