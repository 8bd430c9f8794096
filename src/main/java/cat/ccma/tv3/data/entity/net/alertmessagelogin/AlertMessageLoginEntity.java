/*
 * Gson model for two parallel sets of five texts, one keyed with the _consulta suffix and one with
 * _login, each holding a title, a message, an OK button title, an OK button action URL and a
 * cancel button title. The fields are filled from JSON by their annotated keys and exposed through
 * plain getters and setters, with no checks between the sets.
 */
package cat.ccma.tv3.data.entity.net.alertmessagelogin;

import com.google.gson.annotations.SerializedName;

public class AlertMessageLoginEntity {
    /**
     * Keys must match the JSON exactly, including case and the mixed camelCase-and-underscore
     * form, since Gson compares them literally; for example okButtonTitle_consulta would not be
     * filled from a key spelled okbuttontitle_consulta.
     */
    @SerializedName("title_consulta")
    private String titleConsulta;
    @SerializedName("message_consulta")
    private String messageConsulta;
    @SerializedName("okButtonTitle_consulta")
    private String okButtonTitleConsulta;
    /**
     * Held as a plain string; nothing here checks that it is a well-formed URL, and an absent key
     * leaves it null.
     */
    @SerializedName("okButtonActionURL_consulta")
    private String okButtonActionURLConsulta;
    @SerializedName("cancelButtonTitle_consulta")
    private String cancelButtonTitleConsulta;

    /**
     * The login set is independent of the set above: a response may fill one and leave every field
     * of the other null.
     */
    @SerializedName("title_login")
    private String titleLogin;
    @SerializedName("message_login")
    private String messageLogin;
    @SerializedName("okButtonTitle_login")
    private String okButtonTitleLogin;
    @SerializedName("okButtonActionURL_login")
    private String okButtonActionURLLogin;
    @SerializedName("cancelButtonTitle_login")
    private String cancelButtonTitleLogin;

    public String getTitleConsulta() {
        return titleConsulta;
    }

    public void setTitleConsulta(String titleConsulta) {
        this.titleConsulta = titleConsulta;
    }

    public String getMessageConsulta() {
        return messageConsulta;
    }

    public void setMessageConsulta(String messageConsulta) {
        this.messageConsulta = messageConsulta;
    }

    public String getOkButtonTitleConsulta() {
        return okButtonTitleConsulta;
    }

    public void setOkButtonTitleConsulta(String okButtonTitleConsulta) {
        this.okButtonTitleConsulta = okButtonTitleConsulta;
    }

    public String getOkButtonActionURLConsulta() {
        return okButtonActionURLConsulta;
    }

    public void setOkButtonActionURLConsulta(String okButtonActionURLConsulta) {
        this.okButtonActionURLConsulta = okButtonActionURLConsulta;
    }

    public String getCancelButtonTitleConsulta() {
        return cancelButtonTitleConsulta;
    }

    public void setCancelButtonTitleConsulta(String cancelButtonTitleConsulta) {
        this.cancelButtonTitleConsulta = cancelButtonTitleConsulta;
    }

    public String getTitleLogin() {
        return titleLogin;
    }

    public void setTitleLogin(String titleLogin) {
        this.titleLogin = titleLogin;
    }

    public String getMessageLogin() {
        return messageLogin;
    }

    public void setMessageLogin(String messageLogin) {
        this.messageLogin = messageLogin;
    }

    public String getOkButtonTitleLogin() {
        return okButtonTitleLogin;
    }

    public void setOkButtonTitleLogin(String okButtonTitleLogin) {
        this.okButtonTitleLogin = okButtonTitleLogin;
    }

    public String getOkButtonActionURLLogin() {
        return okButtonActionURLLogin;
    }

    public void setOkButtonActionURLLogin(String okButtonActionURLLogin) {
        this.okButtonActionURLLogin = okButtonActionURLLogin;
    }

    public String getCancelButtonTitleLogin() {
        return cancelButtonTitleLogin;
    }

    public void setCancelButtonTitleLogin(String cancelButtonTitleLogin) {
        this.cancelButtonTitleLogin = cancelButtonTitleLogin;
    }
}
