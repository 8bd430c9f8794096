/*
 * Runs paged audio searches and passes each page to a SearchView. searchVideos stores the text and
 * calls execute. execute looks up the search service definition, advances pageNumber, and fills in
 * the text, page and page size before starting a SearchAudiosUseCase. SearchVideosSubscriber maps
 * the response and renders it with the first-page and last-page flags and the total item count.
 * Errors, null responses and offline checks all end in renderSearchAudiosError.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.AudioEntityDataMapper;
import cat.ccma.tv3.data.repository.AudioDataRepository;
import cat.ccma.tv3.data.repository.datasource.audio.AudioDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.SearchAudiosUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.audio.AudioParentBoResponse;
import cat.ccma.tv3.mapper.AudioModelDataMapper;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.LoadDataView;
import cat.ccma.tv3.view.SearchView;

import java.util.List;
import java.util.Map;

public class SearchAudiosPresenter extends Presenter {

    private UseCase searchAudiosUseCase;
    /**
     * The view is cast to SearchView on error paths without a type check, so it must be a
     * SearchView.
     */
    private LoadDataView loadDataView;
    /**
     * Text from the latest searchVideos call, which execute reads for every request.
     */
    private String searchedText;
    /**
     * Starts at 0 and goes up by one before each request, so the first request asks for page 1 and
     * the next for page 2.
     */
    private int pageNumber;

    public SearchAudiosPresenter(LoadDataView loadDataView) {
        super(loadDataView);
        this.loadDataView = loadDataView;
    }

    @Override
    protected void resume() {

    }

    @Override
    protected void pause() {

    }

    @Override
    protected void destroy() {
        if (searchAudiosUseCase != null) {
            searchAudiosUseCase.unsubscribe();
        }
        loadDataView = null;
    }

    /**
     * Call CrService to get Audios list
     */

    public void searchVideos(String searchText) {

        // A null or empty text returns without a request and without notifying the view.
        if (searchText == null || searchText.isEmpty()) return;
        searchedText = searchText;
        execute("CRService_searchAudios");
    }

    private void execute(String serviceName) {
        if (checkInternetConnection()) {
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDef =
                    ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, loadDataView.getContext());
            // With no service definition, it returns before the page advances, and the view gets
            // no callback.
            if (serviceRelatedDef == null) {
                return;
            }
            // The page advances only when a request is sent.
            pageNumber++;

            Map<String, String> params = serviceRelatedDef.getParams();
            params.put("text", searchedText);
            params.put("pagina", pageNumber+"");
            // Each search page asks for 10 items.
            params.put("items_pagina", "10");

            AudioDataRepository audioRepository = new AudioDataRepository(new AudioDataStoreFactory(serviceRelatedDef.getBaseUrl()),
                    new AudioEntityDataMapper(), new cat.ccma.tv3.data.mapper.v2.AudioEntityDataMapper());

            searchAudiosUseCase = new SearchAudiosUseCase(serviceRelatedDef.getUrl(), serviceRelatedDef.getParams(),
                    audioRepository, JobExecutor.getInstance(), UIThread.getInstance());
            searchAudiosUseCase.execute(new SearchVideosSubscriber());
        } else {
            // Offline, the view shows its search error state, and a no-connection message appears,
            // but only when a Context exists.
            if (loadDataView.getContext() != null) {
                ((SearchView) loadDataView).renderSearchAudiosError();
                showMessage(loadDataView.getContext(), R.string.error_no_connection);
            }
        }
    }

    /**     --------------------------------------------------------------------------------------
     *      Subscribers
     *      -------------------------------------------------------------------------------------
     */

    private final class SearchVideosSubscriber extends DefaultSubscriber<AudioParentBoResponse> {
        @Override
        public void onCompleted() {

        }

        /**
         * Any failure puts the view into its search error state.
         */
        @Override
        public void onError(Throwable e) {
            ((SearchView) loadDataView).renderSearchAudiosError();
        }

        @Override
        public void onNext(AudioParentBoResponse audioParentBoResponse) {
            // A null response is handled like an error.
            if (audioParentBoResponse == null) {
                ((SearchView) loadDataView).renderSearchAudiosError();
                return;
            }
            AudioModelDataMapper audioModelDataMapper =
                    new AudioModelDataMapper(loadDataView.getContext());
            List<GenericItemModel> audios = audioModelDataMapper.transform(audioParentBoResponse.getAudioItemResponseList());
            if (loadDataView instanceof SearchView) {
                // Page 1 of 5 gives isFirstPage true and isLastPage false. The total item count is
                // passed along with the page.
                boolean isFirstPage = audioParentBoResponse.getPaginaActual() == 1;
                boolean isLastPage = audioParentBoResponse.getPaginaActual() ==
                        audioParentBoResponse.getTotalPagines();
                int totalItems = audioParentBoResponse.getTotalItems();
                ((SearchView) loadDataView).renderSearchedAudios(audios,
                        isFirstPage, isLastPage, totalItems);
            }
        }
    }
}
