/*
 * Builds featured data stores for one base URL; each call to createCloudDataStore makes a fresh
 * GenericClient and wraps its FeaturedApi proxy in a CloudFeaturedDataStore.
 */
package cat.ccma.tv3.data.repository.datasource.featured;

import cat.ccma.tv3.data.net.FeaturedApi;
import cat.ccma.tv3.data.net.GenericClient;

public class FeaturedDataStoreFactory {
    private final String baseUrl;

    public FeaturedDataStoreFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public FeaturedDataStore createCloudDataStore() {
        GenericClient client = new GenericClient(baseUrl);
        return new CloudFeaturedDataStore(client.getClient(FeaturedApi.class));
    }
}
