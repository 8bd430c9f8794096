/*
 * Resolves the player configuration URL for the view. getMvp looks up the "CRService_getMVP_v7.2"
 * definition, picks "mobil" or "tablet" as the device type, and runs GetMvpUseCase. Every failure
 * path passes the same fixed fallback URL to onGetMvpConfigSuccess, so the view receives a URL
 * whether the definition is missing, the response is null, its URL is null, or the request errors.
 * Independently, addTag and getTags keep and format a map of library tags and whether each is
 * enabled.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.MvpEntityDataMapper;
import cat.ccma.tv3.data.repository.MvpDataRepository;
import cat.ccma.tv3.data.repository.datasource.mvp.MvpDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.GetMvpUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.mvp.MvpResponse;
import cat.ccma.tv3.mapper.mvp.MvpModelDataMapper;
import cat.ccma.tv3.model.mvp.MvpModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.MvpView;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter that controls communication between views and models of the presentation layer.
 */
public class MvpPresenter {
    private final MvpView mvpView;
    private final MvpModelDataMapper mvpModelDataMapper;
    private UseCase getMvpUseCase;
    /**
     * Maps each tag to its enabled flag; adding the same tag again overwrites the earlier value.
     */
    private HashMap<String, Boolean> libs = new HashMap<String, Boolean>();

    /**
     * Constructor of the class.
     *
     * @param mvpView The view associated to this presenter.
     */
    public MvpPresenter(MvpView mvpView){
        this.mvpView = mvpView;
        mvpModelDataMapper = new MvpModelDataMapper();
    }

    /**
     * Method that control the flow when the MVP is required.
     */
    public void getMvp(boolean cached) {
        ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition = ApiCatalogueHelper.getServiceRelatedDefinition("CRService_getMVP_v7.2", mvpView.getContext());
        // Without a definition, no request is made and the fallback URL is delivered at once.
        if(serviceRelatedDefinition == null) {
            mvpView.onGetMvpConfigSuccess("https://statics.player-host.example/apps/mobils/players/mvp/v7.0/index.html#catradio.app/appmobil_catradio");
            return;
        }
        String deviceType = "mobil";
        // The device type is passed to the entity mapper, so the same service can return different
        // player data for tablets and phones.
        if(CatRadioApplication.isRealTablet()) {
            deviceType = "tablet";
        }
        MvpDataRepository mvpDataRepository = new MvpDataRepository(new MvpDataStoreFactory(serviceRelatedDefinition.getBaseUrl(), mvpView.getContext(), new MvpEntityDataMapper(deviceType)));
        // cached is passed straight to the use case, which decides whether a stored response may
        // be used.
        getMvpUseCase = new GetMvpUseCase(serviceRelatedDefinition.getUrl(), serviceRelatedDefinition.getParams(), cached, mvpDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
        getMvpUseCase.execute(new GetMvpSubscriber());
    }

    public void addTag(String tag, boolean isLibEnabled) {
        libs.put(tag, isLibEnabled);
    }

    /**
     * Entries come out in HashMap iteration order, not insertion order, and each ends with a
     * space. For example, with a=true and b=false, the first pass gives "a: true ", then ", " is
     * added before "b: false ", giving "a: true , b: false ". An empty map returns "".
     */
    public String getTags() {
        String tags = "";
        for (Map.Entry<String, Boolean> entry : libs.entrySet()) {
            if(!tags.isEmpty()){
                tags += ", ";
            }
            tags += entry.getKey().toString() + ": " + entry.getValue().toString() + " ";
        }
        return tags;
    }

    private class GetMvpSubscriber extends DefaultSubscriber<MvpResponse> {
        @Override
        public void onNext(MvpResponse mvpResponse) {
            if(mvpResponse == null) {
                mvpView.onGetMvpConfigSuccess("https://statics.player-host.example/apps/mobils/players/mvp/v7.0/index.html#catradio.app/appmobil_catradio");
                return;
            }
            MvpModel mvpModel = mvpModelDataMapper.transform(mvpResponse);
            // A response that maps to a null URL still yields the fallback, so the view never
            // receives null from this path.
            if(mvpModel.getUrl() != null) {
                mvpView.onGetMvpConfigSuccess(mvpModel.getUrl());
            } else {
                mvpView.onGetMvpConfigSuccess("https://statics.player-host.example/apps/mobils/players/mvp/v7.0/index.html#catradio.app/appmobil_catradio");
            }
        }

        @Override
        public void onError(Throwable e) {
            mvpView.onGetMvpConfigSuccess("https://statics.player-host.example/apps/mobils/players/mvp/v7.0/index.html#catradio.app/appmobil_catradio");
        }
    }
}
