/*
 * Creates user data stores for one base URL, building a new SimpleClient and UserApi client on
 * every createCloudDataStore call.
 */
package cat.ccma.tv3.data.repository.datasource.user;

import cat.ccma.tv3.data.net.SimpleClient;
import cat.ccma.tv3.data.net.UserApi;

public class UserDataStoreFactory {
	private final String baseUrl;

	public UserDataStoreFactory(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public UserDataStore createCloudDataStore() {
		return new CloudUserDataStore(new SimpleClient(baseUrl).getClient(UserApi.class));
	}
}
