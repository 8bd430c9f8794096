/*
 * Holds four values with paired getters and setters and no checks; url starts null while the
 * primitive flags start false and the count starts at 0 until set.
 */
package cat.ccma.tv3.domain.model.mvp;

public class MvpResponse {

	private String url;

	private boolean enableProfile;

	private boolean enableCanSkipAd;

	/**
	 * Stored as given with no range check, so zero or a negative count is kept unchanged.
	 */
	private int secondsCanSkipAd;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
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
