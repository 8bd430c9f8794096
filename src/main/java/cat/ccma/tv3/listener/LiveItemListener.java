/*
 * Callback asking the host to play a live channel by its identifier.
 */
package cat.ccma.tv3.listener;

public interface LiveItemListener {
    void playLiveChannel(String channelId);
}
