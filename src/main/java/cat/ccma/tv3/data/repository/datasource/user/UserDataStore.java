/*
 * Contract for the user session calls (login, verification, logout and token refresh), each keyed
 * by a URL and parameter map and each answering with an Observable of UserEntity.
 */
package cat.ccma.tv3.data.repository.datasource.user;

import cat.ccma.tv3.data.entity.net.user.UserEntity;

import java.util.Map;

import rx.Observable;

public interface UserDataStore {
	Observable<UserEntity> login(String url, Map<String, String> parameters);
	Observable<UserEntity> verifyUser(String url, Map<String, String> parameters);
	Observable<UserEntity> logout(String url, Map<String, String> parameters);
	Observable<UserEntity> refreshToken(String url, Map<String, String> parameters);
}
