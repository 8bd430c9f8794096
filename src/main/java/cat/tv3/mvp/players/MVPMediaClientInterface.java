/*
 * Callbacks a media player sends to its client: MVPController implements them, forwards a seek to
 * its player as a posted UI-thread call, and relays playback, playlist, buffering, ad, recovery
 * and seek events to its listeners.
 */
package cat.tv3.mvp.players;

import cat.tv3.mvp.players.playlist.MVPPlaylistElement;

public interface MVPMediaClientInterface {
    void seekVideo(int ms);
    void onPlayerReady();
    void onPlaylistStart();
    void onPlaylistEnd();
    void onPlayerPlay();
    void onPlayerPause();

    void onNotificationPlayerPlay();
    void onNotificationPlayerPause();

    void onMediaPlayerReady();

    void onPlayerBuffering(boolean isBuffering);
    void onAdPlaying(boolean isPlaying);
    void onCoreLoaded();
    void onPlayerRecover(int currentPosition);
    boolean onFSRequest(boolean expand);

    void onCanSkipAdChange(boolean canSkip);
    void onItemPlayingChange(final MVPPlaylistElement mediaModel);
    void onSeekNotification(final long newPosition);
}
