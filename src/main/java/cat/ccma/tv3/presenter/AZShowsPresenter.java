/*
 * Loads the A–Z show lists for a ShowView and routes show clicks and shares to it. azShows,
 * azShowsFeatured and azFilteredShows all funnel into execute, which looks up the service in the
 * API catalogue and, by its name, builds either a featured-list use case or a generic-response
 * one. The two inner subscribers then hide the loading state and render a list or an empty-state
 * message. Generic responses are flattened, padded into rows of four on tablets, and indexed by
 * letter. loadDataView must be a ShowView, since every render goes through that cast.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.GenericResponseEntityDataMapper;
import cat.ccma.tv3.data.mapper.ShowAzFeaturedEntityDataMapper;
import cat.ccma.tv3.data.repository.GenericResponseDataRepository;
import cat.ccma.tv3.data.repository.ShowsAzDataRepository;
import cat.ccma.tv3.data.repository.datasource.generic.GenericResponseDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.showaz.ShowsAzDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.GenericResponseUseCase;
import cat.ccma.tv3.domain.interactor.ShowsAzFeaturedUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.domain.model.showaz.ShowAZFeatured;
import cat.ccma.tv3.mapper.GenericResponseModelDataMapper;
import cat.ccma.tv3.model.AlphabetModel;
import cat.ccma.tv3.model.filter.DrawerFilterItemModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.GenericItemsModel;
import cat.ccma.tv3.model.generic.ItemsWithLletraModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.ShowItemWithValorModel;
import cat.ccma.tv3.model.showaz.ShowAzModelDataMapper;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.ShowsIndexHelper;
import cat.ccma.tv3.view.LoadDataView;
import cat.ccma.tv3.view.ShowView;

import java.util.ArrayList;
import java.util.List;

public class AZShowsPresenter extends Presenter {
    /**
     * Held as LoadDataView but cast to ShowView at each render; nulled in destroy.
     */
    private LoadDataView loadDataView;
    /**
     * Only one of the two use cases runs per request, chosen by service name; both are cancelled
     * before each new request.
     */
    private UseCase genericResponseUseCase;
    private UseCase showsAzFeaturedUseCase;


    public AZShowsPresenter(LoadDataView loadDataView) {
        super(loadDataView);
        this.loadDataView = loadDataView;
    }

    /**
     * Opens the show only with a connection; otherwise just a no-connection message appears and
     * the view is not asked to navigate.
     */
    public void onProgramClicked(ShowItemModel showItemModel) {
        if (checkInternetConnection()) {
            ((ShowView) loadDataView).viewShow(showItemModel);
        } else {
            showMessage(loadDataView.getContext(), R.string.error_no_connection);
        }
    }

    @Override
    protected void pause() {
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void reloadView() {
        // The refresh always reloads the on-air list through azShows, even if a featured or
        // filtered list was on screen.
        super.reloadView();
        azShows();
    }

    public void shareShow(ShowItemModel showItemModel) {
        ((ShowView) loadDataView).shareShow(showItemModel);
    }

    public void azShows() {
        execute("CRService_azList_enEmissio");
    }

    public void azShowsFeatured() {
        execute("CRService_azList_destacat");
    }

    public void azFilteredShows(DrawerFilterItemModel item) {
        // The drawer item supplies the catalogue service name, so a filter takes the
        // generic-response path unless its name is the featured one.
        execute(item.getServiceName());
    }

    private void execute(final String serviceName) {
        if (checkInternetConnection()) {
            loadDataView.showLoading();
            // The catalogue entry supplies the base URL, URL and parameters passed to the
            // repository and use case below.
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedData = ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, loadDataView.getContext());
            // An unknown service stops here after hiding the loading indicator, leaving whatever
            // list was already rendered.
            if (serviceRelatedData == null) {
                loadDataView.hideLoading();
                return;
            }
            // A request still running for the earlier list is cancelled, so its late answer can't
            // replace this one. Each use case is kept in a field, so it is reached by destroy().
            if (genericResponseUseCase != null) {
                genericResponseUseCase.unsubscribe();
            }
            if (showsAzFeaturedUseCase != null) {
                showsAzFeaturedUseCase.unsubscribe();
            }

            // Only this exact name takes the featured path, whose subscriber renders a list
            // without an alphabetical index.
            if("CRService_azList_destacat".equals(serviceName)) {
                ShowsAzDataRepository showsAzDataRepository = new ShowsAzDataRepository(new ShowsAzDataStoreFactory(serviceRelatedData.getBaseUrl()), new ShowAzFeaturedEntityDataMapper());
                showsAzFeaturedUseCase = new ShowsAzFeaturedUseCase(
                        serviceRelatedData.getUrl(),
                        serviceRelatedData.getParams(),
                        showsAzDataRepository,
                        JobExecutor.getInstance(),
                        UIThread.getInstance());
                showsAzFeaturedUseCase.execute(new AZShowsFeaturedSubscriber());
            }else{
                GenericResponseDataRepository genericResponseDataRepository = new GenericResponseDataRepository(new GenericResponseDataStoreFactory(serviceRelatedData.getBaseUrl()), new GenericResponseEntityDataMapper());

                genericResponseUseCase = new GenericResponseUseCase(
                        serviceRelatedData.getUrl(),
                        serviceRelatedData.getParams(),
                        genericResponseDataRepository,
                        JobExecutor.getInstance(),
                        UIThread.getInstance());
                genericResponseUseCase.execute(new AZShowsSubscriber());
            }
        } else {
            ((ShowView) loadDataView).renderShowList(null, null);
            // The list was cleared just before, so this text is what the empty view shows.
            setNoInternetMessage();
        }
    }

    /**
     * Both message setters skip the update when the view returns no context.
     */
    private void setNoResultsMessage() {
        if (loadDataView.getContext() != null) {
            ((ShowView) loadDataView).setEmptyText(loadDataView.getContext().getString(R.string.search_no_results));
        }
    }

    private void setNoInternetMessage() {
        if (loadDataView.getContext() != null) {
            ((ShowView) loadDataView).setEmptyText(loadDataView.getContext().getString(R.string.error_no_connection));
        }

    }

    @Override
    protected void destroy() {
        // Both use cases are cancelled before the view reference is dropped.
        if (genericResponseUseCase != null) {
            genericResponseUseCase.unsubscribe();
        }
        if (showsAzFeaturedUseCase != null) {
            showsAzFeaturedUseCase.unsubscribe();
        }
        this.loadDataView = null;
    }

    /**
     * Handles the generic-response lists; any error clears the list and shows the no-results text
     * rather than a connection message.
     */
    private final class AZShowsSubscriber extends DefaultSubscriber<GenericResponse> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            loadDataView.hideLoading();
            ((ShowView) loadDataView).renderShowList(null, null);
            setNoResultsMessage();
        }

        @Override
        public void onNext(GenericResponse genericResponse) {
            loadDataView.hideLoading();
            // A null or unsuccessful response is treated like an empty result.
            if (genericResponse != null && genericResponse.isSuccessful()) {
                GenericItemsModel itemsModel = new GenericResponseModelDataMapper(loadDataView.getContext()).transform(genericResponse).getResposta().getItems();
                // Only letter-grouped responses produce a list: each ShowItemWithValorModel entry
                // contributes its shows in order, and other entries are skipped. For letter A with
                // 2 shows and letter B with 3, items holds 5 shows before any tablet padding.
                if (itemsModel instanceof ItemsWithLletraModel) {
                    ItemsWithLletraModel itemsWithLletraModel = (ItemsWithLletraModel) itemsModel;
                    List<ShowItemModel> items = new ArrayList<>();
                    for (GenericItemModel item : itemsWithLletraModel.getLletra()) {
                        if (item instanceof ShowItemWithValorModel) {
                            items.addAll(((ShowItemWithValorModel) item).getItemList());
                        }
                    }
                    // Padding happens before the index is built, so index positions refer to the
                    // padded list the view receives.
                    if (CatRadioApplication.isTablet()) {
                        items = completeShowItemslist(items);
                    }
                    List<AlphabetModel> alphabeticalIndex = generateAlphabeticalIndex(items);

                    ((ShowView) loadDataView).renderShowList(items, alphabeticalIndex);
                } else {
                    ((ShowView) loadDataView).renderShowList(null, null);
                    setNoResultsMessage();
                }
            } else {
                ((ShowView) loadDataView).renderShowList(null, null);
                setNoResultsMessage();
            }
        }
    }

    /**
     * Handles the featured list, mapped by ShowAzModelDataMapper; a null payload or an error
     * clears the list and shows the no-results text.
     */
    private final class AZShowsFeaturedSubscriber extends DefaultSubscriber<ShowAZFeatured> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            loadDataView.hideLoading();
            ((ShowView) loadDataView).renderShowList(null, null);
            setNoResultsMessage();
        }

        @Override
        public void onNext(ShowAZFeatured genericResponse) {
            loadDataView.hideLoading();
            if (genericResponse != null) {
                List<ShowItemModel> showsList = new ShowAzModelDataMapper().transform(genericResponse, loadDataView.getContext());
                ((ShowView) loadDataView).renderShowList(showsList, null);
            } else {
                ((ShowView) loadDataView).renderShowList(null, null);
                setNoResultsMessage();
            }
        }
    }

    // Pads each letter group with header placeholders so every group fills whole rows of 4 on tablets
    private List<ShowItemModel> completeShowItemslist(List<ShowItemModel> itemModelList) {
        List<ShowItemModel> newItemModelList = new ArrayList<>();
        // An empty input returns a new empty list; the get(0) below needs at least one item.
        if (itemModelList.isEmpty()) {
            return newItemModelList;
        }
        int itemCount = 0;
        // Seeded from the first item, so that item counts toward its group instead of closing an
        // empty one.
        String lastIndexList = ShowsIndexHelper.indexLetter(itemModelList.get(0).getTitol(), itemModelList.get(0).getLletra());
        for (ShowItemModel itemModel : itemModelList) {
            String indexLetter = ShowsIndexHelper.indexLetter(itemModel.getTitol(), itemModel.getLletra());
            // On a letter change, a finished group whose size is not a multiple of 4 is topped up
            // with placeholders marked as headers and titled with the old letter, inserted before
            // the new group's first item.
            if (!indexLetter.equals(lastIndexList)) {
                int leftover = itemCount % 4;
                if (leftover != 0) {
                    int newSize;
                    // Both branches give 4 minus the remainder: a group of 3 gets 1 placeholder, a
                    // group of 6 gets (6 + 4) - 2 - 6 = 2, and a group of 8 has remainder 0 and
                    // gets none.
                    if (itemCount <= 4) {
                        newSize = 4 - itemCount;
                    } else {
                        newSize = (itemCount + 4) - leftover - itemCount;
                    }

                    for (int i = 0; i < newSize; i++) {
                        ShowItemModel item = new ShowItemModel();
                        item.setIsHeader(true);
                        item.setTitol(lastIndexList);
                        newItemModelList.add(item);
                    }
                }

                newItemModelList.add(itemModel);
                lastIndexList = indexLetter;
                // The item that started the new letter is already added, so the count restarts at
                // 1.
                itemCount = 1;
            } else {
                itemCount++;
                newItemModelList.add(itemModel);
            }
        }
        // The last group is returned as is, because padding is only added when a later letter
        // begins.
        return newItemModelList;
    }

    /**
     * Builds one AlphabetModel per distinct index letter, recording the list position where that
     * letter first appears. For items whose index letters are A, A, B, the entries record
     * positions 0 and 2. Items with a null or blank title are skipped, and contains makes each
     * lookup linear in the letters found so far.
     */
    private List<AlphabetModel> generateAlphabeticalIndex(List<ShowItemModel> itemModelList) {
        //TODO refine in case of alphabet are not all valid chars
        List<AlphabetModel> alphabetModelList = new ArrayList<>();
        List<String> alphabeticalIndexList = new ArrayList<>();
        for (int i = 0; i < itemModelList.size(); ++i) {
            ShowItemModel showItemModel = itemModelList.get(i);
            String showTitle = showItemModel.getTitol();
            if (showTitle != null && !showTitle.trim().isEmpty()) {
                String index = ShowsIndexHelper.indexLetter(showTitle, showItemModel.getLletra());
                if (!alphabeticalIndexList.contains(index)) {
                    alphabeticalIndexList.add(index);
                    alphabetModelList.add(new AlphabetModel(i, index, false));
                }
            }
        }
        return alphabetModelList;
    }

}
