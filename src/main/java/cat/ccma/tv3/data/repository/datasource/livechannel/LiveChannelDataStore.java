/*
 * Shared contract for the cloud and Realm live channel stores: fetch channels and remove cached
 * channels, both keyed by URL and options.
 */
package cat.ccma.tv3.data.repository.datasource.livechannel;

import cat.ccma.tv3.domain.model.livechannel.LiveChannel;

import java.util.Map;

import rx.Observable;

public interface LiveChannelDataStore {

    Observable<LiveChannel> getLiveChannels(String absoluteUrl, Map<String, String> options);
    Observable<LiveChannel> removeLiveChannels(String absoluteUrl, Map<String, String> options);

}
