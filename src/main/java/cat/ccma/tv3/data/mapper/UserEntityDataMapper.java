/*
 * Copies a network user entity into the domain User, field by field, giving null for null input.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.user.UserEntity;
import cat.ccma.tv3.domain.model.user.User;

public class UserEntityDataMapper {

    public User transform(UserEntity userEntity) {
        User user = null;

        if (userEntity != null) {
            user = new User();
            user.setUsername(userEntity.getUsername());
            user.setEmail(userEntity.getEmail());
            user.setNom(userEntity.getNom());
            user.setCognom(userEntity.getCognom());
            user.setAccessToken(userEntity.getAccessToken());
            user.setRefreshToken(userEntity.getRefreshToken());
            user.setError(userEntity.getError());
            // Each id source is applied only when non-null, so a missing value never clears one
            // already set. When both are present, idint is written last and wins: i=5 and idint=7
            // leave 7.
            if (userEntity.getI() != null) {
                user.setI(userEntity.getI());
            }
            if (userEntity.getIdint() != null) {
                user.setI(userEntity.getIdint());
            }
        }

        return user;
    }
}
