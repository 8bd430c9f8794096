/*
 * Loads videos, or audios and videos, related to a show or to a video, and passes each page to an
 * ItemDetailView. The public getters build a parameter map, using FilterParamsBuilder for show
 * filters or a plain map for a video, and call execute. execute looks up a service definition by
 * name, merges the parameters over its defaults, and runs a GenericResponseUseCase.
 * RelatedVideosSubscriber maps the response, keeps only lists without letter grouping, drops the
 * item matching videoId, and renders the page with first and last flags. The click handlers check
 * connectivity and otherwise show a no-connection message.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.GenericResponseEntityDataMapper;
import cat.ccma.tv3.data.repository.GenericResponseDataRepository;
import cat.ccma.tv3.data.repository.datasource.generic.GenericResponseDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.GenericResponseUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.mapper.GenericResponseModelDataMapper;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.GenericItemsModel;
import cat.ccma.tv3.model.generic.GenericResponseModel;
import cat.ccma.tv3.model.generic.ItemsWithoutLletraModel;
import cat.ccma.tv3.model.generic.PaginacioModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.info.InfoModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.CommonView;
import cat.ccma.tv3.view.ItemDetailView;
import cat.ccma.tv3.view.ShowDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedVideosPresenter extends Presenter {


    /**
     * The use case from the latest execute call, which destroy unsubscribes.
     */
    private UseCase genericResponseUseCase;
    /**
     * Set only by getVideoRelatedVideos. The subscriber skips any result whose id equals it.
     */
    private String videoId;

    /**
     * This presenter's own view reference, set to null by destroy; the base class keeps its own.
     */
    private CommonView commonView;

    public RelatedVideosPresenter(CommonView commonView) {
        super(commonView);
        this.commonView = commonView;
    }


    public void getShowRelatedVideos(ShowItemModel showItemModel, int pagina) {
        // Show videos are filtered with the show id under the key programa_radio_id. The page is
        // added to the map that build returns.
        Map<String, String> params = new FilterParamsBuilder(showItemModel).addFilterVideoId().build();
        params.put("pagina", Integer.toString(pagina));
        execute("CRService_relatedVideos_v2", params);
    }

    public void getShowRelatedAudiosAndVideos(ShowItemModel showItemModel, int pagina) {
        // The mixed audio and video service takes the show id under programaradio_id, plus the
        // bband id when the show has one.
        Map<String, String> params = new FilterParamsBuilder(showItemModel).addFilterAudioId().addFilterBbandId().build();
        params.put("pagina", Integer.toString(pagina));
        execute("CRService_showRelatedAudioVideo", params);
    }

    public void getVideoRelatedVideos(InfoModel video, int pagina) {
        // A missing video or missing information returns without a request or a hideLoading call.
        if (video == null || video.getInformacio() == null) return;

        // The numeric id becomes a string so it can be compared with item ids. For example, id 42
        // becomes "42".
        videoId = String.valueOf(video.getInformacio().getId());
        Map<String, String> params = new HashMap<>();
        // Video requests always ask for 20 items per page.
        params.put("items_pagina", "20");
        params.put("pagina", Integer.toString(pagina));
        // A program radio id of 0 is treated as absent, so the filter is left out and the request
        // is not narrowed to a program.
        if (video.getInformacio() != null && video.getInformacio().getProgramaRadioId() != 0) {
            params.put("programa_radio_id", String.valueOf(video.getInformacio().getProgramaRadioId()));
        }
        execute("CRService_relatedVideos_v2", params);
    }

    /**
     * putAll runs last, so caller keys such as pagina replace same-named defaults from the service
     * definition. Offline, it shows the message and hides loading only when a Context exists.
     */
    private void execute(String serviceName, Map<String, String> params) {
        if (checkInternetConnection()) {
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDef =
                    ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, this.commonView.getContext());
            // An unknown service name only hides loading, and no render call follows.
            if (serviceRelatedDef == null) {
                this.commonView.hideLoading();
                return;
            }
            GenericResponseDataRepository genericResponseRepository = new GenericResponseDataRepository(new GenericResponseDataStoreFactory(serviceRelatedDef.getBaseUrl()),
                    new GenericResponseEntityDataMapper());

            Map<String, String> relatedParams = serviceRelatedDef.getParams();
            relatedParams.putAll(params);
            genericResponseUseCase = new GenericResponseUseCase(serviceRelatedDef.getUrl(), relatedParams,
                    genericResponseRepository, JobExecutor.getInstance(), UIThread.getInstance());
            genericResponseUseCase.execute(new RelatedVideosSubscriber());
        } else {
            if (commonView.getContext() != null) {
                showMessage(commonView.getContext(), R.string.error_no_connection);
                this.commonView.hideLoading();
            }
        }
    }

    @Override
    protected void destroy() {
        // Unsubscribing before nulling the view stops callbacks that would use the view.
        if (genericResponseUseCase != null) {
            genericResponseUseCase.unsubscribe();
        }
        commonView = null;
    }


    /**
     * Sharing skips the connectivity check and acts only when the view is a ShowDetailView.
     */
    public void shareProgramClicked(ShowItemModel showItem){
        if(commonView instanceof ShowDetailView){
            ((ShowDetailView)commonView).shareProgram(showItem);
        }
    }

    /**
     * Offline, a no-connection message replaces playback. Online, play happens only for an
     * ItemDetailView.
     */
    public void playVideoClicked(GenericItemModel video)   {
        if (checkInternetConnection()) {
            if (commonView instanceof ItemDetailView) {
                ((ItemDetailView) commonView).playItem(video);
            }
        }else {
            showMessage(commonView.getContext(), R.string.error_no_connection);
        }
    }

    /**
     * Like playVideoClicked, but opens the item's detail instead of playing it.
     */
    public void onVideoClicked(GenericItemModel video) {
        if (checkInternetConnection()) {
            if (commonView instanceof ItemDetailView) {
                ((ItemDetailView) commonView).viewItem(video);
            }
        }else {
            showMessage(commonView.getContext(), R.string.error_no_connection);
        }
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    /**----------------------------------------------------------------------------
     * SUBSCRIBERS
     * ----------------------------------------------------------------------------
     */

    private final class RelatedVideosSubscriber extends
            DefaultSubscriber<GenericResponse> {

        @Override
        public void onError(Throwable e) {
            // On error the view receives a null list with both page flags false.
            if(commonView instanceof ItemDetailView)
                ((ItemDetailView) RelatedVideosPresenter.this.commonView).renderRelatedItems(null, false, false);
            // hideLoading runs after the render call, so the view first clears its list state and
            // then stops the spinner.
            commonView.hideLoading();
        }

        @Override
        public void onNext(GenericResponse genericResponse) {

            commonView.hideLoading();

            // A null or unsuccessful response is handled like onError: the view gets a null list
            // with both flags false.
            if (genericResponse == null || !genericResponse.isSuccessful()) {
                if(commonView instanceof ItemDetailView)
                    ((ItemDetailView) RelatedVideosPresenter.this.commonView).renderRelatedItems(null, false, false);
                commonView.hideLoading();
                return;
            }

            GenericResponseModelDataMapper mapper =
                    new GenericResponseModelDataMapper(commonView.getContext());
            GenericResponseModel genericResponseModel = mapper.transform(genericResponse);

            PaginacioModel paginacioModel;
            List<GenericItemModel> itemList;
            List<GenericItemModel> filteredItems = new ArrayList<>();
            GenericItemsModel items = genericResponseModel.getResposta().getItems();
            // Only a list without letter grouping is rendered. Any other items type gets no render
            // call, though loading is already hidden.
            if(items instanceof ItemsWithoutLletraModel) {
                itemList = ((ItemsWithoutLletraModel) items).getItemsList();
                if(itemList != null) {
                    for (GenericItemModel item : itemList) {
                        String currentVideoId = item.getId();
                        // An item whose id equals videoId is skipped. For example, with videoId
                        // "42", items "42" and "7" leave only "7".
                        if (videoId != null && videoId.equals(currentVideoId)) continue;
                        filteredItems.add(item);
                    }
                }

                paginacioModel = genericResponseModel.getResposta().getPaginacio();

                // Page 1 of 4 gives isFirst true and isLast false; page 4 of 4 gives isFirst false
                // and isLast true.
                boolean isFirst = paginacioModel.getPaginaActual() == 1;
                boolean isLast = paginacioModel.getPaginaActual() == paginacioModel.getTotalPagines();

                if (commonView instanceof ItemDetailView) {
                    ((ItemDetailView) commonView).renderRelatedItems(filteredItems, isFirst, isLast);
                }
            }
        }

    }

    /**
     * Collects request filters taken from a show. Each add method puts its key only when the
     * source value is not null and returns this for chaining. build returns the builder's own map,
     * which callers then add the page to.
     */
    private final class FilterParamsBuilder{
        private ShowItemModel showItemModel;
        Map<String, String> params;

        public FilterParamsBuilder(ShowItemModel showItemModel) {
            this.showItemModel = showItemModel;
            params = new HashMap<>();
        }

        public FilterParamsBuilder addFilterAudioId(){
            // The show id goes under the key spelling programaradio_id.
            if(showItemModel.getId() != null) {
                params.put("programaradio_id", String.valueOf(showItemModel.getId()));
            }
            return this;
        }

        public FilterParamsBuilder addFilterVideoId(){
            // The same show id goes under the other key spelling, programa_radio_id.
            if(showItemModel.getId() != null) {
                params.put("programa_radio_id", String.valueOf(showItemModel.getId()));
            }
            return this;
        }

        public FilterParamsBuilder addFilterBbandId(){
            // Adds the id of the show's bband object when the show has one.
            if(showItemModel.getBband() != null) {
                params.put("bbandcr", String.valueOf(showItemModel.getBband().getId()));
            }
            return this;
        }

        public Map<String, String> build(){
            return params;
        }
    }

}
