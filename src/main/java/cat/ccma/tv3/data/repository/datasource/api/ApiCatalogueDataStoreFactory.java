/*
 * Builds the network API catalogue store from a DynamicClient, which, unlike the other factories
 * here, takes no base URL.
 */
package cat.ccma.tv3.data.repository.datasource.api;

import cat.ccma.tv3.data.net.DynamicApi;
import cat.ccma.tv3.data.net.DynamicClient;

public class ApiCatalogueDataStoreFactory {

    public ApiCatalogueDataStore createCloudDataStore() {
        DynamicApi dynamicApi = new DynamicClient().getClient(DynamicApi.class);
        return new CloudApiCatalogueDataStore(dynamicApi);
    }
}
