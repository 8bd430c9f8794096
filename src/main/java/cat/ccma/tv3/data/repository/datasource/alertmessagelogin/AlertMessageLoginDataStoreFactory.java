/*
 * Builds the only store offered here, a network one backed by an API client for the configured
 * base URL.
 */
package cat.ccma.tv3.data.repository.datasource.alertmessagelogin;

import cat.ccma.tv3.data.net.AlertMessageLoginApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class AlertMessageLoginDataStoreFactory {

    private final String baseUrl;

    public AlertMessageLoginDataStoreFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public AlertMessageLoginDataStore createCloudDataStore() {
        // Each call creates a new SimpleClient.
        AlertMessageLoginApi alertMessageLoginApi = new SimpleClient(baseUrl).getClient(AlertMessageLoginApi.class);
        return new CloudAlertMessageLoginDataStore(alertMessageLoginApi);
    }
}
