/*
 * Creates cloud podcast data stores for one base URL.
 */
package cat.ccma.tv3.data.repository.datasource.podcast;

import cat.ccma.tv3.data.net.PodcastApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class PodcastDataStoreFactory {
  private final String baseUrl;

  public PodcastDataStoreFactory(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  /**
   * A new SimpleClient is built on every call, and the PodcastApi it yields is wrapped in a
   * CloudPodcastDataStore.
   */
  public PodcastDataStore createCloudDataStore() {
    final SimpleClient client = new SimpleClient(this.baseUrl);
    return new CloudPodcastDataStore(client.getClient(PodcastApi.class));
  }
}
