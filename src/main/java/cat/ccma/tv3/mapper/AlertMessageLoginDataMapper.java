/*
 * Copies an AlertMessageLogin domain object into an AlertMessageLoginModel field by field,
 * returning null for a null input. The fields form two parallel groups, one suffixed Consulta and
 * one suffixed Login. Each group holds a title, a message, an OK button title, an OK button action
 * URL and a cancel button title.
 */
package cat.ccma.tv3.mapper;

import cat.ccma.tv3.domain.model.alertmessagelogin.AlertMessageLogin;
import cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel;

public class AlertMessageLoginDataMapper {

    public AlertMessageLoginModel transform(AlertMessageLogin alertMessageLogin) {
        // Starts as null so that a null source yields a null model rather than an empty one.
        AlertMessageLoginModel alertMessageLoginModel = null;
        if (alertMessageLogin != null) {

            alertMessageLoginModel = new AlertMessageLoginModel();

            alertMessageLoginModel.setTitleConsulta(alertMessageLogin.getTitleConsulta());
            alertMessageLoginModel.setMessageConsulta(alertMessageLogin.getMessageConsulta());
            alertMessageLoginModel.setOkButtonTitleConsulta(alertMessageLogin.getOkButtonTitleConsulta());
            alertMessageLoginModel.setOkButtonActionURLConsulta(alertMessageLogin.getOkButtonActionURLConsulta());
            alertMessageLoginModel.setCancelButtonTitleConsulta(alertMessageLogin.getCancelButtonTitleConsulta());

            // This group mirrors the five Consulta setters above; a field added to the domain
            // object needs a matching line in each group, or it is not carried over.
            alertMessageLoginModel.setTitleLogin(alertMessageLogin.getTitleLogin());
            alertMessageLoginModel.setMessageLogin(alertMessageLogin.getMessageLogin());
            alertMessageLoginModel.setOkButtonTitleLogin(alertMessageLogin.getOkButtonTitleLogin());
            alertMessageLoginModel.setOkButtonActionURLLogin(alertMessageLogin.getOkButtonActionURLLogin());
            alertMessageLoginModel.setCancelButtonTitleLogin(alertMessageLogin.getCancelButtonTitleLogin());

        }
        return alertMessageLoginModel;
    }

}
