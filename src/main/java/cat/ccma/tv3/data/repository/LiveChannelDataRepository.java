/*
 * Serves live channels from either a local database store or the cloud, and clears the local copy
 * on demand. A normal load tries the database first and falls back to the cloud. A request for
 * more data goes straight to the cloud.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.repository.datasource.livechannel.LiveChannelDataStore;
import cat.ccma.tv3.data.repository.datasource.livechannel.LiveChannelDataStoreFactory;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;
import cat.ccma.tv3.domain.repository.LiveChannelRepository;

import java.util.Map;

import rx.Observable;

public class LiveChannelDataRepository implements LiveChannelRepository {

    LiveChannelDataStoreFactory liveChannelDataStoreFactory;

    public LiveChannelDataRepository(LiveChannelDataStoreFactory liveChannelDataStoreFactory){
        this.liveChannelDataStoreFactory = liveChannelDataStoreFactory;
    }

    @Override
    public Observable<LiveChannel> getLiveChannels(String url, Map<String, String> params, boolean retrievingMoreData) {
        LiveChannelDataStore liveChannelDataStore = this.liveChannelDataStoreFactory.createCloudDataStore();

        // When retrievingMoreData is true the database is bypassed and the cloud result is
        // returned as is.
        if(retrievingMoreData){
            return liveChannelDataStore.getLiveChannels(url, params);
        }else{
            Observable<LiveChannel> dbObservable = this.liveChannelDataStoreFactory.createDbDataStore()
                    .getLiveChannels(url, params);
            Observable<LiveChannel> cloudObservable = liveChannelDataStore.getLiveChannels(url, params);
            // concat subscribes to the cloud only after the database Observable completes, and
            // first() takes one item then unsubscribes. If the database emits a channel, the cloud
            // is never queried; if it completes empty, the cloud's first item is used; if both are
            // empty, first() signals NoSuchElementException.
            return Observable.concat(dbObservable, cloudObservable).first();
        }
    }

    @Override
    public Observable<LiveChannel> clearLiveChannels(String url, Map<String, String> params, boolean retrievingMoreData) {
        // Removal acts on the database store only; the retrievingMoreData flag does not change
        // what is cleared.
        LiveChannelDataStore liveChannelDataStore = this.liveChannelDataStoreFactory.createDbDataStore();

        return liveChannelDataStore.removeLiveChannels(url, params);
    }
}
