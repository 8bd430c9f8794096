/*
 * Network-backed user data store covering login, verification, logout and token refresh; every
 * method forwards its URL and parameter map untouched to the UserApi client and returns the
 * UserEntity Observable it produces. No state is kept beyond the client, so the order of session
 * calls is left to the caller.
 */
package cat.ccma.tv3.data.repository.datasource.user;

import cat.ccma.tv3.data.entity.net.user.UserEntity;
import cat.ccma.tv3.data.net.UserApi;

import java.util.Map;

import rx.Observable;

public class CloudUserDataStore implements UserDataStore {
	private final UserApi userApi;

	public CloudUserDataStore(UserApi userApi) {
		this.userApi = userApi;
	}

	@Override
	public Observable<UserEntity> login(String url, Map<String, String> parameters) {
		return userApi.login(url, parameters);
	}

	@Override
	public Observable<UserEntity> verifyUser(String url, Map<String, String> parameters) {
		return userApi.verifyUser(url, parameters);
	}

	@Override
	public Observable<UserEntity> logout(String url, Map<String, String> parameters) {
		return userApi.logout(url, parameters);
	}

	@Override
	public Observable<UserEntity> refreshToken(String url, Map<String, String> parameters) {
		return userApi.refreshToken(url, parameters);
	}
}
