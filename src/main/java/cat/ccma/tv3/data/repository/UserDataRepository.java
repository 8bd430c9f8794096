/*
 * Handles user login, verification, logout and token refresh against the cloud, turning each reply
 * into a domain User. All four operations follow one pattern. Each takes a new cloud store from
 * the factory and calls the matching store method with url and params untouched. Every emitted
 * entity is then mapped through the injected mapper.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.mapper.UserEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.user.UserDataStore;
import cat.ccma.tv3.data.repository.datasource.user.UserDataStoreFactory;
import cat.ccma.tv3.domain.model.user.User;
import cat.ccma.tv3.domain.repository.UserRepository;

import java.util.Map;

import rx.Observable;

public class UserDataRepository implements UserRepository{

    UserDataStoreFactory userDataStoreFactory;

    UserEntityDataMapper userEntityDataMapper;

    public UserDataRepository(UserDataStoreFactory userDataStoreFactory,
                              UserEntityDataMapper userEntityDataMapper){
        this.userDataStoreFactory = userDataStoreFactory;
        this.userEntityDataMapper = userEntityDataMapper;
    }

    @Override
    public Observable<User> login(String url, Map<String, String> params) {
        UserDataStore userDataStore = this.userDataStoreFactory.createCloudDataStore();

        // The lambda does the same as the Func1 wrappers in the other repositories; a mapper
        // exception ends the stream with onError.
        return userDataStore.login(url, params).map(userEntity -> userEntityDataMapper.transform(userEntity));
    }

    @Override
    public Observable<User> verifyUser(String url, Map<String, String> params) {
        UserDataStore userDataStore = this.userDataStoreFactory.createCloudDataStore();

        return userDataStore.verifyUser(url, params).map(userEntity -> userEntityDataMapper.transform(userEntity));
    }

    @Override
    public Observable<User> logout(String url, Map<String, String> params) {
        UserDataStore userDataStore = this.userDataStoreFactory.createCloudDataStore();

        // Logout also yields a User, mapped like the other calls, so callers receive whatever user
        // entity the store emits.
        return userDataStore.logout(url, params).map(userEntity -> userEntityDataMapper.transform(userEntity));
    }

    @Override
    public Observable<User> refreshToken(String url, Map<String, String> params) {
        UserDataStore userDataStore = this.userDataStoreFactory.createCloudDataStore();

        return userDataStore.refreshToken(url, params).map(userEntity -> userEntityDataMapper.transform(userEntity));
    }
}
