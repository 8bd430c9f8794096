/*
 * Chooses between two live channel sources: createCloudDataStore wires a fresh SimpleClient for
 * the base URL into a network store that also caches to Realm, while createDbDataStore returns a
 * store that reads that cache and ignores the URL.
 */
package cat.ccma.tv3.data.repository.datasource.livechannel;

import cat.ccma.tv3.data.net.LiveChannelApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class LiveChannelDataStoreFactory {
    private final String baseUrl;

    public LiveChannelDataStoreFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public LiveChannelDataStore createCloudDataStore() {
        SimpleClient client = new SimpleClient(baseUrl);
        return new CloudLiveChannelDataStore(client.getClient(LiveChannelApi.class));
    }

    public LiveChannelDataStore createDbDataStore() {
        return new DbLiveChannelDataStore();
    }
}
