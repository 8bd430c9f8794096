package cat.tv3.mvp.players;

import cat.tv3.mvp.players.playlist.MVPPlaylistElement;

/**
 * The MVP client interface
 *
 */

public interface MVPClientInterface {

    /**
     * Called when both players are ready
     */
    void onPlayerReady();

    /**
     * Called when any player is ready
     */
    void onMediaPlayerReady();

    /**
     * Called when the player finish the playlist
     */
    void onPlaylistEnd();

    /**
     * Called when the player is playing
     */
    void onPlayerPlay();

    /**
     * Called when the player is paused
     */
    void onPlayerPause();

    /**
     * Called when the notification player pauses
     */
    void onNotificationPlayerPause();

    /**
     * Called when the notification player should resume
     */
    void onNotificationPlayerPlay();

    /**
     * Called when the player presents a recoverable error
     */
    void onPlayerRecover(int currentPosition);

    /**
     * Called when the player enters in loading state
     *
     * @param isBuffering
     */
    void onPlayerBuffering(boolean isBuffering);


    /**
     * Called to notify the user the current video can skip ad
     */
    void onCanSkipAdChange(boolean canSkipAd);

    /**
     * Called when is an ad playing or not
     *
     * @param state , true if is an ad
     */
    void onAdPlaying(boolean state);

    /**
     * Called when the user presses fullscreen button
     *
     * @param fullscreen , true if full screen mode and false if is not
     * @return true if accepted full screen request and otherwise false
     */
    boolean onFSRequest(MVPController controller, boolean fullscreen);

    /**
     * Called when the player loads a new Item
     *
     * @param mvpPlaylistElement
     */
    void onItemPlayingChange(MVPPlaylistElement mvpPlaylistElement);

    /**
     * Called when we recived a notification to seek to a specified known point
     *
     * @param position
     */
    void onSeekNotification(long position);

    /**
     * Called when the playlist starts
     */
    void onPlaylistStart();
}
