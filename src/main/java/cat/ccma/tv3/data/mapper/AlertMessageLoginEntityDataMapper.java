/*
 * Copies a network alert-message entity, which carries the texts of two dialogs, a query
 * ("Consulta") dialog and a login dialog, into the domain AlertMessageLogin model. A null entity
 * gives null. Titles and messages are always copied. Button fields are copied only when the entity
 * has a title for that button.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.alertmessagelogin.AlertMessageLoginEntity;
import cat.ccma.tv3.domain.model.alertmessagelogin.AlertMessageLogin;

public class AlertMessageLoginEntityDataMapper {

  public AlertMessageLoginEntityDataMapper() {
  }

  public AlertMessageLogin transform(AlertMessageLoginEntity alertmessages) {
    AlertMessageLogin alertmessageloginList = null;
    if (alertmessages != null) {
      alertmessageloginList = new AlertMessageLogin();
      alertmessageloginList.setTitleConsulta(alertmessages.getTitleConsulta());
      alertmessageloginList.setMessageConsulta(alertmessages.getMessageConsulta());
      // The OK action URL is copied only together with its button title, so a URL that comes
      // without a title is dropped and the model keeps its default.
      if (alertmessages.getOkButtonTitleConsulta() != null) {
        alertmessageloginList.setOkButtonTitleConsulta(alertmessages.getOkButtonTitleConsulta());
        alertmessageloginList.setOkButtonActionURLConsulta(alertmessages
            .getOkButtonActionURLConsulta());
      }
      // The cancel button has no action URL, and its title is copied only when it is non-null.
      if (alertmessages.getCancelButtonTitleConsulta() != null) {
        alertmessageloginList.setCancelButtonTitleConsulta(alertmessages
            .getCancelButtonTitleConsulta());
      }
      alertmessageloginList.setTitleLogin(alertmessages.getTitleLogin());
      alertmessageloginList.setMessageLogin(alertmessages.getMessageLogin());
      // The login dialog follows the same rule as the query dialog: the OK URL is taken only when
      // the OK title is present.
      if (alertmessages.getOkButtonTitleLogin() != null) {
        alertmessageloginList.setOkButtonTitleLogin(alertmessages.getOkButtonTitleLogin());
        alertmessageloginList.setOkButtonActionURLLogin(alertmessages.getOkButtonActionURLLogin());
      }
      if (alertmessages.getCancelButtonTitleLogin() != null) {
        alertmessageloginList.setCancelButtonTitleLogin(alertmessages.getCancelButtonTitleLogin());
      }

    }
    return alertmessageloginList;
  }

}
