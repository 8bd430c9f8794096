/*
 * Builds about-app data stores: a network one wired to an API client for the configured base URL,
 * or a local one backed by Realm.
 */
package cat.ccma.tv3.data.repository.datasource.about;

import cat.ccma.tv3.data.net.AboutAppApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class AboutAppDataStoreFactory {

    private final String baseUrl;

    public AboutAppDataStoreFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public CloudAboutAppDataStore createCloudDataStore() {
        // Each call builds a fresh SimpleClient, so every cloud store gets its own API client.
        AboutAppApi aboutApi = new SimpleClient(baseUrl).getClient(AboutAppApi.class);
        return new CloudAboutAppDataStore(aboutApi);
    }

    public DbAboutAppDataStore createDbDataStore() {
        return new DbAboutAppDataStore();
    }
}
