/*
 * Builds generic data stores for a fixed base URL; every createCloudDataStore call constructs a
 * new GenericClient, so no client or API proxy is shared between the stores it returns.
 */
package cat.ccma.tv3.data.repository.datasource.generic;

import cat.ccma.tv3.data.net.GenericAPI;
import cat.ccma.tv3.data.net.GenericClient;

public class GenericResponseDataStoreFactory {
    private final String baseUrl;

    public GenericResponseDataStoreFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public GenericResponseDataStore createCloudDataStore() {
        GenericClient client = new GenericClient(baseUrl);
        return new CloudGenericResponseDataStore(client.getClient(GenericAPI.class));
    }
}
