/*
 * Checks a signed-in user's access token against a service from the API catalogue, then saves the
 * user and navigates, refreshes the token, or logs out. verifyUser picks a subscriber by
 * withRefreshToken: VerifyUserSubscriber turns a 401 into getNewRefreshUserToken, and
 * RefreshTokenSubscriber stores the new tokens and verifies again with withRefreshToken false, so
 * a second failure logs out instead of refreshing again. Each success path first checks the expiry
 * inside the ccma_usuari WebView cookie and clears all cookies when it has passed. Logout removes
 * the saved user and cookies and shows a popup whose Chrome tab action sets chromeTabOpen, which
 * checkIfChrometabOpen reads later. loginType, url and title are read only when a verified user
 * reaches navigation in refreshOrSaveUser.
 */
package cat.ccma.tv3.presenter;

import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.UserEntityDataMapper;
import cat.ccma.tv3.data.repository.UserDataRepository;
import cat.ccma.tv3.data.repository.datasource.user.UserDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.LogoutUseCase;
import cat.ccma.tv3.domain.interactor.RefreshTokenUseCase;
import cat.ccma.tv3.domain.interactor.VerifyUseCase;
import cat.ccma.tv3.domain.model.user.User;
import cat.ccma.tv3.mapper.UserDataMapper;
import cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel;
import cat.ccma.tv3.model.user.UserModel;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.LoadDataView;
import cat.ccma.tv3.view.MainView;
import cat.ccma.tv3.view.PerMesTardView;
import cat.ccma.tv3.view.SplashView;
import cat.ccma.tv3.view.activities.LoginActivity;
import cat.ccma.tv3.view.components.AlertDialogCreator;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class VerifyPresenter extends Presenter {
  /**
   * Name of the cookie read from the URL_WEBVIEW cookie string; its value is split on "." and the
   * second segment is decoded as URL-safe Base64.
   */
  private static final String KEY_CCMA_USUARI = "ccma_usuari";
  /**
   * Key looked for in the decoded cookie payload; its value is taken as seconds since the epoch.
   */
  private static final String KEY_EXPIRED_TOKEN = "exp";
  private static final String COLON_SPLIT = ":";
  private static final String COMMA_SPLIT = ",";
  private static final String SEMICOLON_SPLIT = ";";
  private static final String EQUALS_SPLIT = "=";
  /**
   * String.split takes a regex, so the dot is escaped; a bare "." would match every character.
   */
  private static final String PERIOD_SPLIT = "\\.";
  private static final String URL_WEBVIEW = "www.ccma.cat";
  /**
   * HTTP status that VerifyUserSubscriber treats as an invalid token; any other status shows the
   * server error.
   */
  private static final int CODE_TOKEN_NOT_VALID = 401;
  private LoadDataView loadDataView;
  private LoginActivity.LoginType loginType;
  private String url;
  private String title;
  /**
   * Set to true when the user opens the Chrome tab from a consulta popup; nothing in this class
   * sets it back to false.
   */
  private boolean chromeTabOpen = false;

  /**
   * Instantiates a new Verify Presenter.
   * @param loadDataView the load data view
   */
  public VerifyPresenter(LoadDataView loadDataView) {
    super(loadDataView);
    this.loadDataView = loadDataView;
  }

  public void setLoginType(LoginActivity.LoginType loginType) {
    this.loginType = loginType;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * A null user, or one without a username, counts as incomplete and triggers a token refresh with
   * its refresh token, or null if there is no user.
   */
  public void refreshOrSaveUser(User user) {
    if (user == null || user.getUsername() == null) {
      getNewRefreshUserToken(user != null ? user.getRefreshToken() : null);
    } else {
      UserModel userModel = new UserDataMapper().transform(user);
      saveUser(userModel);
      // The splash view only needs to continue startup, so it gets the success callback and no
      // navigation.
      if (loadDataView instanceof SplashView) {
        ((SplashView)loadDataView).onApiCatalogueSuccess();
      } else {
        loadDataView.hideLoading();
        // A null loginType falls to the participation page branch.
        if (loginType == LoginActivity.LoginType.PER_MES_TARD) {
          // The cast to MainView sits inside the try, so a view of another type skips navigation
          // without failing.
          try {
            ((MainView) loadDataView).navigateToPerMesTardPage(url, title);
          } catch (Throwable th) {
            //do nothing
          }
        } else {
          try {
            ((MainView) loadDataView).navigateToParticipationPage(url, title);
          } catch (Throwable th) {
            //do nothing
          }
        }
      }
    }
  }

  /**
   * On the splash view an error still reports success, so startup goes on instead of stopping on
   * an error message.
   */
  public void hideLoadingWithError() {
    if (loadDataView instanceof SplashView) {
      ((SplashView)loadDataView).onApiCatalogueSuccess();
    } else {
      loadDataView.hideLoading();
      loadDataView.showError(loadDataView.getContext().getString(R.string.error_server));
    }
  }

  public void verifyUser(UserModel userModel, Boolean withRefreshToken) {
    // Offline or with a null userModel nothing is sent, and the error is shown only while the view
    // still has a context.
    if (checkInternetConnection() && userModel != null) {
      loadDataView.showLoading();
      ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition =
        ApiCatalogueHelper.getServiceRelatedDefinition("CRService_CheckToken",
          loadDataView.getContext());
      // With no catalogue entry the loader is hidden and no error is shown.
      if (serviceRelatedDefinition == null) {
        loadDataView.hideLoading();
        return;
      }
      Map<String, String> params = serviceRelatedDefinition.getParams();
      params.put("access_token", userModel.getAccessToken());
      UserDataStoreFactory dataStoreFactory =
        new UserDataStoreFactory(serviceRelatedDefinition.getBaseUrl());
      UserEntityDataMapper userDataMapper = new UserEntityDataMapper();
      UserDataRepository userRepository = new UserDataRepository(dataStoreFactory, userDataMapper);

      VerifyUseCase verifyUserCase =
        new VerifyUseCase(serviceRelatedDefinition.getUrl(), params, userRepository, JobExecutor.getInstance(),
          UIThread.getInstance());
      // true lets a 401 start a refresh; false, used right after a refresh, sends any error to
      // logout, so a refresh never leads to another refresh.
      if (withRefreshToken) {
        verifyUserCase.execute(new VerifyUserSubscriber());
      } else {
        verifyUserCase.execute(new VerifyUserSubscriberWithoutRefreshToken());
      }
    }
    else if (loadDataView.getContext() != null) {
      hideLoadingWithError();
    }
  }

  /**
   * The value is sent as the refresh_token parameter; RefreshTokenSubscriber handles the reply.
   */
  private void getNewRefreshUserToken(String accessToken) {
    if (checkInternetConnection()) {
      loadDataView.showLoading();
      ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition = ApiCatalogueHelper.
        getServiceRelatedDefinition("CRService_refreshToken",
          loadDataView.getContext());
      if (serviceRelatedDefinition == null) {
        loadDataView.hideLoading();
        return;
      }
      Map<String, String> params = serviceRelatedDefinition.getParams();
      params.put("refresh_token", accessToken);
      UserDataStoreFactory dataStoreFactory =
        new UserDataStoreFactory(serviceRelatedDefinition.getBaseUrl());
      UserEntityDataMapper userDataMapper = new UserEntityDataMapper();
      UserDataRepository userRepository = new UserDataRepository(dataStoreFactory, userDataMapper);

      RefreshTokenUseCase refreshTokenUseCase =
        new RefreshTokenUseCase(serviceRelatedDefinition.getUrl(), params, userRepository, JobExecutor.getInstance(),
          UIThread.getInstance());
      refreshTokenUseCase.execute(new RefreshTokenSubscriber());
    }
    else if (loadDataView.getContext() != null) {
      hideLoadingWithError();
    }
  }

  /**
   * Calls the logout service; only a successful reply reaches actionLogout, which clears the saved
   * user and cookies.
   */
  private void logoutWithMessage() {
    if (checkInternetConnection()) {
      loadDataView.showLoading();
      ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition = ApiCatalogueHelper.
        getServiceRelatedDefinition("CRService_logout",
          loadDataView.getContext());
      if (serviceRelatedDefinition == null) {
        loadDataView.hideLoading();
        return;
      }
      // A new map is used instead of the catalogue params, so only ret=about:blank is sent.
      Map<String, String> params = new HashMap<>(1);
      params.put("ret", "about:blank");
      UserDataStoreFactory dataStoreFactory =
        new UserDataStoreFactory(serviceRelatedDefinition.getBaseUrl());
      UserEntityDataMapper userDataMapper = new UserEntityDataMapper();
      UserDataRepository userRepository = new UserDataRepository(dataStoreFactory, userDataMapper);

      LogoutUseCase logoutUseCase =
        new LogoutUseCase(serviceRelatedDefinition.getUrl(), params, userRepository, JobExecutor.getInstance(),
          UIThread.getInstance());
      logoutUseCase.execute(new LogoutUserSubscriber());
    }
    else if (loadDataView != null) {
      showMessage(loadDataView.getContext(), R.string.error_no_connection);
    }
  }

  // Reads the "exp" claim from the payload of the ccma_usuari cookie and tells whether it has passed.
  private Boolean checkCookieExpiration() {
    // With no cookies, or no ccma_usuari cookie, the token counts as not expired.
    if(CookieManager.getInstance().getCookie(URL_WEBVIEW) != null){
      String auxCookies = CookieManager.getInstance().getCookie(URL_WEBVIEW);
      if(auxCookies.contains(KEY_CCMA_USUARI) ){
        String[] cookies = auxCookies.split(SEMICOLON_SPLIT);
        String[] ccmaUserData = new String[0];
        // If several cookies match, the last one is used.
        for (String cookie: cookies){
          if(cookie.contains(KEY_CCMA_USUARI)){
            ccmaUserData = cookie.split(EQUALS_SPLIT);
          }
        }

        // Example: the value "a.b.c" gives "b" as the payload segment to decode.
        String[] userData = ccmaUserData[1].split(PERIOD_SPLIT);
        String data = new String(Base64.decode(userData[1], Base64.URL_SAFE));
        if(data.contains(KEY_EXPIRED_TOKEN)){
          String[] dataSplit = data.split(COMMA_SPLIT);
          String[] userExpToken = new String[0];
          for (String cookie: dataSplit){
            // The last comma-separated entry containing "exp" is used.
            if(cookie.contains(KEY_EXPIRED_TOKEN)){
              userExpToken = cookie.split(COLON_SPLIT);
            }
          }
          // Example: the entry "exp":1000} splits on ":" into 1000}, the brace is removed, and
          // 1000 seconds become 1000000 ms; the result is true only if that instant is before now.
          Date date = new Date(Long.parseLong(userExpToken[1].replace("}", "").trim(), 10) * 1000L);
          return date.before(Calendar.getInstance().getTime());
        }
      }
    }
    return false;
  }

  /**
   * Does nothing once the view or its context is gone; otherwise it clears the saved user and
   * every WebView cookie before showing a popup.
   */
  private void actionLogout(){
    if(loadDataView != null && loadDataView.getContext() != null) {
      loadDataView.hideLoading();
      SharedPrefsHelper.removeUser(loadDataView.getContext());
      CookieManager.getInstance().removeAllCookies(null);
      // PerMesTardView gets the popup whose close button leads to the main page; other views only
      // refresh the user section if they are a MainView.
      if (loadDataView instanceof PerMesTardView) {
        showConsultaPopupAndNavigate();
      }else{
        if(loadDataView instanceof MainView) {
          ((MainView) loadDataView).updateUserNavigationSection();
        }
        showConsultaPopup();
      }
    }
  }

  /**
   * Acts only after a consulta popup has opened the Chrome tab: the splash view continues startup
   * and PerMesTardView shows its popup again.
   */
  public void checkIfChrometabOpen(){
    if(chromeTabOpen){
      if(loadDataView instanceof SplashView) {
        ((SplashView) loadDataView).onApiCatalogueSuccess();
      }
      if (loadDataView instanceof PerMesTardView) {
        showConsultaPopupAndNavigate();
      }
    }
  }

  private void showConsultaPopup(){
    AlertMessageLoginModel alertMessageLoginModel = SharedPrefsHelper.getAlertMessageLogin(loadDataView.getContext());
    AlertDialogCreator alertDialogCreator = new AlertDialogCreator();

    // The OK action records that the Chrome tab was opened before it opens the consulta URL from
    // the stored alert message.
    alertDialogCreator.showConsultaPopup(loadDataView, alertMessageLoginModel, () -> {
      chromeTabOpen = true;
      new Navigator(loadDataView.getContext()).openChromeTabs(alertMessageLoginModel.getOkButtonActionURLConsulta());
    });
  }
  private void showConsultaPopupAndNavigate(){
    AlertMessageLoginModel alertMessageLoginModel = SharedPrefsHelper.getAlertMessageLogin(loadDataView.getContext());
    AlertDialogCreator alertDialogCreator = new AlertDialogCreator();
    // Same as showConsultaPopup, but closing also sends a PerMesTardView back to the main page.
    alertDialogCreator.showConsultaPopupAndNavigate(loadDataView.getContext(), alertMessageLoginModel, new AlertDialogCreator.CallbackPopUpConsultaDadesError() {
      @Override public void clickInChrometab() {
        chromeTabOpen = true;
        new Navigator(loadDataView.getContext()).openChromeTabs(alertMessageLoginModel.getOkButtonActionURLConsulta());
      }
      @Override public void clickInClose() {
        if (loadDataView instanceof PerMesTardView) {
          ((PerMesTardView)loadDataView).navigateToMain();
        }
      }
    });
  }

  private void saveUser(UserModel userModel) {
    SharedPrefsHelper.saveUser(userModel, loadDataView.getContext());
  }

  /**
   * loadDataView is never cleared, so replies that arrive later still reach the view.
   */
  @Override protected void destroy() {

  }

  @Override protected void pause() {

  }

  @Override protected void resume() {

  }

  private class RefreshTokenSubscriber extends DefaultSubscriber<User> {

    /**
     * A failed refresh logs the user out.
     */
    @Override public void onError(Throwable e) {
      logoutWithMessage();
    }

    @Override public void onNext(User user) {
      // An expired cookie starts a logout, and the new tokens are neither stored nor verified.
      if (checkCookieExpiration()) {
        CookieManager.getInstance().removeAllCookies(null);
        logoutWithMessage();
        return;
      }
      // Only the two tokens of the saved user are replaced, so its other fields stay as they are;
      // the next check runs without refresh, so a failure then logs out.
      UserModel userModel = SharedPrefsHelper.getUser(loadDataView.getContext());
      userModel.setRefreshToken(user.getRefreshToken());
      userModel.setAccessToken(user.getAccessToken());
      saveUser(userModel);
      verifyUser(userModel, false);
    }
  }

  /**
   * Handles the first check of a token; a 401 here may lead to one refresh.
   */
  private class VerifyUserSubscriber extends DefaultSubscriber<User> {

    @Override public void onError(Throwable e) {
      checkIfTokenNotValid(e);
    }

    private void checkIfTokenNotValid(Throwable e) {
      try {
        // A non-HTTP error fails this cast and ends up in the catch below, which shows the server
        // error.
        HttpException error = (HttpException)e;
        int errorCode = error.code();
        if (errorCode == CODE_TOKEN_NOT_VALID) {
          UserModel userModel = SharedPrefsHelper.getUser(loadDataView.getContext());
          // With a saved refresh token, an expired cookie is cleared first and a new token is
          // requested either way.
          if (userModel != null && userModel.getRefreshToken() != null) {
            if (checkCookieExpiration()) {
              CookieManager.getInstance().removeAllCookies(null);
            }
            getNewRefreshUserToken(userModel.getRefreshToken());
          } else {
            // Without a refresh token a MainView is sent to the participation page and the user is
            // then logged out.
            loadDataView.hideLoading();
            if (loadDataView instanceof MainView) {
              ((MainView) loadDataView).navigateToParticipationPage(url, title);
            }
            logoutWithMessage();
          }
        } else {
          hideLoadingWithError();
        }
      } catch (Throwable th) {
        hideLoadingWithError();
        Log.e(this.getClass().toString(), "Cast error");
      }
    }

    /**
     * An expired cookie skips saving and asks for a refresh with the refresh token from this
     * reply.
     */
    @Override public void onNext(User user) {
      if (checkCookieExpiration()) {
        CookieManager.getInstance().removeAllCookies(null);
        getNewRefreshUserToken(user != null ? user.getRefreshToken() : null);
        return;
      }
      // A reply without a refresh token keeps the saved one, so saving does not replace it with
      // null.
      if (user != null && user.getRefreshToken() == null) {
        user.setRefreshToken(
          SharedPrefsHelper.getUser(loadDataView.getContext()).getRefreshToken());
      }
      refreshOrSaveUser(user);
    }
  }

  /**
   * Used after a refresh: any error or expired cookie logs out.
   */
  private class VerifyUserSubscriberWithoutRefreshToken extends DefaultSubscriber<User> {

    @Override public void onError(Throwable e) {
      logoutWithMessage();
    }

    @Override public void onNext(User user) {
      if (checkCookieExpiration()) {
        CookieManager.getInstance().removeAllCookies(null);
        logoutWithMessage();
        return;
      }
      if (user != null && user.getRefreshToken() == null) {
        user.setRefreshToken(
          SharedPrefsHelper.getUser(loadDataView.getContext()).getRefreshToken());
      }
      refreshOrSaveUser(user);
    }
  }

  private final class LogoutUserSubscriber extends DefaultSubscriber<User> {

    /**
     * A failed logout shows the server error and keeps the saved user and cookies.
     */
    @Override public void onError(Throwable e) {
      hideLoadingWithError();
    }

    @Override public void onNext(User user) {
      actionLogout();
    }
  }
}
