/*
 * Fetches the login alert message through the service catalogue and saves it with
 * SharedPrefsHelper. getAlertMessageLogin looks up the "CRService_getAlertMessageLogin" definition
 * and builds a repository and an AlertMessageLoginUseCase from its base URL, URL and params. It
 * then runs the use case on the JobExecutor with the UIThread, and PopupSubscriber receives the
 * result. When the view is a SplashView, a missing connection or a failed request does not show an
 * error. Instead it calls onApiCatalogueSuccess, so the splash flow carries on without the
 * message.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.AlertMessageLoginEntityDataMapper;
import cat.ccma.tv3.data.repository.AlertMessageLoginDataRepository;
import cat.ccma.tv3.data.repository.datasource.alertmessagelogin.AlertMessageLoginDataStoreFactory;
import cat.ccma.tv3.domain.interactor.AlertMessageLoginUseCase;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.model.alertmessagelogin.AlertMessageLogin;
import cat.ccma.tv3.mapper.AlertMessageLoginDataMapper;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.LoadDataView;
import cat.ccma.tv3.view.SplashView;

import java.util.Map;

public class AlertMessageLoginPresenter extends Presenter {

    private LoadDataView loadDataView;

    public AlertMessageLoginPresenter(LoadDataView loadDataView) {
        super(loadDataView);
        this.loadDataView = loadDataView;
    }

    public void getAlertMessageLogin() {
        if (checkInternetConnection()) {
            loadDataView.showLoading();

            ApiCatalogueHelper.ServiceRelatedDefinition alertMessageLoginSR = ApiCatalogueHelper
                    .getServiceRelatedDefinition("CRService_getAlertMessageLogin",
                            loadDataView.getContext());

            // Without a catalogue definition for this service no request is made; only the loading
            // indicator is cleared.
            if (alertMessageLoginSR == null) {
                loadDataView.hideLoading();
                return;
            }

            Map<String, String> params = alertMessageLoginSR.getParams();

            AlertMessageLoginDataRepository repository = new AlertMessageLoginDataRepository(new AlertMessageLoginDataStoreFactory(alertMessageLoginSR
                    .getBaseUrl()), new AlertMessageLoginEntityDataMapper());

            AlertMessageLoginUseCase alertMessageLoginUseCase = new AlertMessageLoginUseCase(alertMessageLoginSR.getUrl(), params, repository, JobExecutor
                    .getInstance(), UIThread
                    .getInstance());

            // The subscriber is created per call and the use case is not kept in a field, so
            // destroy has nothing to unsubscribe.
            alertMessageLoginUseCase.execute(new PopupSubscriber());

        } else {
            // A null context means the view can no longer resolve strings or react, so nothing is
            // shown.
            if(loadDataView.getContext() != null) {
                // On the splash screen a missing connection is not fatal: startup continues as if
                // this step had succeeded.
                if (loadDataView instanceof SplashView) {
                    ((SplashView) loadDataView).onApiCatalogueSuccess();
                } else {
                    loadDataView.hideLoading();
                    loadDataView.showError(loadDataView.getContext().getString(R.string.error_server));
                }
            }
        }
    }

    @Override
    protected void destroy() {

    }

    @Override
    protected void resume() {

    }

    @Override
    protected void pause() {
    }

    private final class PopupSubscriber extends DefaultSubscriber<AlertMessageLogin> {

        @Override
        public void onError(Throwable e) {
            // Same rule as the offline branch: a splash view continues startup, any other view
            // gets the generic server error.
            if (loadDataView instanceof SplashView) {
                ((SplashView) loadDataView).onApiCatalogueSuccess();
            } else {
                loadDataView.hideLoading();
                loadDataView.showError(loadDataView.getContext().getString(R.string.error_server));
            }
        }

        @Override
        public void onNext(AlertMessageLogin alertMessageLogin) {
            // A null result leaves any previously saved message as it is.
            if (alertMessageLogin == null) {
                return;
            }

            AlertMessageLoginDataMapper mapper = new AlertMessageLoginDataMapper();
            // The domain object is mapped to the presentation model before saving; nothing is
            // shown to the user here.
            SharedPrefsHelper.saveAlertMessageLogin(mapper.transform(alertMessageLogin), loadDataView.getContext());
        }
    }
}
