/*
 * Fetches the MVP response from MvpApi, writes each received entity through to
 * SharedPrefsMvpDataStore as a side effect, and emits the mapped MvpResponse. The mapper runs
 * twice per item, once for the cached copy and once for the emitted value. Direct saves throw; in
 * this class the cache is written only from within getMvp.
 */
package cat.ccma.tv3.data.repository.datasource.mvp;

import cat.ccma.tv3.data.entity.net.MvpResponseEntity;
import cat.ccma.tv3.data.mapper.MvpEntityDataMapper;
import cat.ccma.tv3.data.net.MvpApi;
import cat.ccma.tv3.domain.model.mvp.MvpResponse;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CloudMvpDataStore implements MvpDataStore {

    private final MvpApi mvpApi;
    private final SharedPrefsMvpDataStore sharedPrefsMvpDataStore;
    private final MvpEntityDataMapper mvpEntityDataMapper;

    public CloudMvpDataStore(MvpApi mvpApi, SharedPrefsMvpDataStore sharedPrefsMvpDataStore,
                             MvpEntityDataMapper mvpEntityDataMapper) {
        this.mvpApi = mvpApi;
        this.sharedPrefsMvpDataStore = sharedPrefsMvpDataStore;
        this.mvpEntityDataMapper = mvpEntityDataMapper;
    }

    @Override public void saveMvp(MvpResponse mvpResponse) {
        throw new UnsupportedOperationException("Operation not allowed");
    }

    @Override public Observable<MvpResponse> getMvp(String absoluteUrl, Map<String, String> options) {
        return mvpApi
                .getMvp(absoluteUrl, options)
                .doOnNext(saveToSharedPrefs)
                .map(new Func1<MvpResponseEntity, MvpResponse>() {
                         @Override
                         public MvpResponse call(MvpResponseEntity mvpResponseEntity) {
                            return mvpEntityDataMapper.transform(mvpResponseEntity);
                         }
                     });
    }

    /**
     * Declared after getMvp but initialised at construction with the other instance fields, so it
     * is set before getMvp can run.
     */
    private Action1<MvpResponseEntity> saveToSharedPrefs = new Action1<MvpResponseEntity>() {
        @Override
        public void call(MvpResponseEntity mvpResponseEntity) {
            MvpResponse mvpResponse = mvpEntityDataMapper.transform(mvpResponseEntity);
            sharedPrefsMvpDataStore.saveMvp(mvpResponse);
        }
    };
}
