/*
 * Binds a native media player, supplied by subclasses through the abstract methods, to a
 * JavaScript player that runs inside the controller's WebView and is driven through an
 * MVPjsPlayer. The constructor registers this object as the JS player's listener, so core,
 * playlist and request callbacks arrive back here. launchPlayer stores the media type and
 * parameters, stops any running session and asks the JS player to load the media. When the JS side
 * calls startPlaylist, playNativeOrFallback decides whether playback goes ahead. From then on,
 * updateCurrentTime polls the native state and turns play/pause changes and position changes into
 * listener callbacks and JS updates.
 */
package cat.tv3.mvp.players;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import cat.tv3.mvp.R;
import cat.tv3.mvp.configuration.js.MVPjsClientInterface;
import cat.tv3.mvp.configuration.js.MVPjsPlayer;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;
import cat.tv3.mvp.utils.SettingsContentObserver;

import java.util.ArrayList;

public abstract class MVPMediaPlayer implements MVPMediaInterface, MVPjsClientInterface {
    
    public static String TAG = "MVPMediaPlayer";
    
    /**
     * Created in the constructor around the WebView. Every call toward the JavaScript player goes
     * through this object.
     */
    protected MVPjsPlayer mvpJSPlayer;
    protected WebView webView;

    /**
     * Cached playing state from the last poll. updateCurrentTime compares it with the live
     * isPlaying() method, and the two share a name. Listeners hear about a change only when they
     * differ.
     */
    protected boolean isPlaying = false;
    protected boolean networkError = false;
    /**
     * Last position pushed to the JS player. It is compared with getCurrentPosition() so that an
     * unchanged position is not sent again.
     */
    protected int lastMediaPosition = 0;
    /**
     * Filled only by onPlaylistReady, with whatever playlist string the JS player reports.
     */
    protected String playlist;
    
    /**
     * Saved by launchPlayer and passed back to playNativeOrFallback when the JS player calls
     * startPlaylist.
     */
    private int playerType;
    private boolean isEventFromNotification;
    private String playerParams;

    // Cast controller buttons flags
    private boolean enableCast;
    private boolean enableInfo;
    private boolean enableSubtitles;
    private String chromecastPlaceholder;

    /**
     * A plain ArrayList, so the same listener can be added twice and then gets every callback
     * twice. A listener that adds or removes listeners from inside a callback makes the for-each
     * loops throw ConcurrentModificationException.
     */
    protected ArrayList<MVPMediaClientInterface> listeners = new ArrayList<MVPMediaClientInterface>();

    public MVPMediaPlayer(MVPController controller) {

        // Init JS player and assign WebView
        webView = controller.findViewById(R.id.webView1);

        // Listen to system settings changes
        SettingsContentObserver mSettingsContentObserver = new SettingsContentObserver(this, new Handler());
        // The observer gets this player and a Handler bound to the calling thread's Looper, so the
        // constructor must run on a thread that has one. notifyForDescendants is true, so changes
        // under any Settings.System sub-URI are also reported.
        this.webView.getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, mSettingsContentObserver);

