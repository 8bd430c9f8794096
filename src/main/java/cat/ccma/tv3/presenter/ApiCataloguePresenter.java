/*
 * Runs the app's startup chain, one step after another, each started from the previous step's
 * subscriber. First the API catalogue is fetched and saved. Then the service status call decides
 * whether ads are shown. Then app info and the live channel are loaded together. Finally control
 * goes to the splash screen or to VerifyPresenter for a stored user. The status and app-info steps
 * never stop the chain on failure. A failed or nameless catalogue, or a missing app-info or
 * live-channel definition, ends it with an error. execute creates the VerifyPresenter used at the
 * end and by checkPopUpLogin, so it must run first.
 */
package cat.ccma.tv3.presenter;

import android.text.TextUtils;

import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.ApiCatalogueEntityDataMapper;
import cat.ccma.tv3.data.mapper.ServiceStatusEntityDataMapper;
import cat.ccma.tv3.data.repository.AboutAppDataRepository;
import cat.ccma.tv3.data.repository.ApiCatalogueDataRepository;
import cat.ccma.tv3.data.repository.LiveChannelDataRepository;
import cat.ccma.tv3.data.repository.ServiceStatusDataRepository;
import cat.ccma.tv3.data.repository.datasource.about.AboutAppDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.api.ApiCatalogueDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.livechannel.LiveChannelDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.servicestatus.ServiceStatusDataStoreFactory;
import cat.ccma.tv3.domain.interactor.ApiCatalogueUseCase;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.InitAppUseCase;
import cat.ccma.tv3.domain.interactor.ServiceStatusUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.apidefinition.ApiCatalogue;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;
import cat.ccma.tv3.domain.model.servicestatus.Services;
import cat.ccma.tv3.domain.model.servicestatus.Status;
import cat.ccma.tv3.mapper.ApiCatalogueModelDataMapper;
import cat.ccma.tv3.model.user.UserModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.LoadDataView;
import cat.ccma.tv3.view.SplashView;

import java.util.Map;

public class ApiCataloguePresenter extends Presenter {

    private LoadDataView loadDataView;
    /**
     * Only the catalogue use case is kept; the later use cases in the chain are local variables,
     * so destroy can unsubscribe only this one.
     */
    private UseCase apiCatalogueUseCase;
    /**
     * Created in execute, before any request starts, so it exists by the time InitAppSubscriber or
     * checkPopUpLogin use it.
     */
    private VerifyPresenter verifyPresenter;

    public ApiCataloguePresenter(LoadDataView loadDataView) {
        super(loadDataView);
        this.loadDataView = loadDataView;
    }

    public void execute() {
        loadDataView.showLoading();
        verifyPresenter = new VerifyPresenter(loadDataView);

        ApiCatalogueDataRepository repository = new ApiCatalogueDataRepository(new ApiCatalogueDataStoreFactory(), new ApiCatalogueEntityDataMapper());
        apiCatalogueUseCase = new ApiCatalogueUseCase(repository, JobExecutor.getInstance(), UIThread.getInstance());
        apiCatalogueUseCase.execute(new ApiCatalogueSubscriber());
    }

    /**
     * Stops delivery of catalogue results and drops the view reference.
     */
    @Override
    public void destroy() {
        if (apiCatalogueUseCase != null) {
            apiCatalogueUseCase.unsubscribe();
        }
        loadDataView = null;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    private final class ApiCatalogueSubscriber extends DefaultSubscriber<ApiCatalogue> {

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            loadDataView.hideLoading();
            loadDataView.showError(null);
        }

        @Override
        public void onNext(ApiCatalogue apiCatalogue) {
            // A catalogue without a name counts as a failed load, just like a network error.
            if (apiCatalogue == null || apiCatalogue.getName() == null) {
                loadDataView.hideLoading();
                loadDataView.showError(null);
                return;
            }
            ApiCatalogueModelDataMapper mapper = new ApiCatalogueModelDataMapper();

            // The mapped catalogue is saved before the chain continues; the following steps look
            // up their service definitions by name with ApiCatalogueHelper.
            SharedPrefsHelper.saveApiCatalogue(mapper.transform(apiCatalogue), loadDataView.getContext());

            executeServiceStatus();
        }

        @Override
        public void onCompleted() {

        }
    }

