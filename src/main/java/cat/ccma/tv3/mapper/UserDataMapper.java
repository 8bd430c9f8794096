/*
 * Copies a User field by field into a new UserModel, including its access and refresh tokens and
 * its error.
 */
package cat.ccma.tv3.mapper;

import cat.ccma.tv3.domain.model.user.User;
import cat.ccma.tv3.model.user.UserModel;

public class UserDataMapper {
    public UserModel transform(User user) {
        // Stays null when user is null, so callers get null rather than an empty model.
        UserModel userModel = null;

        if (user != null) {
            userModel = new UserModel();
            userModel.setUsername(user.getUsername());
            userModel.setEmail(user.getEmail());
            userModel.setNom(user.getNom());
            userModel.setCognom(user.getCognom());
            userModel.setAccessToken(user.getAccessToken());
            userModel.setRefreshToken(user.getRefreshToken());
            userModel.setError(user.getError());
            userModel.setI(user.getI());
        }

        return userModel;
    }
}
