/*
 * Declares the notifications a native client implements to answer a player's requests. They cover
 * core and playlist readiness, fullscreen, loading and play-button toggles, source and poster
 * changes, playback commands, ad controls and network errors.
 */
package cat.tv3.mvp.configuration.js;

public interface MVPjsClientInterface {

    void onCoreLoaded();

    void onPlaylistReady(String playlist);

    void onToggleFullscreenRequested(boolean isFullScreen);

    void onToggleLoadingRequested(boolean show);

    void onTogglePlayButtonRequested(boolean show);

    void onSetSourceRequested(String source, boolean advertising);

    void onSetSourceTypeRequested(int type);

    void onSetPosterRequested(String poster);

    void onStartMediaRequested();

    void onPauseMediaRequested();

    void onSeekVideoRequested(int time);

    void onStopVideoRequested();

    void onStartPlaylistRequested();

    void onEndPlaylistRequested();

    void onToggleControlsRequested(boolean show);

    void onToggleSkipAdButtonRequested(boolean show);

    void onToggleAdLabelRequested(boolean show);

    void onClickThoughURLChangeRequested(String url);

    void onNetworkErrorNotified();
}
