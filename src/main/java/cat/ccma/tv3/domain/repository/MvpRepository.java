package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.mvp.MvpResponse;

import java.util.Map;

import rx.Observable;

/**
 * This contract has a refresh flag. The contracts that take only url and headers give callers no
 * control over caching.
 */
public interface MvpRepository {

    /**
     * Method to obtain mvp info
     *
     * @param url    the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @param refresh flag to know if refresh the data cache
     * @return MvpResponse object
     */
    Observable<MvpResponse> getMvp(final String url, final Map<String, String> headers, final boolean refresh);
}
