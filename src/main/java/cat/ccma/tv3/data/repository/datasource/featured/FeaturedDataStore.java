/*
 * Declares the two featured-content reads, home and live; each takes an absolute URL and a map of
 * query options and yields a GenericResponseEntity stream.
 */
package cat.ccma.tv3.data.repository.datasource.featured;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;

import java.util.Map;

import rx.Observable;

public interface FeaturedDataStore {
    Observable<GenericResponseEntity> getFeaturedHome(String absoluteUrl, Map<String, String> options);
    Observable<GenericResponseEntity> getFeaturedLive(String absoluteUrl, Map<String, String> options);
}
