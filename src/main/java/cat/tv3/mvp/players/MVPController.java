/*
 * Hosts a media player inside a FrameLayout. The constructor reads the styled attributes, inflates
 * the named layout into this view and builds either a video or an audio player, registering itself
 * as that player's listener. Public calls are forwarded to that single player, and many video-only
 * or audio-only calls are guarded by type checks. Player events come back through the client
 * interface methods and are relayed, in registration order, to every added listener. A separate
 * in-memory key/value debug log can be read whole, filtered by key, or tailed so that each call
 * returns only entries added since the previous call.
 */
package cat.tv3.mvp.players;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cat.tv3.mvp.R;
import cat.tv3.mvp.configuration.CoreJSConfiguration;
import cat.tv3.mvp.model.MVPMediaModel;
import cat.tv3.mvp.players.audio.MVPAudioPlayer;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;
import cat.tv3.mvp.players.playlist.MVPPlaylistElement;
import cat.tv3.mvp.players.video.MVPVideoPlayer;
import cat.tv3.mvp.utils.JavaUtils;
import cat.tv3.mvp.utils.VersionUtil;
import cat.tv3.mvp.utils.device.DeviceUtil;
import cat.tv3.mvp.utils.package_info.PackageUtil;
import cat.tv3.mvp.view.MVPFSView;

import java.util.ArrayList;

public class MVPController extends FrameLayout implements MVPInterface,MVPMediaClientInterface {

    public static final boolean DEBUG = false;
    public static final String DEBUG_APP_NAME = "MVP";
    public static final String DEBUGJS_APP_NAME = "JS";
    /**
     * Holds the type of the last model passed to setProperties, one of the MEDIA_TYPES codes when
     * callers use them.
     */
    public int mediaType;
    /**
     * Integer codes for what is launched and how the item is identified; launchPlayer hands the
     * chosen code to the player together with the id string.
     */
    public static class MEDIA_TYPES {
        public static final int LIVE_VIDEO_BY_NAME = 0;
        public static final int VOD_VIDEO_BY_IDINT = 1;
        public static final int VOD_VIDEO_BY_URL = 2;
        public static final int VOD_VIDEO_BY_XML = 3;
        public static final int AUDIO_BY_IDINT = 4;
        public static final int LIVE_AUDIO_BY_NAME = 5;
    }

    public boolean didFinishWithError = false;
    /**
     * The single player made in configureMediaPlayer; it stays null when the view is built in the
     * layout editor, because the constructor skips creation there.
     */
    private MVPMediaPlayer mvpMediaPlayer;

    /**
     * The constructor replaces this initial value with the mvp_layout attribute, and that value
     * names the layout resource that gets inflated.
     */
    private String layout =  "mvpaudio";
    private int baseColor;

    /**
     * Read from mvp_video (default true); configureMediaPlayer uses it to choose between a video
     * and an audio player.
     */
    private boolean isVideoPlayer = true;
    private boolean fullscreenScreenEnabled = true;

    /**
     * Clients notified of player events, in the order added; duplicates are kept, so a client
     * added twice is called twice.
     */
    private ArrayList<MVPClientInterface> listeners;

    /**
     * Log capabilities
     */
    private ArrayList<DebugObject> keyValueLogs;
    /**
     * This starting marker is a new object that is never stored in keyValueLogs, so the first
     * tail finds no index for it and starts from init 0.
     */
    private DebugObject lastValueServedByKey = new DebugObject("","");
    /**
     * Key of the previous tailToLog call; a different key makes the next tail start again from
     * index 0.
     */
    private String lastKeyTailored = "";

    private CoreJSConfiguration coreJSConfiguration;

    public MVPController(Context context) {
        this(context, null);
    }

    public MVPController(Context context, AttributeSet attrs) {
        super(context, attrs);
        listeners= new ArrayList<>();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MVPController,
                0, 0);

        // Attribute defaults are fullscreen enabled, a transparent background and a video player.
        fullscreenScreenEnabled = a.getBoolean(R.styleable.MVPController_mvp_fullscreen, true);
        baseColor =  a.getColor(R.styleable.MVPController_mvp_background, Color.TRANSPARENT);
        layout = a.getString(R.styleable.MVPController_mvp_layout);
        isVideoPlayer = a.getBoolean(R.styleable.MVPController_mvp_video,true);
        setBackgroundColor(baseColor);

