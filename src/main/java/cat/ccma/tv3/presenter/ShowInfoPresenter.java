/*
 * Loads a show's detail info and checks whether the show has related "millors moments" audios,
 * reporting both to a ShowDetailView. getShowInfo and hasRelatedMillorsMomentsAudios each reject a
 * null id. Each then starts its own use case, built from a service definition looked up by name,
 * with its own subscriber, so the two requests are independent. ShowInfoSubscriber renders the
 * mapped ShowInfoModel for an "OK" response and otherwise hides loading. CheckAudioSubscriber only
 * reports whether the first page of related audios is non-empty, and destroy cancels both use
 * cases and drops the view.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.AudioEntityDataMapper;
import cat.ccma.tv3.data.mapper.ShowInfoEntityDataMapper;
import cat.ccma.tv3.data.repository.AudioDataRepository;
import cat.ccma.tv3.data.repository.ShowsAzDataRepository;
import cat.ccma.tv3.data.repository.datasource.audio.AudioDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.showaz.ShowsAzDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.RelatedAudiosUseCase;
import cat.ccma.tv3.domain.interactor.ShowInfoUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.domain.model.audio.AudioParentBoResponse;
import cat.ccma.tv3.domain.model.showinfo.GenericResponse;
import cat.ccma.tv3.mapper.ShowInfoModelDataMapper;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.ShowDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowInfoPresenter extends Presenter {

    /**
     * Only the first page is requested, with a single item. The result is used only to test for
     * emptiness, so one item is enough.
     */
    public static final String PAGE_NUMBER_DEFAULT = "1";
    public static final String ITEMS_PAGINA_PARAM_DEFAULT = "1";

    private ShowDetailView itemDetailView;
    private UseCase showInfoUseCase;
    private UseCase relatedAudiosUseCase;

    public ShowInfoPresenter(ShowDetailView itemDetailView) {
        super(itemDetailView);
        this.itemDetailView = itemDetailView;
    }

    public void getShowInfo(String resourceId) {
        if (resourceId == null) {
            return;
        }

        executeShowInfo(resourceId);
    }

    public void hasRelatedMillorsMomentsAudios(final String resourceId) {
        if (resourceId == null) {
            return;
        }

        // An anonymous HashMap subclass fills its three entries in an instance initializer before
        // being passed on.
        executeMillorsMoments(new HashMap<String, String>() {
            {
                put("programaradio_id", resourceId);
                put("pagina", PAGE_NUMBER_DEFAULT);
                put("items_pagina", ITEMS_PAGINA_PARAM_DEFAULT);
            }
        });
    }

    private void executeMillorsMoments(Map<String, String> params) {
        if (checkInternetConnection()) {
            final ApiCatalogueHelper.ServiceRelatedDefinition relatedDef = ApiCatalogueHelper.getServiceRelatedDefinition("CRService_relatedMillorsMomentsAudios", itemDetailView.getContext());
            // Without a service definition, the view is told there are no millors moments.
            if (relatedDef == null) {
                itemDetailView.hasMillorsMoments(false);
                return;
            }

            final AudioDataRepository audioDataRepository = new AudioDataRepository(new AudioDataStoreFactory(relatedDef.getBaseUrl()), new AudioEntityDataMapper(), new cat.ccma.tv3.data.mapper.v2.AudioEntityDataMapper());

            Map<String, String> requestParams = relatedDef.getParams();
            // putAll overwrites any definition parameters with the same keys, so the show id and
            // paging values here take precedence.
            requestParams.putAll(params);

            // The field holds only the latest use case, which is the only one destroy
            // unsubscribes.
            relatedAudiosUseCase = new RelatedAudiosUseCase(relatedDef.getUrl(), requestParams, audioDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
            relatedAudiosUseCase.execute(new CheckAudioSubscriber());
        } else {
            // Offline, only a no-connection message is shown and the view gets no
            // hasMillorsMoments answer.
            if (itemDetailView.getContext() != null) {
                showMessage(itemDetailView.getContext(), R.string.error_no_connection);
            }
        }
    }

    private void executeShowInfo(String id) {
        if (checkInternetConnection()) {
            // Here the id is passed into the definition lookup, whereas the millors moments
            // service carries the id as a request parameter.
            final ApiCatalogueHelper.ServiceRelatedDefinition relatedDef = ApiCatalogueHelper.getServiceRelatedDefinition("CRService_showInfo_v2", id, itemDetailView.getContext());
            if (relatedDef == null) {
                itemDetailView.hideLoading();
                return;
            }

            final ShowsAzDataRepository showsAzDataRepository = new ShowsAzDataRepository(new ShowsAzDataStoreFactory(relatedDef.getBaseUrl()), new ShowInfoEntityDataMapper());

            // Parameters are used exactly as the definition returns them.
            showInfoUseCase = new ShowInfoUseCase(relatedDef.getUrl(), relatedDef.getParams(), showsAzDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
            showInfoUseCase.execute(new ShowInfoSubscriber());
        } else {
            if (itemDetailView.getContext() != null) {
                showMessage(itemDetailView.getContext(), R.string.error_no_connection);
            }
        }
    }

    @Override
    protected void destroy() {
        if (showInfoUseCase != null) {
            showInfoUseCase.unsubscribe();
        }

        if (relatedAudiosUseCase != null) {
            relatedAudiosUseCase.unsubscribe();
        }

        // After destroy the view reference is null, so later subscriber callbacks have no view to
        // reach.
        itemDetailView = null;
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    private final class CheckAudioSubscriber extends DefaultSubscriber<AudioParentBoResponse> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();

            // Any failure is reported as having no millors moments.
            itemDetailView.hasMillorsMoments(false);
        }

        @Override
        public void onNext(AudioParentBoResponse audioParentBoResponse) {
            // A null response produces no call to the view at all.
            if (audioParentBoResponse == null) {
                return;
            }

            List<AudioItemResponse> audioItemResponseList = audioParentBoResponse.getAudioItemResponseList();

            // An empty list reports false and a non-empty one reports true.
            itemDetailView.hasMillorsMoments(!audioItemResponseList.isEmpty());
        }
    }

    private final class ShowInfoSubscriber extends DefaultSubscriber<GenericResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();

            itemDetailView.hideLoading();
        }

        @Override
        public void onNext(GenericResponse response) {
            // The status is compared to "OK" ignoring case, so "ok" also passes. A null response,
            // a null inner response or any other status only hides loading.
            if (response != null && response.getResponse() != null && "OK".equalsIgnoreCase(response.getResponse().getStatus())) {
                ShowInfoModelDataMapper dataMapper = new ShowInfoModelDataMapper(itemDetailView.getContext());
                // Mapping happens on the full response, and the show info is then read from the
                // mapped copy.
                ShowInfoModel showInfoModel = dataMapper.transform(response).getResponse().getShowInfo();

                // If mapping yields no show info, nothing is rendered and loading is hidden
                // here.
                if (showInfoModel != null) {
                    itemDetailView.onShowDetailInfoSucceed(showInfoModel);
                } else {
                    itemDetailView.hideLoading();
                }
            } else {
                itemDetailView.hideLoading();
            }
        }
    }
}
