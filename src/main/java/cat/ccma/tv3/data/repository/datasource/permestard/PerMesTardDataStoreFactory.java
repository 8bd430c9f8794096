/*
 * Builds PerMesTard data stores bound to the base URL it is given.
 */
package cat.ccma.tv3.data.repository.datasource.permestard;

import cat.ccma.tv3.data.net.PerMesTardApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class PerMesTardDataStoreFactory {
  private final String baseUrl;

  public PerMesTardDataStoreFactory(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  /**
   * Each call builds a new SimpleClient for the stored base URL and wraps the PerMesTardApi it
   * supplies in a new store.
   */
  public PerMesTardDataStore createCloudDataStore() {
    final SimpleClient client = new SimpleClient(this.baseUrl);
    return new CloudPerMesTardDataStore(client.getClient(PerMesTardApi.class));
  }
}
