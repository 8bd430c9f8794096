/*
 * Checks the saved user's access token before a web view loads its page. updateCookies reads the
 * saved user and backs out when there is none; otherwise execute calls the catalogue's
 * CRService_CheckToken service with that token. UserSubscriber loads the web view when the reply
 * has an access token and backs out on error. Offline, a message is shown and the view pops back.
 */
package cat.ccma.tv3.presenter;

import android.text.TextUtils;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.UserEntityDataMapper;
import cat.ccma.tv3.data.repository.UserDataRepository;
import cat.ccma.tv3.data.repository.datasource.user.UserDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.VerifyUseCase;
import cat.ccma.tv3.domain.model.user.User;
import cat.ccma.tv3.model.user.UserModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.WebViewView;

import java.util.Map;

public class WebViewPresenter extends Presenter {

  private WebViewView webViewView;

  public WebViewPresenter(WebViewView webViewView) {
    super(webViewView);
    this.webViewView = webViewView;
  }

  /**
   * With no saved user the view pops back and no request is made.
   */
  public void updateCookies() {
    UserModel userModel = SharedPrefsHelper.getUser(webViewView.getContext());
    if(userModel == null){
      webViewView.popBackOnError();
      return;
    }
    execute("CRService_CheckToken", userModel.getAccessToken());
  }

  /**
   * type selects the catalogue entry; accessToken is added to its params as access_token.
   */
  public void execute(String type, String accessToken) {
    if (checkInternetConnection()) {
      webViewView.showLoading();
      ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition =
        ApiCatalogueHelper.getServiceRelatedDefinition(type, webViewView.getContext());
      // With no catalogue entry the loader is hidden, but the view stays open.
      if (serviceRelatedDefinition == null) {
        webViewView.hideLoading();
        return;
      }
      Map<String, String> params = serviceRelatedDefinition.getParams();
      params.put("access_token", accessToken);
      UserDataStoreFactory dataStoreFactory = new UserDataStoreFactory(serviceRelatedDefinition.getBaseUrl());
      UserEntityDataMapper userDataMapper = new UserEntityDataMapper();
      UserDataRepository userRepository = new UserDataRepository(dataStoreFactory, userDataMapper);

      VerifyUseCase verifyUseCase =
        new VerifyUseCase(serviceRelatedDefinition.getUrl(), params, userRepository,
          JobExecutor.getInstance(),
          UIThread.getInstance());
      verifyUseCase.execute(new UserSubscriber());
    }
    else if (webViewView.getContext() != null) {
      showMessage(webViewView.getContext(), R.string.error_no_connection);
      webViewView.popBackOnError();
    }
  }

  /**
   * Drops the view reference; the subscriber uses webViewView directly.
   */
  @Override protected void destroy() {
    webViewView = null;
  }

  @Override protected void pause() {

  }

  @Override protected void resume() {

  }

  /**
   * Completion is ignored and an error hides the loader and backs out, so the web view loads only
   * on a response with a non-empty access token.
   */
  private class UserSubscriber extends DefaultSubscriber<User> {

    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable e) {
      webViewView.hideLoading();
      webViewView.popBackOnError();
    }

    @Override public void onNext(User user) {
      // The loader is not hidden here, and a null user or empty token leaves the view unchanged.
      if (user != null && !TextUtils.isEmpty(user.getAccessToken())) {
        webViewView.loadWebView();
      }
    }
  }
}
