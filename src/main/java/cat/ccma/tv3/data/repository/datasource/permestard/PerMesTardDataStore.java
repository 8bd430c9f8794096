/*
 * Declares the four operations a PerMesTard data source must offer, each taking a method string
 * and a field map and answering with an rx Observable.
 */
package cat.ccma.tv3.data.repository.datasource.permestard;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;
import cat.ccma.tv3.data.entity.permestard.PerMesTardEntity;

import java.util.Map;

import rx.Observable;

public interface PerMesTardDataStore {

  Observable<PerMesTardEntity> getVideos(String method, Map<String, String> fields);

  Observable<PerMesTardEntity> isVideoAdded(String method, Map<String, String> fieldsMap);

  Observable<GenericResponseEntity> addVideo(String method, Map<String, String> fieldsMap);

  Observable<GenericResponseEntity> removeVideo(String method, Map<String, String> fieldsMap);
}
