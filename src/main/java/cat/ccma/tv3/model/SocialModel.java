/*
 * Holds a set of share and social-profile links, a generic share URL plus one link per network,
 * all as plain strings set through the constructors or setters.
 */
package cat.ccma.tv3.model;

public class SocialModel {

    /**
     * Generic share URL, which every non-empty constructor takes as its first argument.
     */
    private String shareUrl;
    private String shareFacebook;
    private String shareTwitter;
    private String shareYoutube;
    private String shareInstagram;
    private String shareSpotify;
    private String shareTelegram;
    private String shareTiktok;
    private String shareTwitch;


    /**
     * Leaves every link null.
     */
    public SocialModel() {
    }

    /**
     * Fills only the share URL and the Facebook, Twitter and YouTube links; Instagram, Spotify,
     * Telegram, TikTok and Twitch stay null.
     */
    public SocialModel(String myProgramUrl,
                       String programShareFacebook,
                       String programShareTwitter,
                       String programShareYoutube) {
        shareUrl = myProgramUrl;
        shareFacebook = programShareFacebook;
        shareTwitter = programShareTwitter;
        shareYoutube = programShareYoutube;
    }

    /**
     * The parameters put Spotify before Instagram, which differs from the field order. Each
     * argument is assigned to its matching field, so callers must pass values in this parameter
     * order, not in declaration order.
     */
    public SocialModel(String myProgramUrl,
                       String programShareFacebook,
                       String programShareTwitter,
                       String programShareYoutube,
                       String programShareSpotify,
                       String programShareInstagram,
                       String programShareTelegram,
                       String programShareTiktok,
                       String programShareTwitch) {
        shareUrl = myProgramUrl;
        shareFacebook = programShareFacebook;
        shareTwitter = programShareTwitter;
        shareYoutube = programShareYoutube;
        shareInstagram = programShareInstagram;
        shareSpotify = programShareSpotify;
        shareTelegram = programShareTelegram;
        shareTiktok = programShareTiktok;
        shareTwitch = programShareTwitch;
    }

    /**
     * Any of these getters returns null when its link was never set by a constructor or setter.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareFacebook() {
        return shareFacebook;
    }

    public void setShareFacebook(String shareFacebook) {
        this.shareFacebook = shareFacebook;
    }

    public String getShareTwitter() {
        return shareTwitter;
    }

    public void setShareTwitter(String shareTwitter) {
        this.shareTwitter = shareTwitter;
    }

    public String getShareYoutube() {
        return shareYoutube;
    }

    public void setShareYoutube(String shareYoutube) {
        this.shareYoutube = shareYoutube;
    }

    public String getShareInstagram() {
        return shareInstagram;
    }

    public void setShareInstagram(String shareInstagram) {
        this.shareInstagram = shareInstagram;
    }

    public String getShareSpotify() {
        return shareSpotify;
    }

    public void setShareSpotify(String shareSpotify) {
        this.shareSpotify = shareSpotify;
    }

    public String getShareTelegram() {
        return shareTelegram;
    }

    public void setShareTelegram(String shareTelegram) {
        this.shareTelegram = shareTelegram;
    }

    public String getShareTiktok() {
        return shareTiktok;
    }

    public void setShareTiktok(String shareTiktok) {
        this.shareTiktok = shareTiktok;
    }

    public String getShareTwitch() {
        return shareTwitch;
    }

    public void setShareTwitch(String shareTwitch) {
        this.shareTwitch = shareTwitch;
    }
}
