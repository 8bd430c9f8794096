package cat.ccma.tv3.model.user;

/**
 * The signed-in user as kept in SharedPreferences (Gson, field by field). i is the user id.
 */
public class UserModel {

    private String username;
    private String email;
    private String nom;
    private String cognom;
    private String accessToken;
    private String refreshToken;
    private String error;
    private String i;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNom(String nom) {
        this.nom = nom;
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

    public void setError(String error) {
        this.error = error;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    /**
     * nom and cognom joined by a space. A missing part is left out, so only a nom gives just the
     * nom, and neither gives an empty string.
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        if (nom != null && !nom.isEmpty()) {
            fullName.append(nom);
        }
        if (cognom != null && !cognom.isEmpty()) {
            if (fullName.length() > 0) {
                fullName.append(" ");
            }
            fullName.append(cognom);
        }
        return fullName.toString();
    }
}
