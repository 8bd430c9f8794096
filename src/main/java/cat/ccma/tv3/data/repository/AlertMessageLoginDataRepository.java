/*
 * Fetches the login alert message from a cloud data store and converts each emitted entity into
 * the domain AlertMessageLogin with the injected mapper.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.mapper.AlertMessageLoginEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.alertmessagelogin.AlertMessageLoginDataStoreFactory;
import cat.ccma.tv3.domain.model.alertmessagelogin.AlertMessageLogin;
import cat.ccma.tv3.domain.repository.AlertMessageLoginRepository;

import java.util.Map;

import rx.Observable;

public class AlertMessageLoginDataRepository implements AlertMessageLoginRepository {

  AlertMessageLoginDataStoreFactory alertMessageLoginDataStoreFactory;
  AlertMessageLoginEntityDataMapper alertMessageLoginEntityDataMapper;

  public AlertMessageLoginDataRepository(
          AlertMessageLoginDataStoreFactory alertMessageLoginDataStoreFactory,
          AlertMessageLoginEntityDataMapper alertMessageLoginEntityDataMapper) {
    this.alertMessageLoginDataStoreFactory = alertMessageLoginDataStoreFactory;
    this.alertMessageLoginEntityDataMapper = alertMessageLoginEntityDataMapper;
  }

  @Override
  public Observable<AlertMessageLogin> getAlertMessageLogin(String suffixUrl,Map<String, String> queryParameters) {
    // A new cloud store is requested from the factory on each call. Errors from the store reach
    // the subscriber unchanged, because map only transforms successful emissions.
    return alertMessageLoginDataStoreFactory.createCloudDataStore()
            .getAlertMessageLogin(suffixUrl, queryParameters)
            .map(alertMessageLoginEntity -> alertMessageLoginEntityDataMapper.transform(alertMessageLoginEntity));
  }
}
