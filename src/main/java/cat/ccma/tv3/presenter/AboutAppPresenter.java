package cat.ccma.tv3.presenter;

import android.text.TextUtils;

import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.repository.AboutAppDataRepository;
import cat.ccma.tv3.data.repository.datasource.about.AboutAppDataStoreFactory;
import cat.ccma.tv3.domain.interactor.AboutAppUseCase;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.model.generic.AboutItem;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.AboutDataView;

/**
 * The request starts in the constructor, so creating the presenter fetches at once, when the
 * catalogue has the service. This class has no other path that starts the request.
 */
public class AboutAppPresenter extends Presenter {

    private AboutDataView aboutDataView;

    public AboutAppPresenter(AboutDataView aboutDataView) {
        super(aboutDataView);
        this.aboutDataView = aboutDataView;

        ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedData = ApiCatalogueHelper.getServiceRelatedDefinition("CRService_getAppInfo", aboutDataView.getContext());
        // Without the catalogue entry nothing is fetched and the page keeps its version line.
        if (serviceRelatedData == null) {
            return;
        }
        AboutAppDataRepository aboutAppDataRepository = new AboutAppDataRepository(new AboutAppDataStoreFactory(serviceRelatedData.getBaseUrl()));
        AboutAppUseCase aboutAppUseCase = new AboutAppUseCase(serviceRelatedData.getUrl(), serviceRelatedData.getParams(), false, aboutAppDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
        aboutAppUseCase.execute(new AboutAppSubscriber());
    }

    @Override
    protected void destroy() {
        this.aboutDataView = null;
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void resume() {
    }

    private class AboutAppSubscriber extends DefaultSubscriber<AboutItem> {

        @Override
        public void onError(Throwable e) {
            // e.getMessage() may be null and is passed to the view as is.
            aboutDataView.showError(e.getMessage());
        }

        @Override
        public void onNext(AboutItem aboutItem) {
            // A null item or empty description leaves the view unchanged and shows no error.
            if (aboutItem != null && !TextUtils.isEmpty(aboutItem.getDesc())) {
                aboutDataView.showAbout(aboutItem.getDesc());
            }
        }
    }
}
