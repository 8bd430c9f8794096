package cat.ccma.tv3.data.entity.net.user;

import com.google.gson.annotations.SerializedName;

/**
 * User answer of the login, token check, token refresh and logout calls. The user id comes as
 * "i" or as "idint"; the mapper prefers idint when both are sent. A failed login fills "error".
 */
public class UserEntity {

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("nom")
    private String nom;

    @SerializedName("cognom")
    private String cognom;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("error")
    private String error;

    @SerializedName("i")
    private String i;

    @SerializedName("idint")
    private String idint;

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getNom() {
        return nom;
    }

    public String getCognom() {
        return cognom;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getError() {
        return error;
    }

    public String getI() {
        return i;
    }

    public String getIdint() {
        return idint;
    }
}
