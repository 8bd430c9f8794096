/*
 * Declares the calls a JavaScript player can make into native code. They cover preference storage,
 * app and network info, native HTTP requests, event subscription, and control of playback,
 * playlists and the ad UI.
 */
package cat.tv3.mvp.configuration.js;

public interface MVPjsInterface {

    void saveSharedPreference(String key, String value);

    /**
     * Methods that take a callback name return void, so their result can come back only through
     * that callback. ajaxNative has a separate callback for errors.
     */
    void loadSharedPreference(String key, String callback);

    void getAppInfo(String callback);

    void getNetworkType(String callback);

    void ajaxNative(String type, String url, String callback, String callbackError);

    void showAlertMessage(String message);

    /**
     * Takes the same pair of event type and callback name as EventJSManager.addEvent and
     * removeEvent.
     */
    void addEvent(String event, String callback);

    void removeEvent(String event, String callback);

    void loaded();

    void readyPlaylist(String playlist);

    void fullscreenVideo(boolean isFullScreen);

    void showLoading();

    void hideLoading();

    void showPlayButton();

    void hidePlayButton();

    void setSrc(String source);

    void setCastSrc(String source);

    void setSrcType(int type);

    void setPoster(String poster);

    void setMute(boolean mute);

    /**
     * These four getters are the only methods that return a value directly to the caller.
     */
    boolean isMuted();

    boolean isPaused();

    int getPlayTime();

    int getDuration();

    void playVideo();

    void pauseVideo();

    void setCurrentTime(int currentTime);

    void setVideoSize(int width, int height);

    void startPlaylist();

    void endPlaylist();

    void setMediaControls(boolean controls);

    void showSkipAdButton();

    void hideSkipAdButton();

    void showPubliLabel();

    void hidePubliLabel();

    void activeClickThroughView(String src);

    void deactiveClickThroughView();

    void stopVideo();

    void networkError();

    void log(String tag, String message);
}
