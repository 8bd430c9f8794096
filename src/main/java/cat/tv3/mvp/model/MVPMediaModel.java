/*
 * Holds one shared set of playback settings for the media player, filled in two steps. First,
 * setValuesFromExtras copies launch arguments from an Android Bundle. Then setValuesFromDto merges
 * a server response and rebuilds the player URL from values the first step stored. The order
 * matters because the second step reads the subtitle URL, the user identifiers and other strings
 * the first step wrote; run alone, those reads see null or defaults. The single instance is
 * reached through getInstance and replaced wholesale by clean, and the two media queue lists are
 * created lazily so their getters never return null.
 */
package cat.tv3.mvp.model;

import android.os.Bundle;
import android.text.TextUtils;

import cat.tv3.mvp.net.dto.MvpDtoResponse;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable singleton reached through getInstance, so a setter call on it is seen by every holder of
 * that instance.
 */
public class MVPMediaModel {

    private String app;
    private String videoId;
    private String src;
    private String videoInfo;
    private String videoImage;
    private String videoTitle;
    private String videoUserEmail;
    private String videoUserId;
    private String videoCatalystId;
    private String videoComscoreId;
    private String subtitlesURL;
    private String subtitleFormat;
    private String chromecastPlaceholder;
    private String playerCoreURL;
    private String playerCoreEmbedURL;
    private String className;
    private int type;
    private boolean autoplay;
    private boolean isLiveVideo;
    private boolean enableCanSkipAd;
    /**
     * enableCast, enableInfo and enableSubtitles start true and keep that value until
     * setValuesFromDto overwrites them with the server's flags.
     */
    private boolean enableCast = true;
    private boolean enableInfo = true;
    private boolean enableSubtitles = true;
    private boolean enableNativeComscore = false;
    private int secondsCanSkipAd;

    /**
     * -1 means unset; setValuesFromExtras resets it to 0 before reading any extras.
     */
    private int position = -1;

    private List<MediaQueueItem.Builder> mediaQueueItems;
    private List<MediaQueueItem.Builder> mediaQueueCastItems;

    private String urlBaseGetMvpParam;
    private String serviceGetMvpParam;

    /**
     * -1 means no icon resource was supplied. It is replaced only when the extras hold the icon
     * key, so a value from an earlier call survives a later call without that key.
     */
    private int subtitlesIcon = -1;

    private String didomiJs;

    /**
     * Lazily created by getInstance; clean swaps it for a new object, but references already
     * handed out keep pointing at the old one and its values.
     */
    private static MVPMediaModel mvpMediaModel;

    private MVPMediaModel() {
    }

    public static MVPMediaModel getInstance() {
        if (MVPMediaModel.mvpMediaModel == null) {
            MVPMediaModel.mvpMediaModel = new MVPMediaModel();
        }
        return MVPMediaModel.mvpMediaModel;
    }

    /**
     * Replaces the shared instance so every field returns to its declared default (flags as
     * declared, position and icon -1, lists null), and returns the new object.
     */
    public static MVPMediaModel clean() {
        MVPMediaModel.mvpMediaModel = new MVPMediaModel();
        return MVPMediaModel.mvpMediaModel;
    }

    /**
     * Queues, position and subtitle fields are reset before the null check, so they are cleared
     * even when extras is null; every other field keeps its previous value in that case.
     */
    public void setValuesFromExtras(Bundle extras) {
        setMediaQueueItems(null);
        setMediaQueueCastItems(null);

        // Writes to the object from getInstance, which is this object whenever this one was
        // obtained through getInstance.
        MVPMediaModel.getInstance().setPosition(0);

        setSubtitlesURL("");
        setSubtitleFormat("");

        if (extras != null) {
            setAutoplay(extras.getBoolean("autoplay"));
            setType(extras.getInt("type"));
            setVideoId(extras.getString("params"));
            setUrlBaseGetMvpParam(extras.getString("INIT_BASE_GET_MVP"));
            setServiceGetMvpParam(extras.getString("INIT_SERVICE_GET_MVP"));
            String playerCoreURL = extras.getString("playerCoreURL");
            // The bundled default page is used only when both the base service URL and the
            // playerCoreURL extra are empty. With a base URL present and no extra, the field
            // becomes null and stays so until setValuesFromDto assigns the server URL.
            setPlayerCoreURL(TextUtils.isEmpty(getUrlBaseGetMvpParam()) && TextUtils.isEmpty(playerCoreURL)
                    ? "https://apptv.media.example/_serveis/statics/apps/mobils/players/mvp/v7.0/index.html" : playerCoreURL);

            if (extras.containsKey("subtitleIconResID"))
                subtitlesIcon = extras.getInt("subtitleIconResID");

            // These reads pass "" as the default, so absent keys give empty strings rather than
            // null, and the TextUtils.isEmpty checks in setValuesFromDto treat both alike.
            setSubtitlesURL(extras.getString("subtitleURL", ""));
            setSubtitleFormat(extras.getString("subtitleFormat", ""));
            setVideoInfo(extras.getString("videoInfo", ""));
            setVideoImage(extras.getString("videoImage", ""));
            setVideoTitle(extras.getString("videoTitle", ""));
            setClassName(extras.getString("EXTRA_PREVIOUS_ACTIVITY_CLASS", ""));
            setVideoUserEmail(extras.getString("videoUserEmail", ""));
            setVideoUserId(extras.getString("videoUserId", ""));
            setVideoCatalystId(extras.getString("videoCatalystId", ""));
            setApp(extras.getString("app", ""));
            setEnableNativeComscore(extras.getBoolean("enableNativeComscore", false));
            setVideoComscoreId(extras.getString("videoComscoreId", ""));

            setDidomiJs(extras.getString("didomiJs", ""));
        }
    }

