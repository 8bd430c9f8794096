/*
 * Builds the two MVP stores that work together: the shared-preferences store, then the cloud store
 * that writes into it. A caller creates the preferences store first and passes it to
 * createCloudDataStore, which makes a new SimpleClient per call and reuses the factory's mapper.
 */
package cat.ccma.tv3.data.repository.datasource.mvp;

import android.content.Context;

import cat.ccma.tv3.data.mapper.MvpEntityDataMapper;
import cat.ccma.tv3.data.net.MvpApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class MvpDataStoreFactory {

    private final String baseUrl;
    private final Context context;
    private final MvpEntityDataMapper mvpEntityDataMapper;

    public MvpDataStoreFactory(String baseUrl, Context context, MvpEntityDataMapper mvpEntityDataMapper) {
        this.baseUrl = baseUrl;
        this.context = context;
        this.mvpEntityDataMapper = mvpEntityDataMapper;
    }

    public CloudMvpDataStore createCloudDataStore(SharedPrefsMvpDataStore sharedPrefsMvpDataStore) {
        SimpleClient client = new SimpleClient(baseUrl);
        return new CloudMvpDataStore(client.getClient(MvpApi.class), sharedPrefsMvpDataStore, mvpEntityDataMapper);
    }

    public SharedPrefsMvpDataStore createSharedPrefsDataStore() {
        return new SharedPrefsMvpDataStore(context);
    }
}
