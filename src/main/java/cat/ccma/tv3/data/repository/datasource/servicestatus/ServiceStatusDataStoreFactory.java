package cat.ccma.tv3.data.repository.datasource.servicestatus;

import cat.ccma.tv3.data.net.ServiceStatusApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class ServiceStatusDataStoreFactory {
    private final String baseUrl;

    /**
     * Constructor of the class
     *
     * @param baseUrl base url with which the data store will send request to the server
     */
    public ServiceStatusDataStoreFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Each call builds a new SimpleClient for the stored base URL. Stores from one factory share
     * the URL but never a client.
     */
    public ServiceStatusDataStore createCloudDataStore() {
        final SimpleClient client = new SimpleClient(this.baseUrl);
        return new CloudServiceStatusDataStore(client.getClient(ServiceStatusApi.class));
    }
}