    /**
     * Reads and writes the static instance rather than this. mediaDto and its url must be non-null
     * for the string building below, and app fills the device placeholder.
     */
    public void setValuesFromDto(MvpDtoResponse mediaDto, String app) {
        // Subtitles stay enabled only if a subtitle URL came in the extras and the server allows
        // them; with an empty URL the server flag is ignored.
        boolean enableSubtitle = !TextUtils.isEmpty(MVPMediaModel.mvpMediaModel.getSubtitlesURL()) && mediaDto.isEnable_subtitles();
        MVPMediaModel.mvpMediaModel.setEnableCast(mediaDto.isEnable_chromecast());
        MVPMediaModel.mvpMediaModel.setEnableInfo(mediaDto.isEnable_info());
        MVPMediaModel.mvpMediaModel.setEnableSubtitles(enableSubtitle);
        MVPMediaModel.mvpMediaModel.setChromecastPlaceholder(mediaDto.getChromecast_placeholder());

        MVPMediaModel.mvpMediaModel.setEnableCanSkipAd(mediaDto.isEnable_canskipad());
        MVPMediaModel.mvpMediaModel.setSecondsCanSkipAd(mediaDto.getSeconds_canskipad());

        MVPMediaModel.mvpMediaModel.setPlayerCoreEmbedURL(mediaDto.getUrl_embed());

        String playerCoreUrl = mediaDto.getUrl();

        // The placeholder is substituted only when the server enables profiles; otherwise a
        // literal "$(device)" stays in the URL.
        if(mediaDto.isEnable_profile() && playerCoreUrl.contains("$(device)"))
            playerCoreUrl = playerCoreUrl.replace("$(device)", app);

        // Optional segments are appended in a fixed order (email, userID, catalyst), each only
        // when non-empty. Example: url "P/$(device)" with profiles on, app "and", userId "42" and
        // no email or catalyst gives "P/and/userID:42". The native flag segment and "/cmp:false"
        // then follow.
        if(!TextUtils.isEmpty(MVPMediaModel.mvpMediaModel.getVideoUserEmail())) {
            playerCoreUrl = playerCoreUrl +"/"+ MVPMediaModel.mvpMediaModel.getVideoUserEmail();
        }

        if(!TextUtils.isEmpty(MVPMediaModel.mvpMediaModel.getVideoUserId())) {
            playerCoreUrl = playerCoreUrl +"/userID:"+ MVPMediaModel.mvpMediaModel.getVideoUserId();
        }

        if(!TextUtils.isEmpty(MVPMediaModel.mvpMediaModel.getVideoCatalystId())) {
            playerCoreUrl = playerCoreUrl +"/catalyst:"+ MVPMediaModel.mvpMediaModel.getVideoCatalystId();
        }

        // These two true/false segments are appended on every call, so the final URL always ends
        // with them.
        playerCoreUrl = playerCoreUrl +"/nativeComscore:"+ MVPMediaModel.mvpMediaModel.isEnableNativeComscore();

        // The cmp segment only reports whether getDidomiJs returns a non-empty string, not the
        // string itself.
        boolean didomiJsEnabled = !TextUtils.isEmpty(MVPMediaModel.mvpMediaModel.getDidomiJs());
        playerCoreUrl = playerCoreUrl +"/cmp:"+ didomiJsEnabled;

        // Overwrites any player URL chosen in setValuesFromExtras, including the bundled default.
        MVPMediaModel.mvpMediaModel.setPlayerCoreURL(playerCoreUrl);
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public String getSubtitlesURL() {
        return subtitlesURL;
    }

    public void setSubtitlesURL(String subtitlesURL) {
        this.subtitlesURL = subtitlesURL;
    }

    public String getSubtitleFormat() {
        return subtitleFormat;
    }

    public void setSubtitleFormat(String subtitleFormat) {
        this.subtitleFormat = subtitleFormat;
    }

    public String getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoUserEmail() { return videoUserEmail; }

    public void setVideoUserEmail(String videoUserEmail) { this.videoUserEmail = videoUserEmail; }

    public String getVideoUserId() { return videoUserId; }

    public void setVideoUserId(String videoUserId) { this.videoUserId = videoUserId; }

    public String getVideoCatalystId() { return videoCatalystId; }

    public void setVideoCatalystId(String videoCatalystId) { this.videoCatalystId = videoCatalystId; }

    public boolean isEnableCast() {
        return enableCast;
    }

    public void setEnableCast(boolean enableCast) {
        this.enableCast = enableCast;
    }

    public boolean isEnableInfo() {
        return enableInfo;
    }

    public void setEnableInfo(boolean enableInfo) {
        this.enableInfo = enableInfo;
    }

    public boolean isEnableSubtitles() {
        return enableSubtitles;
    }

    public void setEnableSubtitles(boolean enableSubtitles) {
        this.enableSubtitles = enableSubtitles;
    }

    public boolean isEnableNativeComscore() {
        return enableNativeComscore;
    }

    public void setEnableNativeComscore(boolean enableNativeComscore) {
        this.enableNativeComscore = enableNativeComscore;
    }

    public String getVideoComscoreId() { return videoComscoreId; }

    public void setVideoComscoreId(String videoComscoreId) { this.videoComscoreId = videoComscoreId; }

    public String getDidomiJs() {
        return didomiJs;
    }

    public void setDidomiJs(String didomiJs) {
        this.didomiJs = didomiJs;
    }

    public String getChromecastPlaceholder() {
        return chromecastPlaceholder;
    }

    public void setChromecastPlaceholder(String chromecastPlaceholder) {
        this.chromecastPlaceholder = chromecastPlaceholder;
    }

    public String getPlayerCoreURL() {
        return playerCoreURL;
    }

    public void setPlayerCoreURL(String playerCoreURL) {
        this.playerCoreURL = playerCoreURL;
    }

    /**
     * Builds the embed URL on each call without storing it; a template set by setValuesFromDto
     * takes precedence over the built-in one.
     */
    public String getPlayerCoreEmbedURL(String videoId, String app) {
        String playerCoreEmbedURL = this.playerCoreEmbedURL != null ? this.playerCoreEmbedURL : "https://www.media.example/video/app/embed/$(id)/?app=app$(device)_tv3";

        // Each placeholder is replaced wherever it occurs. For example, id "123" and app "and"
        // turn ".../$(id)/?app=app$(device)..." into ".../123/?app=appand...". videoId and app
        // must be non-null when their placeholder is present, since String.replace rejects null.
        if(playerCoreEmbedURL.contains("$(id)"))
            playerCoreEmbedURL = playerCoreEmbedURL.replace("$(id)", videoId);

        if(playerCoreEmbedURL.contains("$(device)"))
            playerCoreEmbedURL = playerCoreEmbedURL.replace("$(device)", app);

        return playerCoreEmbedURL;
    }

    public void setPlayerCoreEmbedURL(String playerCoreEmbedURL) {
        this.playerCoreEmbedURL = playerCoreEmbedURL;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isLiveVideo() { return isLiveVideo; }

    public void setLiveVideo(boolean liveVideo) { this.isLiveVideo = liveVideo; }

    public boolean isEnableCanSkipAd() {
        return enableCanSkipAd;
    }

    public void setEnableCanSkipAd(boolean enableCanSkipAd) {
        this.enableCanSkipAd = enableCanSkipAd;
    }

    public int getSecondsCanSkipAd() {
        return secondsCanSkipAd;
    }

    public void setSecondsCanSkipAd(int secondsCanSkipAd) {
        this.secondsCanSkipAd = secondsCanSkipAd;
    }

    /**
     * Creates an empty list on first use and returns the live list, not a copy. After
     * setValuesFromExtras clears the queue, the next call returns a new empty list that callers
     * add to directly.
     */
    public List<MediaQueueItem.Builder> getMediaQueueItems() {
        if (mediaQueueItems == null)
            mediaQueueItems = new ArrayList<>();

        return mediaQueueItems;
    }

    public List<MediaQueueItem.Builder> getMediaQueueCastItems() {
        if (mediaQueueCastItems == null)
            mediaQueueCastItems = new ArrayList<>();

        return mediaQueueCastItems;
    }

    /**
     * Null is accepted; the getter then supplies a new empty list.
     */
    public void setMediaQueueItems(List<MediaQueueItem.Builder> mediaQueueItems) {
        this.mediaQueueItems = mediaQueueItems;
    }

    public void setMediaQueueCastItems(List<MediaQueueItem.Builder> mediaQueueCastItems) {
        this.mediaQueueCastItems = mediaQueueCastItems;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrlBaseGetMvpParam() {
        return urlBaseGetMvpParam;
    }

    public void setUrlBaseGetMvpParam(String urlBaseGetMvpParam) {
        this.urlBaseGetMvpParam = urlBaseGetMvpParam;
    }

    public String getServiceGetMvpParam() {
        return serviceGetMvpParam;
    }

    public void setServiceGetMvpParam(String serviceGetMvpParam) {
        this.serviceGetMvpParam = serviceGetMvpParam;
    }

    public int getSubtitlesIcon() {
        return subtitlesIcon;
    }

    public void setSubtitlesIcon(int subtitlesIcon) {
        this.subtitlesIcon = subtitlesIcon;
    }
}
