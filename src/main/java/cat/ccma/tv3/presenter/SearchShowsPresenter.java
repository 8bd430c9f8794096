/*
 * Runs a paged show search against a catalogue service and hands the matching shows to a search
 * view. searchShows stores the text and resets to page 1, while loadMore reuses the stored text
 * for the next page. Both go through execute, which builds the request parameters, cancels any
 * earlier request and starts a new use case with SearchShowsSubscriber. The subscriber keeps only
 * ShowItemModel entries and reports whether the current page is the last. On an error or an
 * unsuccessful response it asks the view to search videos instead, and destroy cancels the latest
 * request and drops the view reference.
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
import cat.ccma.tv3.exception.NoShowsFoundException;
import cat.ccma.tv3.mapper.ShowsSearchModelDataMapper;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.GenericItemsModel;
import cat.ccma.tv3.model.generic.GenericResponseModel;
import cat.ccma.tv3.model.generic.ItemsWithoutLletraModel;
import cat.ccma.tv3.model.generic.PaginacioModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.LoadDataView;
import cat.ccma.tv3.view.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchShowsPresenter extends Presenter {

    /**
     * Page sent as "pagina". It starts at 1 and is reset by each accepted new search.
     */
    private int pageNumber = 1;
    /**
     * Text of the last accepted search, reused by loadMore. It is null until searchShows first
     * receives non-empty text.
     */
    private String searchedText;
    private UseCase genericResponseUseCase;
    private LoadDataView loadDataView;

    public SearchShowsPresenter(LoadDataView loadDataView) {
        super(loadDataView);
        this.loadDataView = loadDataView;
    }

    /**
     * New search. Restarts pageNumber counter
     *
     * @param text String text for the search
     */
    public void searchShows(String text) {
        // Null or empty text starts no request and leaves the previous text and page unchanged.
        if (text == null || text.isEmpty()) {
            return;
        }

        searchedText = text;
        pageNumber = 1;

        execute("CRService_searchShows", searchedText);
    }

    /**
     * Obtains more results for the current search
     */
    public void loadMore() {
        // The page is incremented before the request, so the first loadMore after searchShows asks
        // for pagina "2". Offline, no request is sent and the page stays.
        if (checkInternetConnection()) {
            pageNumber++;
        }

        execute("CRService_searchShows", searchedText);
    }

    private void execute(String service, String text) {
        if (checkInternetConnection()) {
            // The service definition is looked up by name. Without one, loading is hidden and no
            // request is made.
            final ApiCatalogueHelper.ServiceRelatedDefinition relatedDef = ApiCatalogueHelper.getServiceRelatedDefinition(service, loadDataView.getContext());
            if (relatedDef == null) {
                loadDataView.hideLoading();
                return;
            }

            // Text and paging values are written into the definition's own map, so they replace
            // any entries with the same keys.
            Map<String, String> params = relatedDef.getParams();

            params.put("text", text);

            // Adds search defined parameters
            params.put("pagina", "" + pageNumber);
            // Page size is fixed at 10 items per request.
            params.put("items_pagina", "10");

            final GenericResponseDataRepository genericResponseDataRepository = new GenericResponseDataRepository(new GenericResponseDataStoreFactory(relatedDef.getBaseUrl()), new GenericResponseEntityDataMapper());

            // Each call replaces this reference, so destroy only unsubscribes the most recent
            // request. A request still running is cancelled first, so its late page can't join
            // the newer results.
            if (genericResponseUseCase != null) {
                genericResponseUseCase.unsubscribe();
            }
            genericResponseUseCase = new GenericResponseUseCase(relatedDef.getUrl(), params, genericResponseDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
            genericResponseUseCase.execute(new SearchShowsSubscriber());
        } else {
            // Offline, the view is cast to SearchView to render the error and a no-connection
            // message is shown. Both steps are skipped when the view has no context.
            if (loadDataView.getContext() != null) {
                ((SearchView) loadDataView).renderSearchAudiosError();

                showMessage(loadDataView.getContext(), R.string.error_no_connection);
            }
        }
    }

    @Override
    protected void destroy() {
        if (genericResponseUseCase != null) {
            genericResponseUseCase.unsubscribe();
        }
        loadDataView = null;
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    /**
     * Turns one search response into calls on the view, which must be a SearchView for the error
     * and fallback paths.
     */
    private final class SearchShowsSubscriber extends DefaultSubscriber<GenericResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            ((SearchView) loadDataView).searchVideos();
        }

        @Override
        public void onNext(GenericResponse response) {
            if (response != null && response.isSuccessful()) {
                ShowsSearchModelDataMapper dataMapper = new ShowsSearchModelDataMapper(loadDataView.getContext());
                GenericResponseModel responseModel = dataMapper.transform(response);
                GenericItemsModel genericItemsModel = responseModel.getResposta().getItems();

                // Only an ItemsWithoutLletraModel item list is handled. Any other shape counts as
                // no shows and goes through onError, which falls back to the video search.
                if (genericItemsModel instanceof ItemsWithoutLletraModel) {
                    List<GenericItemModel> genericItems = ((ItemsWithoutLletraModel) genericItemsModel).getItemsList();
                    List<ShowItemModel> showItems = new ArrayList<>();

                    // Items that are not ShowItemModel are dropped, so a page can render fewer
                    // than 10 entries or an empty list.
                    for (GenericItemModel genericItem : genericItems) {
                        if (genericItem instanceof ShowItemModel) {
                            showItems.add((ShowItemModel) genericItem);
                        }
                    }

                    if (loadDataView instanceof SearchView) {
                        // The last-page flag is true when the current page equals the total: page
                        // 3 of 3 gives true, page 2 of 3 gives false.
                        PaginacioModel paginacioModel = responseModel.getResposta().getPaginacio();

                        ((SearchView) loadDataView).renderSearchedShows(showItems, paginacioModel.getPaginaActual() == paginacioModel.getTotalPagines());
                    }
                } else {
                    onError(new NoShowsFoundException());
                }
            } else {
                // if the service fails, fall back to searching videos
                ((SearchView) loadDataView).searchVideos();
            }
        }
    }
}
