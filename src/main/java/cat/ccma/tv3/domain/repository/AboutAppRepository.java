package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.generic.AboutItem;

import java.util.Map;

import rx.Observable;

/**
 * The url is taken whole. When refresh is true, the caller is asking to bypass cached data for
 * that url rather than reuse it.
 */
public interface AboutAppRepository {
    /**
     * Method to obtain the about app info
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @param refresh the Flag to indicate if refreshes the url cache
     * @return AboutItem object with the about info
     */
    Observable<AboutItem> getAboutApp(final String url, final Map<String, String> headers, final boolean refresh);
}
