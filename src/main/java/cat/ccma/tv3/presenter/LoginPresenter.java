package cat.ccma.tv3.presenter;

import android.os.Build;
import android.text.TextUtils;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.UserEntityDataMapper;
import cat.ccma.tv3.data.repository.UserDataRepository;
import cat.ccma.tv3.data.repository.datasource.user.UserDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.LoginUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.user.User;
import cat.ccma.tv3.mapper.UserDataMapper;
import cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel;
import cat.ccma.tv3.model.user.UserModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.LoginView;
import cat.ccma.tv3.view.components.AlertDialogCreator;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Presenter that controls communication between views and models of the presentation layer.
 */

public class LoginPresenter extends Presenter {

    private LoginView loginView;

    private String password;

    private static final String EMAIL_PATTERN =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                    + "[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

    private Pattern pattern;

    /**
     * Constructor of the class.
     *
     * @param accountLoginView The view associated to this presenter.
     */
    public LoginPresenter(LoginView accountLoginView) {
        super(accountLoginView);
        loginView = accountLoginView;
        // Compiled once per presenter and reused by every checkEmail call.
        pattern = Pattern.compile(EMAIL_PATTERN);
    }


    /**
     * Checks a string value representing an email. If the email is valid the method returns null,
     * otherwise it returns the error.
     *
     * @param email The email that will be checked.
     * @return null, if email is valid, the error message otherwise.
     */
    public String checkEmail(String email) {
        // An empty email and one that does not match the pattern both produce the same message.
        String error = null;
        if (TextUtils.isEmpty(email)) {
            error = loginView.getContext().getString(R.string.sign_in_error_invalid_email);
        } else {
            boolean isEmailValid = pattern.matcher(email).matches();
            if (!isEmailValid) {
                error = loginView.getContext().getString(R.string.sign_in_error_invalid_email);
            }
        }
        return error;
    }

    /**
     * Checks a string value representing a password. Returns the error associated with the value.
     *
     * @param password The password that will be verified.
     * @return null, if the password is valid, the error message otherwise.
     */
    public String checkPassword(String password) {
        // Only emptiness is checked. Any non-empty password is accepted.
        String error = null;
        if (TextUtils.isEmpty(password)) {
            error = loginView.getContext().getString(R.string.sign_in_error_empty_password);
        }
        return error;
    }

    /**
     * Verifies password and email and if they are valid, execute the login process.
     *
     * @param email The email associated with the account.
     * @param password User password.
     */
    public void login(final String email, final String password) {
        // Only emptiness is checked here, and the email pattern is not applied. If either value is
        // empty, the call does nothing and shows no message.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            this.password = password;
            execute("CRService_login", email, password);
        }
    }

    private void execute(String serviceName, String email, String password) {
        if(checkInternetConnection()) {
            loginView.showLoading();
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition = ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, loginView.getContext());
            if (serviceRelatedDefinition == null) {
                loginView.hideLoading();
                return;
            }
            // Credentials and device details are added to the catalogue params. Device details
            // include the manufacturer, model and OS release.
            Map<String, String> params = serviceRelatedDefinition.getParams();
            params.put("username", email);
            params.put("password", password);
            params.put("_vendor", Build.MANUFACTURER);
            params.put("_hwversion", Build.MODEL);
            params.put("_os", "android");
            params.put("_osversion", Build.VERSION.RELEASE);
            // A "_pid" already supplied by the catalogue is kept. Only when it is absent is the
            // phone value from resources used.
            if (!params.containsKey("_pid")) {
                params.put("_pid", loginView.getContext().getString(R.string.sign_in_param_id_value_phone));
            }

            UserDataRepository userDataRepository = new UserDataRepository(new UserDataStoreFactory(serviceRelatedDefinition.getBaseUrl()), new UserEntityDataMapper());
            // The use case is local, so destroy() has no subscription to cancel.
            UseCase loginUseCase = new LoginUseCase(serviceRelatedDefinition.getUrl(), params, userDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
            loginUseCase.execute(new UserSubscriber());
        }else{
            if(loginView.getContext() != null) {
                showMessage(loginView.getContext(), R.string.error_no_connection);
            }
        }
    }
    /**
     * Shows the login alert using the message stored in shared preferences.
     */
    private void showLoginPopup() {

        AlertMessageLoginModel alertMessageLoginModel = SharedPrefsHelper.getAlertMessageLogin(loginView.getContext());

        AlertDialogCreator alertDialogCreator = new AlertDialogCreator();

        alertDialogCreator.showLoginPopup(loginView.getContext(), alertMessageLoginModel);

    }

    @Override
    protected void destroy() {
        loginView = null;
    }

    @Override
    protected void pause() {}

    @Override
    protected void resume() {}

    private final class UserSubscriber extends DefaultSubscriber<User> {

        @Override
        public void onCompleted() {

        }

        /**
         * A failed request shows the same login popup as a server-reported error.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            loginView.hideLoading();
            showLoginPopup();
        }

        @Override
        public void onNext(User user) {
            // Responses are checked in this order. A null user gives a server error. A non-empty
            // error gives the popup. A missing access token gives a server error. Otherwise, the
            // user is saved and the view is told the full name.
            loginView.hideLoading();
            if (user == null) {
                showMessage(loginView.getContext(), R.string.error_server);
            } else if(!TextUtils.isEmpty(user.getError())){
                showLoginPopup();
            } else if (user.getAccessToken() == null) {
                showMessage(loginView.getContext(), R.string.error_server);
            } else {
                UserDataMapper userDataMapper = new UserDataMapper();
                UserModel userModel = userDataMapper.transform(user);
                // The user is saved before the view is notified of success.
                SharedPrefsHelper.saveUser(userModel, loginView.getContext());
                loginView.loginSucceed(userModel.getFullName());
            }
        }

    }
}
