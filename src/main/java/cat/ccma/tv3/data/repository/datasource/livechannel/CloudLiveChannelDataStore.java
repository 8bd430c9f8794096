/*
 * Fetches live channel data from LiveChannelApi and, as each entity arrives, converts it to a
 * LiveChannel and stores it in Realm before the same entity is converted again and emitted
 * downstream. The write happens inside doOnNext, so it runs on whatever thread delivers the
 * network result and finishes before subscribers see the item. Removal is not supported here and
 * throws; the Realm-backed store in this package handles that.
 */
package cat.ccma.tv3.data.repository.datasource.livechannel;

import android.util.Log;

import cat.ccma.tv3.data.entity.helper.RealmHelper;
import cat.ccma.tv3.data.entity.net.livechannel.LiveChannelEntity;
import cat.ccma.tv3.data.mapper.LiveChannelEntityDataMapper;
import cat.ccma.tv3.data.mapper.realm.LiveChannelVoDataMapper;
import cat.ccma.tv3.data.net.LiveChannelApi;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;

import io.realm.Realm;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CloudLiveChannelDataStore implements LiveChannelDataStore {
    private static final String TAG = "CloudLiveChannelDs";
    private final LiveChannelApi liveChannelApi;

    /**
     * Side effect for getLiveChannels: maps the entity, skips a null mapping result, and copies
     * the value object into Realm with copyToRealmOrUpdate, so a repeated fetch updates an
     * existing object with the same primary key instead of inserting a second one.
     */
    private Action1<LiveChannelEntity> saveToDb = new Action1<LiveChannelEntity>() {
        @Override
        public void call(LiveChannelEntity liveChannelEntity) {
            LiveChannel liveChannel = new LiveChannelEntityDataMapper().transform(liveChannelEntity);
            if (liveChannel != null) {
                Realm realm = RealmHelper.getRealmInstance();
                realm.beginTransaction();
                try {
                    realm.copyToRealmOrUpdate(new LiveChannelVoDataMapper().toVO(liveChannel));
                    realm.commitTransaction();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
                realm.close();
            }
        }
    };

    public CloudLiveChannelDataStore(LiveChannelApi liveChannelApi) {
        this.liveChannelApi = liveChannelApi;
    }

    @Override public Observable<LiveChannel> getLiveChannels(String absoluteUrl, Map<String, String> options) {
        return liveChannelApi
                .getLiveChannels(absoluteUrl, options)
                .doOnNext(saveToDb)
                .map(new Func1<LiveChannelEntity, LiveChannel>() {
                    @Override public LiveChannel call(LiveChannelEntity liveChannelEntity) {
                        return new LiveChannelEntityDataMapper().transform(liveChannelEntity);
                    }
                });
    }

    @Override
    public Observable<LiveChannel> removeLiveChannels(String absoluteUrl, Map<String, String> options) {
        throw new UnsupportedOperationException("This is not implemented in cloud data store");
    }
}
