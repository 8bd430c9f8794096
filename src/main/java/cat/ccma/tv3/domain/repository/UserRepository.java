package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.user.User;

import java.util.Map;

import rx.Observable;

/**
 * User repository.
 *
 */
public interface UserRepository {

    /**
     * Method to perform login provider logic.
     *
     * @param url     to access to the login URL
     * @param headers the map of headers to send on login request
     * @return when login is successful returns a non empty {@link User} entity
     */
    Observable<User> login(final String url, final Map<String, String> headers);

    /**
     * The method which logs out the current logged in user.
     *
     * @param url     to access to the logout URL
     * @param headers to do the logout request
     * @return An {@link Observable} which emits the logout response as a {@link User}
     */
    Observable<User> logout(final String url, final Map<String, String> headers);

    /**
     * Method to obtain verification of current logged in user.
     *
     * @param url     to get verify data
     * @param headers to do the verify request
     * @return the verified {@link User}
     */
    Observable<User> verifyUser(final String url, final Map<String, String> headers);

    /**
     * Method to get a new access token of logged in user
     *
     * @param url     to access to the refresh token URL
     * @param headers to do the request
     * @return a new access token
     */
    Observable<User> refreshToken(final String url, final Map<String, String> headers);

}
