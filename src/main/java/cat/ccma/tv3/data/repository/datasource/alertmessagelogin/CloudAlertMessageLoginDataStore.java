/*
 * Network alert-message-login store that hands calls straight to the API client, with no caching
 * or mapping.
 */
package cat.ccma.tv3.data.repository.datasource.alertmessagelogin;

import cat.ccma.tv3.data.entity.net.alertmessagelogin.AlertMessageLoginEntity;
import cat.ccma.tv3.data.net.AlertMessageLoginApi;

import java.util.Map;

import rx.Observable;

public class CloudAlertMessageLoginDataStore implements AlertMessageLoginDataStore {

    private final AlertMessageLoginApi alertMessageLoginApi;

    public CloudAlertMessageLoginDataStore(AlertMessageLoginApi alertMessageLoginApi) {
        this.alertMessageLoginApi = alertMessageLoginApi;
    }

    @Override
    public Observable<AlertMessageLoginEntity> getAlertMessageLogin(String lang, Map<String, String> params) {
        // Items and errors come from the API observable unchanged.
        return this.alertMessageLoginApi.getAlertMessageLogin(lang, params);
    }
}
