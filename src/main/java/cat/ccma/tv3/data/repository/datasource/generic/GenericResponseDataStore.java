/*
 * Declares one read: a GenericResponseEntity stream for an absolute URL plus a map of query
 * options.
 */
package cat.ccma.tv3.data.repository.datasource.generic;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;

import java.util.Map;

import rx.Observable;

public interface GenericResponseDataStore {

    Observable<GenericResponseEntity> getGenericResponse(String absoluteUrl, Map<String, String> options);

}
