/*
 * Network-backed video information store whose single method maps getInfo onto
 * VideoInfoApi.getVideoInfo, passing URL and parameters through and returning that Observable as
 * is.
 */
package cat.ccma.tv3.data.repository.datasource.videoinfo;

import cat.ccma.tv3.data.entity.videoinfo.InfoEntity;
import cat.ccma.tv3.data.net.VideoInfoApi;

import java.util.Map;

import rx.Observable;

public class CloudInfoDataStore implements VideoInfoDataStore {
	private final VideoInfoApi videoInfoApi;

	public CloudInfoDataStore(VideoInfoApi videoInfoApi) {
		this.videoInfoApi = videoInfoApi;
	}

	@Override
	public Observable<InfoEntity> getInfo(String url, Map<String, String> parameters) {
		return videoInfoApi.getVideoInfo(url, parameters);
	}
}
