/*
 * Reads and clears the live channel cached in Realm by the cloud store. getLiveChannels does its
 * work at call time, not on subscription, and emits only the first stored LiveChannelVo mapped to
 * a domain object, or null when the table is empty. removeLiveChannels deletes every LiveChannelVo
 * in one transaction and returns an empty Observable.
 */
package cat.ccma.tv3.data.repository.datasource.livechannel;

import cat.ccma.tv3.data.entity.helper.RealmHelper;
import cat.ccma.tv3.data.entity.vo.LiveChannelVo;
import cat.ccma.tv3.data.mapper.realm.LiveChannelVoDataMapper;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Map;

import rx.Observable;

public class DbLiveChannelDataStore implements LiveChannelDataStore {

    public DbLiveChannelDataStore() {}

    @Override
    public Observable<LiveChannel> getLiveChannels(String absoluteUrl, Map<String, String> options) {
        LiveChannel liveChannel = null;

        Realm realm = RealmHelper.getRealmInstance();
        // Brings this Realm instance up to date so writes committed on other threads are visible
        // to the query.
        realm.refresh();
        RealmResults<LiveChannelVo> results = realm.where(LiveChannelVo.class).findAll();
        if (!results.isEmpty()) {
            liveChannel = new LiveChannelVoDataMapper().toEntity(results.first());
        }
        realm.close();
        return Observable.just(liveChannel);
    }

    @Override
    public Observable<LiveChannel> removeLiveChannels(String absoluteUrl, Map<String, String> options) {
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        realm.delete(LiveChannelVo.class);
        realm.commitTransaction();
        realm.close();
        return Observable.empty();
    }
}
