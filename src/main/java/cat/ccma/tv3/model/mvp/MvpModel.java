/*
 * Holds a url together with two ad-skip settings, the canSkipAd flag and the int skipAdSeconds,
 * each set field by field through its setter.
 */
package cat.ccma.tv3.model.mvp;

public class MvpModel {

    private String url;
    private boolean canSkipAd;
    private int skipAdSeconds;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCanSkipAd(boolean canSkipAd) {
        this.canSkipAd = canSkipAd;
    }

    public void setSkipAdSeconds(int skipAdSeconds) {
        this.skipAdSeconds = skipAdSeconds;
    }
}
