/*
 * Plain bean that holds the texts for two alert dialogs, a Consulta set and a Login set. Each set
 * has a title, a message, OK and cancel button titles, and an OK button action URL. BEAN
 * serialization makes Parceler copy it through these getters and setters and build it with the
 * implicit no-argument constructor.
 */
package cat.ccma.tv3.model.alertmessagelogin;

import org.parceler.Parcel;

/**
 * With BEAN serialization, each property is copied through its getter and setter pair rather than
 * by direct field access.
 */
@Parcel(Parcel.Serialization.BEAN)
public class AlertMessageLoginModel {

    /**
     * Fields for the Consulta dialog; like all fields here, they stay null until set.
     */
    private String titleConsulta;

    private String messageConsulta;

    private String okButtonTitleConsulta;

    private String cancelButtonTitleConsulta;

    /**
     * Action URL for the Consulta dialog's OK button.
     */
    private String okButtonActionURLConsulta;

    /**
     * Fields for the Login dialog, mirroring the Consulta set.
     */
    private String titleLogin;

    private String messageLogin;

    private String okButtonTitleLogin;

    private String cancelButtonTitleLogin;

    /**
     * Action URL for the Login dialog's OK button.
     */
    private String okButtonActionURLLogin;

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
