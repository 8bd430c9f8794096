package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.livechannel.LiveChannel;

import java.util.Map;

import rx.Observable;

/**
 * Both methods take url, headers and refresh. clearLiveChannels is still typed to emit LiveChannel
 * values, so its subscribers receive data just as the getter's do.
 */
public interface LiveChannelRepository {
    /**
     * Method to obtain resource's list of channels
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return LiveChannel object with all data list
     */
    Observable<LiveChannel> getLiveChannels(final String url, final Map<String, String> headers, final boolean refresh);

    /**
     * Method to clear liveChannels cache data
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return LiveChannel object with the clear data
     */
    Observable<LiveChannel> clearLiveChannels(final String url, final Map<String, String> headers, final boolean refresh);
}