    private void executeServiceStatus() {
        // The status service is optional: a missing definition is handled like a failed status
        // call.
        ApiCatalogueHelper.ServiceRelatedDefinition definition = ApiCatalogueHelper
                .getServiceRelatedDefinition("CRService_status",
                        loadDataView.getContext());

        if (definition != null) {
            ServiceStatusDataRepository repository = new ServiceStatusDataRepository(new ServiceStatusDataStoreFactory(definition.getBaseUrl()),
                    new ServiceStatusEntityDataMapper());

            Map<String, String> params = definition.getParams();
            UseCase useCase = new ServiceStatusUseCase(definition.getUrl(), params, repository, JobExecutor.getInstance(), UIThread
                    .getInstance());
            useCase.execute(new ServiceStatusSubscriber());
        } else {
            // Passing null leaves ads enabled by default.
            onServiceStatusFinished(null);
        }
    }

    /**
     * Success and failure both lead to onServiceStatusFinished, so the chain always reaches
     * executeInitApp.
     */
    private class ServiceStatusSubscriber extends DefaultSubscriber<Services> {

        @Override
        public void onNext(Services services) {
            onServiceStatusFinished(services);
        }

        @Override
        public void onError(Throwable e) {
            onServiceStatusFinished(null);
        }
    }

    private void onServiceStatusFinished(Services services) {
        // Example: a status list holding publicitat-display with status "ko" gives false; "ok", or
        // no such entry, keeps true. Only the first matching entry counts because of the break.
        boolean showAds = true;

        if (services != null) {
            // Ads stay enabled unless the display advertising service reports "ko"
            for (Status status : services.getStatusList()) {
                if (TextUtils.equals(status.getName(), "publicitat-display")) {
                    showAds = !TextUtils.equals(status.getStatus(), "ko");
                    break;
                }
            }
        }

        // The ads flag is stored before the next step starts.
        SharedPrefsHelper.setShowAds(showAds, loadDataView.getContext());

        executeInitApp();
    }

    private void executeInitApp() {
        ApiCatalogueHelper.ServiceRelatedDefinition definition = ApiCatalogueHelper
                .getServiceRelatedDefinition("CRService_getAppInfo",
                        loadDataView.getContext());

        ApiCatalogueHelper.ServiceRelatedDefinition definitionLiveChannel = ApiCatalogueHelper
                .getServiceRelatedDefinition("CRService_arafem_v2",
                        loadDataView.getContext());

        // Both definitions are required; if either is missing the chain ends here with the loading
        // indicator hidden and an error shown.
        if (definition != null && definitionLiveChannel != null) {
            AboutAppDataRepository appInfoRepository = new AboutAppDataRepository(new AboutAppDataStoreFactory(definition.getBaseUrl()));

            LiveChannelDataRepository liveChannelRepository = new LiveChannelDataRepository(new LiveChannelDataStoreFactory(definitionLiveChannel.getBaseUrl()));

            // A single use case requests both app info and the live channel and emits a
            // LiveChannel to InitAppSubscriber.
            InitAppUseCase useCase = new InitAppUseCase(definition.getUrl(), definition.getParams(), appInfoRepository, definitionLiveChannel
                    .getUrl(), definitionLiveChannel.getParams(), liveChannelRepository, JobExecutor.getInstance(), UIThread
                    .getInstance());

            useCase.execute(new InitAppSubscriber());
        } else {
            loadDataView.hideLoading();
            loadDataView.showError(null);
        }
    }

    /**
     * The emitted LiveChannel is ignored, and an error is handled the same as success, so startup
     * never stops at this step.
     */
    private class InitAppSubscriber extends DefaultSubscriber<LiveChannel> {

        @Override
        public void onNext(LiveChannel liveChannel) {
            onInitAppFinished();
        }

        @Override
        public void onError(Throwable e) {
            onInitAppFinished();
        }

        private void onInitAppFinished() {
            // With no stored user the splash screen continues directly. The cast means the view
            // must be a SplashView at this point.
            UserModel userModel = SharedPrefsHelper.getUser(loadDataView.getContext());

            if (userModel == null) {
                ((SplashView) loadDataView).onApiCatalogueSuccess();
            } else {
                // With a stored user, VerifyPresenter takes over the rest of the flow.
                verifyPresenter.verifyUser(userModel, true);
            }
        }
    }

    /**
     * Relies on verifyPresenter, which exists only after execute has been called.
     */
    public void checkPopUpLogin() {
        verifyPresenter.checkIfChrometabOpen();
    }

}
