/*
 * Creates cloud popular-audio data stores for one base URL.
 */
package cat.ccma.tv3.data.repository.datasource.popular;

import cat.ccma.tv3.data.net.PopularApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class PopularDataStoreFactory {
  private final String baseUrl;

  public PopularDataStoreFactory(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  /**
   * Builds a new SimpleClient on each call and wraps its PopularApi in a CloudPopularDataStore.
   */
  public PopularDataStore createCloudDataStore() {
    final SimpleClient client = new SimpleClient(this.baseUrl);
    return new CloudPopularDataStore(client.getClient(PopularApi.class));
  }
}
