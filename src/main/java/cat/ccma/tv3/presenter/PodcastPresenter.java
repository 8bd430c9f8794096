/*
 * Loads the podcast catalogue and flattens it into one list in which each podcast is followed by
 * its sections. It also builds alphabetical index entries that point into that list and hands both
 * to the view. Loading starts from loadPodcastList or reloadView, and the running use case is kept
 * so destroy can unsubscribe it. The view is held as a LoadDataView but cast to PodcastView for
 * rendering and empty text, so the constructor argument must implement both.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.PodcastEntityDataMapper;
import cat.ccma.tv3.data.repository.PodcastDataRepository;
import cat.ccma.tv3.data.repository.datasource.podcast.PodcastDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.GetPodcastListUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.podcast.Podcast;
import cat.ccma.tv3.mapper.PodcastModelDataMapper;
import cat.ccma.tv3.model.AlphabetModel;
import cat.ccma.tv3.model.podcast.PodcastItemModel;
import cat.ccma.tv3.model.podcast.SeccioPodcastModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.ShowsIndexHelper;
import cat.ccma.tv3.view.LoadDataView;
import cat.ccma.tv3.view.PodcastView;

import java.util.ArrayList;
import java.util.List;

public class PodcastPresenter extends Presenter {

    /**
     * Only the latest request is kept; destroy unsubscribes it.
     */
    private UseCase getPodcastListUseCase;

    private LoadDataView loadDataView;

    public PodcastPresenter(LoadDataView loadDataView) {
        super(loadDataView);
        this.loadDataView = loadDataView;
    }

    @Override
    protected void reloadView() {
        super.reloadView();
        loadPodcastList();
    }

    public void loadPodcastList() {
        execute("CRService_podcastList");
    }

    /**
     * When offline, this only sets the no-connection empty text and does not call hideLoading. A
     * missing service definition hides the loading indicator but shows no message.
     */
    private void execute(String serviceName) {
        if (checkInternetConnection()) {
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition =
                    ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, loadDataView.getContext());
            if(serviceRelatedDefinition == null){
                loadDataView.hideLoading();
                return;
            }

            PodcastDataRepository podcastDataRepository = new PodcastDataRepository(new PodcastDataStoreFactory(serviceRelatedDefinition.getBaseUrl()), new PodcastEntityDataMapper());
            this.getPodcastListUseCase = new GetPodcastListUseCase(serviceRelatedDefinition.getUrl(), serviceRelatedDefinition.getParams(), podcastDataRepository, JobExecutor.getInstance(), UIThread.getInstance());

            this.getPodcastListUseCase.execute(new PodcastListSubscriber());
        } else {
            setNoInternetMessage();
        }
    }

    /**
     * Skipped when the view has no context, so the empty text is left unchanged.
     */
    private void setNoResultsMessage() {
        if (loadDataView.getContext() != null) {
            ((PodcastView)loadDataView).setEmptyText(loadDataView.getContext().getString(R.string.search_no_results));
        }
    }

    private void setNoInternetMessage() {
        if (loadDataView.getContext() != null) {
            ((PodcastView)loadDataView).setEmptyText(loadDataView.getContext().getString(R.string.error_no_connection));
        }
    }

    @Override
    protected void destroy() {
        if (getPodcastListUseCase != null) {
            getPodcastListUseCase.unsubscribe();
        }
        loadDataView = null;
    }

    @Override
    protected void resume() {

    }

    @Override
    protected void pause() {

    }

    /**
     * onCompleted is overridden with an empty body.
     */
    private final class PodcastListSubscriber extends DefaultSubscriber<List<Podcast>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // A failed load only hides the loading indicator; the list and its empty text are left
            // as they were.
            e.printStackTrace();
            loadDataView.hideLoading();
        }

        @Override
        public void onNext(List<Podcast> podcastItemResponses) {
            loadDataView.hideLoading();
            //Set Value Message No Results in Recycler View
            if (podcastItemResponses == null || podcastItemResponses.size() == 0) {
                ((PodcastView)loadDataView).renderPodcastList(null, null);
                setNoResultsMessage();
                return;
            }

            PodcastModelDataMapper modelDataMapper = new PodcastModelDataMapper(loadDataView.getContext());
            List<PodcastItemModel> podcastItemModels = modelDataMapper.transform(podcastItemResponses);

            // Order matters because index positions refer to this flattened list. For example,
            // podcast A with sections s1 and s2 followed by podcast B gives [A, s1, s2, B].
            List<Object> itemList = new ArrayList<>();
            for (PodcastItemModel podcastItemModel : podcastItemModels) {
                itemList.add(podcastItemModel);
                // Add Seccio
                if (podcastItemModel.getSeccions() != null) {
                    for (SeccioPodcastModel seccioPodcastModel : podcastItemModel.getSeccions()) {
                        itemList.add(seccioPodcastModel);
                    }
                }
            }

            List<AlphabetModel> alphabetModels = generateAlphabeticalIndex(itemList);

            ((PodcastView)loadDataView).renderPodcastList(itemList, alphabetModels);
        }
    }

    /**
     * Only podcasts with a non-blank title are indexed; sections are skipped. Each letter is
     * recorded once, at the position of the first podcast that yields it. With [A, s1, s2, B] and
     * letters A and B, the result is (0, A) and (3, B). Entries follow list order and are not
     * sorted.
     */
    private List<AlphabetModel> generateAlphabeticalIndex(List<Object> itemList) {
        List<AlphabetModel> alphabetModels = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i) instanceof PodcastItemModel) {
                PodcastItemModel podcast = (PodcastItemModel) itemList.get(i);
                String titol = podcast.getTitol();
                if (titol == null || titol.trim().isEmpty()) continue;
                String letter = ShowsIndexHelper.indexLetter(titol, podcast.getLletra());
                if (!letters.contains(letter)) {
                    letters.add(letter);
                    alphabetModels.add(new AlphabetModel(i, letter, false));
                }
            }
        }
        return alphabetModels;
    }

}