        // JS Media controller
        mvpJSPlayer = new MVPjsPlayer(webView);
        // Registering here is what routes callbacks such as onCoreLoaded, onPlaylistReady and
        // startPlaylist from the JS player to this class.
        mvpJSPlayer.addListener(this);
    }

    public Context getContext() {
        return webView.getContext();
    }

    // ## CONFIGURATION

    public void setEnableCast(boolean enableCast) {
        this.enableCast = enableCast;
    }

    public boolean isEnableCast() {
        return enableCast;
    }

    public void setEnableInfo(boolean enableInfo) {
        this.enableInfo = enableInfo;
    }

    public boolean isEnableInfo() {
        return enableInfo;
    }

    public void setEnableSubtitles(boolean enableSubtitles) {
        this.enableSubtitles = enableSubtitles;
    }

    public boolean isEnableSubtitles() {
        return enableSubtitles;
    }

    public void setChromecastPlaceholder(String chromecastPlaceholder) {
        this.chromecastPlaceholder = chromecastPlaceholder;
    }

    public String getChromecastPlaceholder() {
        return chromecastPlaceholder;
    }

    // ## EXTERNAL HANDLERS
    
    public abstract boolean playNativeOrFallback(int type, String params);
    public abstract void initCastHelper();
    public abstract void updateCastButtonVisibility();
    public abstract MVPAudioMediaPlayerClientInterface getAudioService();
    
    // ## PLAYER
    
    protected abstract void setMediaSrc(String url); 
    public abstract void setMediaCastSrc(String src);
    public abstract void startMedia();
    public abstract void startMediaRequest();
    public abstract void stopMedia();
    public abstract void pauseMedia();
    public abstract void seekMedia(int ms);
    public abstract boolean isPlaying();
    public abstract int getDuration();
    public abstract int getCurrentPosition();

    // ## AUDIO NOTIFICATION COMPONENTS
    
    public abstract void playNextElement();
    public abstract void startNotificationMedia();
    public abstract void pauseNotificationMedia();
    public abstract void forwardNotificationMedia();
    public abstract void rewindNotificationMedia();
    public abstract boolean isEventFromNotification();
    
    // ## MEDIA LIFECYCLE
    
    public abstract void onPause();
    public abstract void onResume();
    public abstract void onViewHide();
    public abstract void onNativePlayerPrepared();
    
    // ## MISC PUBLIC FUNCTIONS
    
    public void setAppVersion(String appVersion) {
        mvpJSPlayer.setAppVersion(appVersion);
    }
    
    public void setUniqueId(String uniqueId) {
        mvpJSPlayer.setUniqueId(uniqueId);
    }

    /**
     * Clears the cached state, then polls the native player. If the native player still reports
     * playing, updateCurrentTime sets isPlaying back to true. The final playingStateChanged call
     * always runs, so listeners get at least one play or pause callback. For example, after a stop
     * where the native player reports not playing at position 0, the poll changes nothing and
     * listeners receive a pause.
     */
    public void reset() {
        lastMediaPosition = 0;
        isPlaying = false;
        this.isEventFromNotification = false;
        updateCurrentTime();
        playingStateChanged();
    }

    public void onNativePlayerSeekComplete() {
        this.playingStateChanged();
    }

    public void onNativePlayerCompletion() {
    }

    public boolean onNativePlayerError() {
        return true;
    }

    public void onNativePlayerBufferingUpdate(int percent) {
    }

    /**
     * Each check calls the abstract getter twice and acts only on a difference. For example, with
     * lastMediaPosition 0 and a current position of 1500, the field becomes 1500 and 1500 is sent
     * to the JS player; a second call still at 1500 sends nothing.
     */
    public void updateCurrentTime() {

        // Get current Media player state (isPlaying, position).
        if (isPlaying != this.isPlaying()) {
            isPlaying = this.isPlaying();
            playingStateChanged();
        }

        if (lastMediaPosition != this.getCurrentPosition()) {
            lastMediaPosition = this.getCurrentPosition();
            mvpJSPlayer.updateCurrentTime(lastMediaPosition);
        }
    }

    /**
     * Chooses one of four listener callbacks. The cached isPlaying picks play or pause, and the
     * subclass's isEventFromNotification() picks the notification variant or the regular one.
     */
    protected void playingStateChanged() {

        if (isPlaying) {
            if (this.isEventFromNotification()) {
                this.onNotificationPlayerPlay();
            } else {
                this.onPlayerPlay();
            }
        } else {
            if (this.isEventFromNotification()) {
                this.onNotificationPlayerPause();
            } else {
                this.onPlayerPause();
            }
        }
    }
    
    // ## MVP JS PLAYER

    public void setSrc(String src, boolean isChromeCast) {
        if (isChromeCast) {
            this.setMediaCastSrc(src);
        } else {
            this.setMediaSrc(src);
        }
        // Clearing the cache here means the next updateCurrentTime that sees the new source
        // playing reports a fresh play change to listeners.
        isPlaying = false;
    }

    public void launchPlayer(int type, String params) {
        this.playerType = type;
        this.playerParams = params;

        // Stopping first destroys the previous JS session and renews its event manager before new
        // media is requested.
        stop();

        // A type matching none of these cases is still stored, and the stop still happens, but no
        // media is requested from the JS player.
        switch (type) {
            case MVPController.MEDIA_TYPES.LIVE_VIDEO_BY_NAME:
                setLive(params);
                break;
            case MVPController.MEDIA_TYPES.VOD_VIDEO_BY_IDINT:
                setVideo(params);
                break;
            case MVPController.MEDIA_TYPES.AUDIO_BY_IDINT:
                setAudio(params);
                break;
            case MVPController.MEDIA_TYPES.LIVE_AUDIO_BY_NAME:
                setAudioLive(params);
                break;
            case MVPController.MEDIA_TYPES.VOD_VIDEO_BY_URL:
                setVideoURL(params);
                break;
            case MVPController.MEDIA_TYPES.VOD_VIDEO_BY_XML:
                setVideoXML(params);
                break;
        }
    }
    
    private void setLive(String params) {
        mvpJSPlayer.setLive(params);
    }

    private void setVideo(String params) {
        mvpJSPlayer.setVod(params);
    }

    private void setAudio(String params) {
        mvpJSPlayer.setAudio(params);
    }

    private void setAudioLive(String params) {
        mvpJSPlayer.setAudioLive(params);
    }

    private void setVideoURL(String params) {
        mvpJSPlayer.setVodURL(params);
    }

    private void setVideoXML(String params) {
        mvpJSPlayer.setVodXML(params);
    }

    public void sendEventToMVPJSPlayer(final String eventParam) {
        mvpJSPlayer.sendEvent(eventParam);
    }

    public void play() {
        mvpJSPlayer.sendPlay();
    }

    public void pause() {
        mvpJSPlayer.sendPause();
    }

    /**
     * The order matters. The JS player is destroyed first, then reset notifies listeners of the
     * stopped state, and only then is the JS event manager renewed.
     */
    public void stop() {
        mvpJSPlayer.sendDestroy();

        reset();

        mvpJSPlayer.renewEventJsManager();
    }

    // ## MVP JS PLAYER CALLBACK

    public void startPlaylist() {
        // If the subclass returns false, listeners are not told the playlist started and no play
        // is sent to the JS player.
        if (playNativeOrFallback(this.playerType, this.playerParams)) {
            for (MVPMediaClientInterface listener : listeners) {
                listener.onPlaylistStart();
            }
            mvpJSPlayer.sendPlay();
        }
    }

    @Override
    public void onStartPlaylistRequested() {
    }

    public void endPlaylist() {
        for (MVPMediaClientInterface listener : listeners) {
            listener.onPlaylistEnd();
        }
    }

    @Override
    public void onCoreLoaded() {
        for (MVPMediaClientInterface listener : listeners) {
            listener.onPlayerReady();
        }
    }

    @Override
    public void onPlaylistReady(String aPlaylist) {
        this.playlist = aPlaylist;
    }

    @Override
    public void onEndPlaylistRequested() {
    }

    // ## EVENTS / INTERFACES

    public void onPlayerPause() {
        for (MVPMediaClientInterface listener : listeners) {
            listener.onPlayerPause();
        }
    }

    public void onPlayerPlay() {
        for (MVPMediaClientInterface listener : listeners) {
            listener.onPlayerPlay();
        }
    }

    public void onNotificationPlayerPlay() {
        for (MVPMediaClientInterface mediaClientInterface : listeners) {
            mediaClientInterface.onNotificationPlayerPlay();
        }
    }

    public void onNotificationPlayerPause() {
        for (MVPMediaClientInterface mediaClientInterface : listeners) {
            mediaClientInterface.onNotificationPlayerPause();
        }
    }
    
    public void onMediaPlayerReady() {
        for (MVPMediaClientInterface listener : listeners) {
            listener.onMediaPlayerReady();
        }
    }


    public void onSetSourceTypeRequested(int type) {
    }

    @Override
    public void onSetSourceRequested(String src, boolean isChromeCast) {
    }

    @Override
    public void onStartMediaRequested() {
    }

    @Override
    public void onPauseMediaRequested() {
    }

    @Override
    public void onSeekVideoRequested(int ms) {
    }

    protected void seekVideo(int ms) {
        for (MVPMediaClientInterface listener : listeners) {
            listener.seekVideo(ms);
        }
    }

    @Override
    public void onStopVideoRequested() {
    }

    @Override
    public void onSetPosterRequested(String src) {
    }

    @Override
    public void onNetworkErrorNotified() {
    }

    @Override
    public void onClickThoughURLChangeRequested(String link) {
    }

    @Override
    public void onTogglePlayButtonRequested(boolean value) {
    }

    @Override
    public void onToggleFullscreenRequested(boolean value) {
    }

    /**
     * Callers must remove a listener they no longer need. remove drops only its first occurrence.
     */
    public void addListener(MVPMediaClientInterface listener) {
        this.listeners.add(listener);
    }

    public void removeListener(MVPMediaClientInterface listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void onToggleLoadingRequested(boolean value) {
    }

    @Override
    public void onToggleControlsRequested(boolean value) {
    }

    @Override
    public void onToggleSkipAdButtonRequested(boolean value) {
    }

    @Override
    public void onToggleAdLabelRequested(boolean value) {
    }
    
    public void loadPlayerCore(String playerCORE, String npvrURL) {
        mvpJSPlayer.loadPlayerCore(playerCORE, npvrURL);
    }

    public void setFullscreen(boolean isFullscreen) {
        mvpJSPlayer.sendFullscreen(isFullscreen);
    }

    public void setAutoplay(boolean isAutoplay) {
        mvpJSPlayer.sendAutoplay(isAutoplay);
    }

    protected void changeVisibilityToView(final View v, final boolean visible) {
        // Hiding uses GONE, so a hidden view takes no layout space.
        int visibility =  visible ? View.VISIBLE : View.GONE;
        // The visibility change is posted through the WebView, so it runs on the UI thread
        // whichever thread calls this method.
        webView.post(new Runnable() {
            @Override
            public void run() {
                v.setVisibility(visibility);
            }
        });
    }
}
