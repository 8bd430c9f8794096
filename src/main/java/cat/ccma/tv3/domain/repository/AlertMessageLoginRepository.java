package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.alertmessagelogin.AlertMessageLogin;

import java.util.Map;

import rx.Observable;

/**
 * Unlike the contracts that have a refresh flag, this one gives callers no way to ask for cached
 * data to be refreshed.
 */
public interface AlertMessageLoginRepository {
    /**
     * Method to access to an external url and get the login alert message
     * @param url to get the login alert message
     * @param headers the Map with headers values to add
     * @return the AlertMessageLogin entity
     */
    Observable<AlertMessageLogin> getAlertMessageLogin(String url, Map<String, String> headers);
}
