/*
 * Contract for sources of show data: each call takes a URL and a parameter map and returns an
 * Observable of one response entity, and CloudShowsAzDataStore is the network implementation.
 */
package cat.ccma.tv3.data.repository.datasource.showaz;

import cat.ccma.tv3.data.entity.showaz.ShowAZFeaturedEntity;
import cat.ccma.tv3.data.entity.showinfo.GenericResponseEntity;

import java.util.Map;

import rx.Observable;

public interface ShowsAzDataStore {
	Observable<GenericResponseEntity> getShowInfo(String url, Map<String, String> parameters);
	Observable<ShowAZFeaturedEntity> getShowsAZFeatured(String url, Map<String, String> parameters);
}
