/*
 * Holds one JSON response mapped by Gson. Each field is filled from the key spelled exactly like
 * the field name, since no field renames its key. The getters and setters only read or replace
 * those values, with no checks, so any caller can change a value after parsing.
 */
package cat.tv3.mvp.net.dto;

import com.google.gson.annotations.Expose;

public class MvpDtoResponse {
    @Expose
    private String url;

    @Expose
    private String url_embed;

    @Expose
    private boolean enable_chromecast;

    @Expose
    private boolean enable_info;

    @Expose
    private boolean enable_subtitles;

    @Expose
    private boolean enable_profile;

    /**
     * A missing key leaves this null, as with url and url_embed.
     */
    @Expose
    private String chromecast_placeholder;

    @Expose
    private boolean enable_canskipad;

    /**
     * Nothing here ties this count to enable_canskipad; a missing key leaves the flag false and
     * the count 0.
     */
    @Expose
    private int seconds_canskipad;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_embed() {
        return url_embed;
    }

    public void setUrl_embed(String url_embed) {
        this.url_embed = url_embed;
    }

    public boolean isEnable_chromecast() {
        return enable_chromecast;
    }

    public void setEnable_chromecast(boolean enable_chromecast) {
        this.enable_chromecast = enable_chromecast;
    }

    public boolean isEnable_info() {
        return enable_info;
    }

    public void setEnable_info(boolean enable_info) {
        this.enable_info = enable_info;
    }

    public boolean isEnable_subtitles() {
        return enable_subtitles;
    }

    public void setEnable_subtitles(boolean enable_subtitles) {
        this.enable_subtitles = enable_subtitles;
    }

    public boolean isEnable_profile() {
        return enable_profile;
    }

    public void setEnable_profile(boolean enable_profile) {
        this.enable_profile = enable_profile;
    }

    public String getChromecast_placeholder() {
        return chromecast_placeholder;
    }

    public void setChromecast_placeholder(String chromecast_placeholder) {
        this.chromecast_placeholder = chromecast_placeholder;
    }

    public boolean isEnable_canskipad() {
        return enable_canskipad;
    }

    public void setEnable_canskipad(boolean enable_canskipad) {
        this.enable_canskipad = enable_canskipad;
    }

    public int getSeconds_canskipad() {
        return seconds_canskipad;
    }

    public void setSeconds_canskipad(int seconds_canskipad) {
        this.seconds_canskipad = seconds_canskipad;
    }
}
