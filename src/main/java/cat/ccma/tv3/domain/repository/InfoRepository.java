package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.info.Info;

import java.util.Map;

import rx.Observable;

/**
 * There is no refresh flag, so this contract gives callers no control over caching.
 */
public interface InfoRepository {

    /**
     * Method to obtain host app info
     *
     * @param url     the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return Info object
     */
    Observable<Info> getInfo(final String url, final Map<String, String> headers);
}
