/*
 * Handles logging out with a confirmation step. showConfirmLogoutAlert shows a dialog, and its
 * positive button calls logout, which sends a request to the "CRService_logout" service.
 * UserSubscriber removes the stored user and notifies the view on a response, or reports
 * logoutFailed on an error. The view reference is cleared in destroy, and the dialog and success
 * paths check it before use.
 */
package cat.ccma.tv3.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.Toast;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.UserEntityDataMapper;
import cat.ccma.tv3.data.repository.UserDataRepository;
import cat.ccma.tv3.data.repository.datasource.user.UserDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.LogoutUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.user.User;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.LogoutView;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter that controls communication between views and models of the presentation layer.
 */
public class LogoutPresenter extends Presenter {

    private LogoutView logoutView;

    /**
     * Constructor of the class.
     *
     * @param logoutView The view associated to this presenter.
     */
    public LogoutPresenter(LogoutView logoutView) {
        super(logoutView);
        this.logoutView = logoutView;
    }

    private void logout() {
        // The request carries only this map; the params from the service definition are not passed
        // along.
        Map<String, String> params = new HashMap<>();
        params.put("ret", "about:blank");
        execute(params);
    }

    public void showConfirmLogoutAlert(){
        // Skips the dialog when the presenter was already destroyed or the view has no context.
        if(logoutView == null || logoutView.getContext() == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(logoutView.getContext())
                .setTitle(R.string.alert_logout)
                .setPositiveButton(R.string.alert_logout_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .setNegativeButton(R.string.alert_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // show throws BadTokenException when the window token is no longer valid; catching it
        // means the dialog is simply not shown instead of crashing.
        try{
            builder.show();
        }catch(WindowManager.BadTokenException e){
            e.printStackTrace();
        }
    }

    private void execute(Map<String, String> params) {
        if(checkInternetConnection()) {
            // Loading is shown before the definition lookup, so the null branch has to hide it
            // again.
            logoutView.showLoading();
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition = ApiCatalogueHelper.getServiceRelatedDefinition("CRService_logout", logoutView.getContext());
            if (serviceRelatedDefinition == null) {
                logoutView.hideLoading();
                return;
            }
            UserDataRepository userDataRepository = new UserDataRepository(new UserDataStoreFactory(serviceRelatedDefinition.getBaseUrl()), new UserEntityDataMapper());
            UseCase logoutUseCase = new LogoutUseCase(serviceRelatedDefinition.getUrl(), params, userDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
            logoutUseCase.execute(new UserSubscriber());
        }else{
            if(logoutView != null) {
                showMessage(logoutView.getContext(), R.string.error_no_connection);
            }
        }
    }

    @Override
    protected void destroy() {
        logoutView = null;
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void resume() {
    }

    private final class UserSubscriber extends DefaultSubscriber<User> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            logoutView.hideLoading();
            logoutView.logoutFailed();
        }

        @Override
        public void onNext(User user) {
            // The response can arrive after destroy has cleared the view, so this returns without
            // touching local data.
            if(logoutView == null || logoutView.getContext() == null)
                return;

            logoutView.hideLoading();
            // The stored user is removed only after a server response; on an error the local
            // session stays as it was.
            SharedPrefsHelper.removeUser(logoutView.getContext());
            logoutView.logoutSucceed();
            Toast.makeText(logoutView.getContext(), R.string.logout_message, Toast.LENGTH_SHORT).show();
        }

    }
}
