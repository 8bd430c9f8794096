/*
 * Network-backed show data store: each method passes its URL and parameter map unchanged to the
 * ShowAzApi client and returns that client's Observable, with no caching, mapping or error
 * handling added.
 */
package cat.ccma.tv3.data.repository.datasource.showaz;

import cat.ccma.tv3.data.entity.showaz.ShowAZFeaturedEntity;
import cat.ccma.tv3.data.entity.showinfo.GenericResponseEntity;
import cat.ccma.tv3.data.net.ShowAzApi;

import java.util.Map;

import rx.Observable;

public class CloudShowsAzDataStore implements ShowsAzDataStore {
	/**
	 * Supplied by the factory; every call goes through it.
	 */
	private final ShowAzApi showAzApi;

	public CloudShowsAzDataStore(ShowAzApi showAzApi) {
		this.showAzApi = showAzApi;
	}

	@Override
	public Observable<GenericResponseEntity> getShowInfo(String url, Map<String, String> parameters) {
		return showAzApi.getShowInfo(url, parameters);
	}

	@Override
	public Observable<ShowAZFeaturedEntity> getShowsAZFeatured(String url, Map<String, String> parameters) {
		return showAzApi.getShowsAzFeatured(url, parameters);
	}
}
