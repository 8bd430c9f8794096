/*
 * Holds the text for two alert dialogs as ten independent String properties, split into a Consulta
 * set and a Login set with the same five slots each: title, message, OK button title, OK button
 * action URL and cancel button title. Every field starts null, and each setter stores its argument
 * unchecked, so readers must handle null for any slot never filled. Nothing links the two sets, so
 * setting a Consulta value leaves its Login counterpart untouched.
 */
package cat.ccma.tv3.domain.model.alertmessagelogin;

public class AlertMessageLogin {

	/**
	 * The five Consulta fields mirror the five Login fields one for one; a slot added to one group
	 * needs a matching field, getter and setter in the other if both dialogs are to stay alike.
	 */
	private String titleConsulta;
	private String messageConsulta;
	private String okButtonTitleConsulta;
	/**
	 * Only the OK button carries an action URL; the cancel button has a title alone, so nothing in
	 * this object says what cancelling leads to.
	 */
	private String okButtonActionURLConsulta;
	private String cancelButtonTitleConsulta;
	private String titleLogin;
	private String messageLogin;
	private String okButtonTitleLogin;
	private String okButtonActionURLLogin;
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
