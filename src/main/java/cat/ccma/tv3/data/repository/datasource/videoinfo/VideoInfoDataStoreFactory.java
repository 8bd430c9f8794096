/*
 * Creates video information stores for one base URL; every call builds its own SimpleClient and
 * VideoInfoApi client.
 */
package cat.ccma.tv3.data.repository.datasource.videoinfo;

import cat.ccma.tv3.data.net.SimpleClient;
import cat.ccma.tv3.data.net.VideoInfoApi;

public class VideoInfoDataStoreFactory {
	private final String baseUrl;

	public VideoInfoDataStoreFactory(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public VideoInfoDataStore createCloudDataStore() {
		return new CloudInfoDataStore(new SimpleClient(baseUrl).getClient(VideoInfoApi.class));
	}
}
