/*
 * Contract for fetching video information as an Observable InfoEntity from a URL and parameter
 * map.
 */
package cat.ccma.tv3.data.repository.datasource.videoinfo;

import cat.ccma.tv3.data.entity.videoinfo.InfoEntity;

import java.util.Map;

import rx.Observable;

public interface VideoInfoDataStore {
	Observable<InfoEntity> getInfo(String url, Map<String, String> parameters);
}
