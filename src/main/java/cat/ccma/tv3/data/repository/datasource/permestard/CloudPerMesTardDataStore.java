/*
 * Implements PerMesTardDataStore by handing every call, with its method string and field map
 * unchanged, to the PerMesTardApi given at construction and returning that API's Observable as it
 * is. Nothing is cached, mapped or caught here, so results and errors come straight from the API.
 */
package cat.ccma.tv3.data.repository.datasource.permestard;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;
import cat.ccma.tv3.data.entity.permestard.PerMesTardEntity;
import cat.ccma.tv3.data.net.PerMesTardApi;

import java.util.Map;

import rx.Observable;

public class CloudPerMesTardDataStore implements PerMesTardDataStore {
  /**
   * Set once in the constructor and never replaced; all four operations go through this one API
   * object.
   */
  private final PerMesTardApi perMesTardApi;

  public CloudPerMesTardDataStore(PerMesTardApi perMesTardApi) {
    this.perMesTardApi = perMesTardApi;
  }

  @Override
  public Observable<PerMesTardEntity> isVideoAdded(String method, Map<String, String> fieldsMap) {
    return this.perMesTardApi.isVideoAdded(method, fieldsMap);
  }

  @Override
  public Observable<GenericResponseEntity> addVideo(String method,
      Map<String, String> fieldsMap) {
    return this.perMesTardApi.addVideo(method, fieldsMap);
  }

  @Override
  public Observable<GenericResponseEntity> removeVideo(String method, Map<String, String> fieldsMap) {
    return this.perMesTardApi.removeVideo(method, fieldsMap);
  }

  @Override
  public Observable<PerMesTardEntity> getVideos(String method, Map<String, String> fieldsMap) {
    return this.perMesTardApi.getVideos(method, fieldsMap);
  }
}
