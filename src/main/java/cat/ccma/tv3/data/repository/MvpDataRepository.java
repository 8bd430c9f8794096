/*
 * Supplies MVP data, preferring a value held in shared preferences and otherwise fetching it from
 * the cloud. Both stores are built per call, and the cloud store receives the same shared-prefs
 * store instance.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.repository.datasource.mvp.CloudMvpDataStore;
import cat.ccma.tv3.data.repository.datasource.mvp.MvpDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.mvp.SharedPrefsMvpDataStore;
import cat.ccma.tv3.domain.model.mvp.MvpResponse;
import cat.ccma.tv3.domain.repository.MvpRepository;

import java.util.Map;

import rx.Observable;

public class MvpDataRepository implements MvpRepository {
    private final MvpDataStoreFactory mvpDataStoreFactory;

    public MvpDataRepository(MvpDataStoreFactory factory) {
        mvpDataStoreFactory = factory;
    }

    @Override
    public Observable<MvpResponse> getMvp(String url, Map<String, String> params, boolean retrievingMoreData) {
        SharedPrefsMvpDataStore sharedPrefsDataStore = mvpDataStoreFactory.createSharedPrefsDataStore();
        CloudMvpDataStore cloudStore = mvpDataStoreFactory.createCloudDataStore(sharedPrefsDataStore);
        if (retrievingMoreData) {
            return cloudStore.getMvp(url, params);
        } else {
            // Cache first: the cloud Observable is subscribed only if the shared-prefs one
            // completes without an item, and first() keeps one result and errors if neither source
            // emits.
            return Observable.concat(sharedPrefsDataStore.getMvp(url, params), cloudStore.getMvp(url, params))
                    .first();
        }
    }
}
