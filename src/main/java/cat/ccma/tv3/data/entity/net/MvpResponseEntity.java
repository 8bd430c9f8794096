/*
 * Gson model for a JSON object with a URL, five feature switches and an ad-skip delay; Gson fills
 * the fields by their annotated keys, and the getters and setters only read and write them.
 */
package cat.ccma.tv3.data.entity.net;

import com.google.gson.annotations.SerializedName;

public class MvpResponseEntity  {

    @SerializedName("url")
    private String url;

    /**
     * Any key absent from the JSON leaves its field at the Java default, so a missing flag reads
     * as false, not as enabled.
     */
    @SerializedName("enable_chromecast")
    private boolean enableChromecast;

    @SerializedName("enable_info")
    private boolean enableInfo;

    @SerializedName("enable_subtitles")
    private boolean enableSubtitles;

    @SerializedName("enable_profile")
    private boolean enableProfile;

    @SerializedName("enable_canskipad")
    private boolean enableCanSkipAd;

    /**
     * Kept as a whole number of seconds; an absent key gives 0, the same value as an explicit
     * zero, so callers cannot tell the two apart.
     */
    @SerializedName("seconds_canskipad")
    private int secondsCanSkipAd;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isEnableChromecast() {
        return enableChromecast;
    }

    public void setEnableChromecast(boolean enableChromecast) {
        this.enableChromecast = enableChromecast;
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

    public boolean isEnableProfile() {
        return enableProfile;
    }

    public void setEnableProfile(boolean enableProfile) {
        this.enableProfile = enableProfile;
    }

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

}
