/*
 * Builds show data stores bound to one base URL; each createCloudDataStore call makes a fresh
 * SimpleClient and API client, so stores do not share a client.
 */
package cat.ccma.tv3.data.repository.datasource.showaz;

import cat.ccma.tv3.data.net.ShowAzApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class ShowsAzDataStoreFactory {
	private final String baseUrl;

	public ShowsAzDataStoreFactory(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public ShowsAzDataStore createCloudDataStore() {
		return new CloudShowsAzDataStore(new SimpleClient(baseUrl).getClient(ShowAzApi.class));
	}
}
