/*
 * Carries one user's account fields and two tokens as independent strings, each with a getter and
 * setter and each null until set. No method here checks one field against another, so callers
 * decide which fields to trust for a given response.
 */
package cat.ccma.tv3.domain.model.user;

/**
 * A signed-in user as the login service returns it. error is set instead of the tokens when
 * the service refuses the request; i is the user id.
 */
public class User {

    /**
     * username, email, nom and cognom are kept apart, and no combined display name is built from
     * them.
     */
    private String username;
    private String email;
    private String nom;
    private String cognom;
    /**
     * The tokens are stored exactly as given. No expiry time is held alongside them, so this
     * object cannot tell whether a token is still valid.
     */
    private String accessToken;
    private String refreshToken;
    /**
     * Setting error leaves accessToken and refreshToken untouched; any clearing is up to the
     * caller.
     */
    private String error;
    private String i;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getCognom() {
        return cognom;
    }

    public void setCognom(String cognom) {
        this.cognom = cognom;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }
}
