/*
 * Contract for sources that emit the alert-message-login entity for a language and request
 * parameters.
 */
package cat.ccma.tv3.data.repository.datasource.alertmessagelogin;

import cat.ccma.tv3.data.entity.net.alertmessagelogin.AlertMessageLoginEntity;

import java.util.Map;

import rx.Observable;

public interface AlertMessageLoginDataStore {

    Observable<AlertMessageLoginEntity> getAlertMessageLogin(String lang, Map<String, String> params);
}