        // Returns the TypedArray once all four attributes are read; nothing reads it after this.
        if (a != null)
            a.recycle();

        /* Debug logs */
        keyValueLogs = new ArrayList<>();

        // Layout editor previews skip inflation and player creation, so mvpMediaPlayer remains
        // null in that mode.
        if (!isInEditMode()) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Looks the layout up by name in the app package and attaches it to this view; the
            // name must match an existing layout resource, since an unknown name yields id 0.
            li.inflate(getResources().getIdentifier(layout,"layout",getContext().getPackageName()), this, true);
            // Runs after inflation, so the player is built while the layout's children are already
            // attached to this controller.
            configureMediaPlayer();
        }

        // Built in every mode; onPlayerReady reads the unique id and app version from it.
        coreJSConfiguration = new CoreJSConfiguration(new DeviceUtil(context), new PackageUtil(context), new VersionUtil(context));
    }

    /**
     * Only a video player receives the fullscreen view; with an audio player, or before a player
     * exists, the call does nothing.
     */
    public void setMVPFSView(MVPFSView mvpfsView) {
        if (mvpMediaPlayer != null) {
            if (mvpMediaPlayer instanceof MVPVideoPlayer) {
                ((MVPVideoPlayer)mvpMediaPlayer).setMVPFSView(mvpfsView);
            }
        }
    }

    public void showExpandCollapseButton(){
        if (mvpMediaPlayer instanceof MVPVideoPlayer) {
            ((MVPVideoPlayer)mvpMediaPlayer).showExpandCollapseButton();
        }
    }

    private void configureMediaPlayer() {

        if (isVideoPlayer) {
            mvpMediaPlayer = new MVPVideoPlayer(this);

        } else {
            mvpMediaPlayer = new MVPAudioPlayer(this);
        }
        // Registering here is how the onPlayer callbacks below reach the controller before being
        // relayed to listeners.
        mvpMediaPlayer.addListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Tells the player its view is gone whenever the controller leaves the window.
        mvpMediaPlayer.onViewHide();
    }

    public void startPlaylist(){
        mvpMediaPlayer.startPlaylist();
    }

    public void endPlaylist(){
        mvpMediaPlayer.endPlaylist();
    }

    public int getDuration() {
        return mvpMediaPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mvpMediaPlayer.getCurrentPosition();
    }

    public boolean isFullscreenEnabled() {
        return fullscreenScreenEnabled;
    }

    public boolean isPlaying() {
        return mvpMediaPlayer.isPlaying();
    }

    public MVPAudioMediaPlayerClientInterface getAudioService() {
        return mvpMediaPlayer.getAudioService();
    }

    public void stopVideo(){
        // Posted to the view's message queue so the stop runs on the UI thread after the current
        // work, whichever thread calls this.
        this.post(new Runnable() {
            @Override
            public void run() {
                mvpMediaPlayer.stopMedia();
            }
        });
    }

    @Override
    public void seekVideo(final int ms) {
        // Posted like stopVideo; ms is final so the runnable can read it when it runs later.
        this.post(new Runnable() {
            @Override
            public void run() {
                mvpMediaPlayer.seekMedia(ms);
            }
        });
    }

    public void updateCastButtonVisibility(){
        mvpMediaPlayer.updateCastButtonVisibility();
    }

    @Override
    public void launchPlayer(final MVPMediaModel model) {
        // -1 fails the positive check in setProperties, so no subtitles button resource is set.
        launchPlayer(model,-1);

    }

    @Override
    public void launchPlayer(int type, String id) {
        // Starts from a cleaned model so only type and id come from the caller; the enable flags
        // and texts are whatever clean() leaves.
        MVPMediaModel mvpMediaModel = MVPMediaModel.clean();
        mvpMediaModel.setType(type);
        mvpMediaModel.setVideoId(id);
        launchPlayer(mvpMediaModel,-1);

    }

    public void launchPlayer(final MVPMediaModel model, final int subtitlesButtonRes) {
        // Properties go to the player first, so the flags and texts are already set when the
        // player's launchPlayer runs.
        setProperties(model,subtitlesButtonRes);
        mvpMediaPlayer.launchPlayer(model.getType(), model.getVideoId());
    }

    public void setProperties(final MVPMediaModel model, final int subtitlesButtonRes) {
        mediaType = model.getType();
        mvpMediaPlayer.setEnableCast(model.isEnableCast());
        mvpMediaPlayer.setEnableInfo(model.isEnableInfo());
        mvpMediaPlayer.setEnableSubtitles(model.isEnableSubtitles());
        mvpMediaPlayer.setChromecastPlaceholder(model.getChromecastPlaceholder());
        // Empty or null values are skipped. Only the video player takes these values, so an audio
        // player skips them all.
        if (mvpMediaPlayer instanceof MVPVideoPlayer && !TextUtils.isEmpty(model.getSubtitlesURL())) {
            ((MVPVideoPlayer)mvpMediaPlayer).setSubtitleURL(model.getSubtitlesURL(),model.getSubtitleFormat());
        }
        if (mvpMediaPlayer instanceof MVPVideoPlayer && !TextUtils.isEmpty(model.getVideoImage())) {
            ((MVPVideoPlayer)mvpMediaPlayer).setVideoImage(model.getVideoImage());
        }
        if (mvpMediaPlayer instanceof MVPVideoPlayer && !TextUtils.isEmpty(model.getVideoTitle())) {
            ((MVPVideoPlayer)mvpMediaPlayer).setVideoTitle(model.getVideoTitle());
        }
        if (mvpMediaPlayer instanceof MVPVideoPlayer && !TextUtils.isEmpty(model.getVideoInfo())) {
            ((MVPVideoPlayer)mvpMediaPlayer).setInformationText(model.getVideoInfo());
        }
        // Passes only when JavaUtils reports that the player's class responds to
        // setSubtitlesButtonRes with an int parameter; values of zero or less are ignored.
        if (subtitlesButtonRes>0 && JavaUtils.classRespondsToSelector(mvpMediaPlayer.getClass(),"setSubtitlesButtonRes", int.class)) {
            ((MVPVideoPlayer) mvpMediaPlayer).setSubtitlesButtonRes(subtitlesButtonRes);
        }
    }

    public void initCastValues() {
        if (mvpMediaPlayer instanceof MVPVideoPlayer) {
            ((MVPVideoPlayer)mvpMediaPlayer).initCastValues();
        }
    }

    /**
     * An audio player never reports an ad here; only the video player is asked.
     */
    public boolean isPlayingAd() {
        if (mvpMediaPlayer instanceof MVPVideoPlayer) {
            return ((MVPVideoPlayer)mvpMediaPlayer).isPlayingAd();
        }
        return false;
    }

    public void stopSubtitleDisplay() {
        ((MVPVideoPlayer)mvpMediaPlayer).stopSubtitleDisplay();
    }

    /**
     * A null text leaves the current information text unchanged, while an empty string is still
     * passed on.
     */
    public void setVideoInfo(final String videoInfo){
        if (videoInfo != null) {
            ((MVPVideoPlayer)mvpMediaPlayer).setInformationText(videoInfo);
        }
    }

    public void loadPlayerCore(String massVodPlayerURLFile, String massVodCustomerKey) {
        mvpMediaPlayer.loadPlayerCore(massVodPlayerURLFile, massVodCustomerKey);
    }

    public void initCastHelper() {
        mvpMediaPlayer.initCastHelper();
    }

    public void setAutoplay(boolean autoStart) {
        mvpMediaPlayer.setAutoplay(autoStart);
    }

    /**
     * Skip-ad settings and the media JSP URL reach only an audio player; with a video player these
     * three calls do nothing.
     */
    public void setEnableSkipAd(boolean b) {
        if (mvpMediaPlayer instanceof MVPAudioPlayer) {
            ((MVPAudioPlayer)mvpMediaPlayer).setCanSkipAd(b);
        }
    }

    public void setSecondsSkipAd(int seconds) {
        if (mvpMediaPlayer instanceof MVPAudioPlayer) {
            ((MVPAudioPlayer)mvpMediaPlayer).setSecondsSkipAd(seconds);
        }
    }

    public void setMediaJspURL(String urlMediaJsp, String context) {
        if (mvpMediaPlayer instanceof MVPAudioPlayer) {
            ((MVPAudioPlayer)mvpMediaPlayer).setMediaJspURL(urlMediaJsp,context);
        }
    }

    @Override
    public void setFullscreen(boolean fullscreen){
        mvpMediaPlayer.setFullscreen(fullscreen);
    }

    @Override
    public String getLayout(){
        return layout;
    }
    @Override
    public void setLayout(String layout){
        this.layout = layout;
    }

    public void setKeyValueLogs(final String key, final String value){
        // Entries are appended in order and kept until clearKeyValueLogs; tailing depends on this
        // order and on object identity.
        keyValueLogs.add(new DebugObject(key, value));
    }

    /**
     * It will return all logs from the provided log.key == key, starting at initIndex.
     * An empty or null key returns the logs of every key.
     * @param key
     * @param initIndex
     * @return all logs values
     */
    public String getValueLogsByKey(final String key, final int initIndex){
        // Copies the list into an array and loops over that snapshot from initIndex; an initIndex
        // at or past the size returns an empty string. Example: logs net:a, ui:b, net:c with key
        // net and initIndex 1 give c followed by a newline.
        int totalSize = keyValueLogs.size();
        DebugObject[] keyvalueLogsArray = new DebugObject[totalSize];
        keyValueLogs.toArray(keyvalueLogsArray);

        StringBuilder builder = new StringBuilder();
        for (int i = initIndex; i < totalSize; i++) {
            DebugObject obj = keyvalueLogsArray[i];
            try {
                // Each matching value ends with a newline, so the result has one value per line.
                if (key == null || key.isEmpty() || obj.key.equals(key)) {
                    builder.append(obj.value).append("\n");
                }
            } catch (Exception e) {
                // Entries that can't be read are skipped
            }
        }

        return builder.toString();
    }

    /**
     * The tail value will return the logs added since the last time you called the tail with the
     * provided key
     * @param key
     * @return the new logs for the key
     */
    public String tailToLog(String key) {

        int totalSize = keyValueLogs.size();
        DebugObject[] keyvalueLogsArray = new DebugObject[totalSize];
        keyValueLogs.toArray(keyvalueLogsArray);

        boolean continuesWithSameKey = lastKeyTailored.equals(key);
        int init = 0;

        // To know from where we must to start the taill, we get the index from the list
        if (continuesWithSameKey) {
            // indexOf uses equals, which DebugObject doesn't override, so this finds the exact
            // marker object; after clearKeyValueLogs or resetTailToLog it gives -1 and the tail
            // restarts at 0.
            int index = keyValueLogs.indexOf(lastValueServedByKey);
            if (index!=-1) {
                // Example: entries net:a, ui:b; tailToLog(net) returns a and marks b. After net:c
                // is added, tailToLog(net) finds b at 1, starts at 2 and returns only c.
                init = index + 1;
            }
        }

        if (keyValueLogs.size() > 0) {
            // Will be used to know from where we must to start the taill the next time
            lastValueServedByKey = keyValueLogs.get(keyValueLogs.size()-1);

        }

        lastKeyTailored = key;

        return getValueLogsByKey(key,init);
    }

    public void resetTailToLog(){
        // A fresh marker is never in the list, so the next tail starts from index 0 whatever key
        // it uses.
        lastValueServedByKey = new DebugObject("","");
        lastKeyTailored = "";
    }

    public void clearKeyValueLogs(){
        keyValueLogs.clear();
    }

    public String getAllLogs() {
        // A null key matches every entry, so this returns all values from index 0.
        return getValueLogsByKey(null,0);
    }

    // Integration
    @Override
    public void onResume() {
        mvpMediaPlayer.onResume();
    }

    @Override
    public void onPause() {
        mvpMediaPlayer.onPause();
        ((MVPVideoPlayer)mvpMediaPlayer).stopSubtitleDisplay();

    }

    /**
     * Null with an audio player, since only the video player supplies a media controller.
     */
    public CcmaMediaController getMediaController() {
        if (mvpMediaPlayer instanceof MVPVideoPlayer) {
            return ((MVPVideoPlayer)mvpMediaPlayer).getMediaController();
        } else {
            return null;
        }
    }

    @Override
    public void play() {
        mvpMediaPlayer.play();
    }

    @Override
    public void pause() {
        mvpMediaPlayer.pause();
    }

    @Override
    public void stop() {
        mvpMediaPlayer.stop();
    }

    // Listener registered

    public void addListener(MVPClientInterface mvpClient){
        listeners.add(mvpClient);
    }

    public void removeListener(MVPClientInterface mvpClient){
        // Removes only the first matching registration.
        listeners.remove(mvpClient);
    }

    /**
     * Core loading is not relayed to listeners.
     */
    @Override
    public void onCoreLoaded() {
    }

    // FS LISTENER

    @Override
    public boolean isFullScreen() {
        // Both fullscreen queries answer false here without consulting the player.
        return false;
    }

    @Override
    public boolean onFSRequest(boolean expanded) {
        return false;
    }

    // CLIENT INTERFACE

    @Override
    public void onPlayerReady() {
        // The unique id and app version are set on the player before any listener's onPlayerReady
        // runs.
        mvpMediaPlayer.setUniqueId(coreJSConfiguration.getUniqueId());
        mvpMediaPlayer.setAppVersion(coreJSConfiguration.getAppVersion());

        // Listeners must not add or remove themselves inside a callback, as the for-each iterator
        // over the ArrayList would throw ConcurrentModificationException; the same holds for every
        // relay below.
        for (MVPClientInterface listener : listeners) {
            listener.onPlayerReady();
        }
    }

    @Override
    public void onPlaylistStart() {
        for (MVPClientInterface listener : listeners) {
            listener.onPlaylistStart();
        }
    }

    @Override
    public void onPlaylistEnd() {
        for (MVPClientInterface listener : listeners) {
            listener.onPlaylistEnd();
        }
    }

    @Override
    public void onPlayerPlay() {
        for (MVPClientInterface listener : listeners) {
            listener.onPlayerPlay();
        }
    }

    @Override
    public void onPlayerPause() {
        for (MVPClientInterface listener : listeners) {
            listener.onPlayerPause();
        }
    }

    @Override
    public void onNotificationPlayerPlay() {
        for (MVPClientInterface listener : listeners) {
            listener.onNotificationPlayerPlay();
        }
    }

    @Override
    public void onNotificationPlayerPause() {
        for (MVPClientInterface listener : listeners) {
            listener.onNotificationPlayerPause();
        }
    }

    @Override
    public void onMediaPlayerReady() {
        for (MVPClientInterface listener : listeners) {
            listener.onMediaPlayerReady();
        }
    }

    @Override
    public void onPlayerBuffering(boolean isBuffering) {
        for (MVPClientInterface listener : listeners) {
            listener.onPlayerBuffering(isBuffering);
        }
    }

    @Override
    public void onAdPlaying(boolean isAdPlaying) {
        for (MVPClientInterface listener : listeners) {
            listener.onAdPlaying(isAdPlaying);
        }
    }

    @Override
    public void onPlayerRecover(int currentPosition) {
        for (MVPClientInterface listener : listeners) {
            listener.onPlayerRecover(currentPosition);
        }
    }

    @Override
    public void onCanSkipAdChange(boolean b) {
        for (MVPClientInterface listener : listeners) {
            listener.onCanSkipAdChange(b);
        }
    }

    @Override
    public void onItemPlayingChange(MVPPlaylistElement mvpPlaylistElement) {
        for (MVPClientInterface listener : listeners) {
            listener.onItemPlayingChange(mvpPlaylistElement);
        }
    }

    @Override
    public void onSeekNotification(long newPosition) {
        for (MVPClientInterface listener : listeners) {
            listener.onSeekNotification(newPosition);
        }
    }

    /**
     * Key/value pair stored in keyValueLogs; it keeps default identity equality, which tailToLog
     * relies on to find its marker.
     */
    private class DebugObject{
        public String key;
        public String value;

        public DebugObject(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
