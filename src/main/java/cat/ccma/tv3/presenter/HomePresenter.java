/*
 * Loads the paged featured content for the home screen and routes taps on its items. execute reads
 * the "CRService_home" definition, which is required, and the "CRService_featuredLive" definition,
 * which is optional. It adds the page number and starts a FeaturedUseCase, which also fetches
 * featured live content on the first page. FeaturedSubscriber maps the response to item models,
 * works out the first- and last-page flags, and showVideosInView inserts an ad placeholder before
 * rendering. Offline, an empty list and a no-connection text are shown instead. onItemClicked
 * picks between an external link, a show, live playback or the generic item view.
 */
package cat.ccma.tv3.presenter;

import android.text.TextUtils;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.GenericResponseEntityDataMapper;
import cat.ccma.tv3.data.repository.FeaturedDataRepository;
import cat.ccma.tv3.data.repository.datasource.featured.FeaturedDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.FeaturedUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.featured.FeaturedParentBoResponse;
import cat.ccma.tv3.mapper.FeaturedModelDataMapper;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.HomeView;

import java.util.List;
import java.util.Map;

public class HomePresenter extends Presenter {

    private static final String TAG = "HomePresenter";

    private HomeView homeView;
    /**
     * Replaced on every page request; destroy unsubscribes only the most recent one.
     */
    private UseCase featuredUseCase;

    public HomePresenter(HomeView homeView) {
        super(homeView);
        this.homeView = homeView;
    }

    /**
     * Pages start at 1: reloadView asks for page 1, and any page up to 1 is treated as the first.
     */
    public void getFeatured(int page) {
        execute(page);
    }

    private void execute(int page) {
        if (checkInternetConnection()) {
            ApiCatalogueHelper.ServiceRelatedDefinition homeSR = ApiCatalogueHelper
                    .getServiceRelatedDefinition("CRService_home",
                            homeView.getContext());

            ApiCatalogueHelper.ServiceRelatedDefinition featuredLiveSR = ApiCatalogueHelper
                    .getServiceRelatedDefinition("CRService_featuredLive",
                            homeView.getContext());

            // Only the home definition is required; with it missing no request is made and only
            // loading is hidden.
            if (homeSR == null) {
                homeView.hideLoading();
                return;
            }

            FeaturedDataRepository repository = new FeaturedDataRepository(new FeaturedDataStoreFactory(homeSR.getBaseUrl()), new
                    GenericResponseEntityDataMapper());
            Map<String, String> params = homeSR.getParams();
            // The page is sent as the "pagina" parameter, e.g. page 3 becomes "3".
            params.put("pagina", Integer.toString(page));

            // The first page also loads the featured live content, when its definition exists
            if (page <= 1 && featuredLiveSR != null) {
                featuredUseCase = new FeaturedUseCase(homeSR
                        .getUrl(), params, featuredLiveSR.getUrl(), featuredLiveSR.getParams(), repository, JobExecutor.getInstance(),
                        UIThread.getInstance());
            } else {
                // Later pages, and a first page without a featured-live definition, request only
                // the home content.
                featuredUseCase = new FeaturedUseCase(homeSR
                        .getUrl(), params, repository, JobExecutor.getInstance(),
                        UIThread.getInstance());
            }
            featuredUseCase.execute(new FeaturedSubscriber());

        } else {
            // Offline is shown as an empty list flagged as both the first and the last page, with
            // the no-connection text as the empty message.
            homeView.renderVideoList(null, true, true);
            setNoInternetMessage();
        }
    }

    @Override
    protected void reloadView() {
        // A reload always starts again from the first page.
        super.reloadView();
        getFeatured(1);
    }

    private void showVideosInView(List<GenericItemModel> items, boolean isFirstPage, boolean isLastPage) {
        // The ad is added to the given list itself. Example: 2 items gives the ad at index 2, the
        // end, for 3 items. 5 items gives the ad at index 2 and the old third to fifth items move
        // to indices 3 to 5. An empty list gets no ad.
        if (!items.isEmpty()) {
            // Ad placeholder inserted at the third position, or at the end of short lists
            VideoItemModel adItem = new VideoItemModel();
            adItem.setAd(true);

            if (items.size() < 3) {
                items.add(adItem);
            } else {
                items.add(2, adItem);
            }
        }

        homeView.renderVideoList(items, isFirstPage, isLastPage);
    }

    @Override
    protected void destroy() {
        if (featuredUseCase != null) {
            featuredUseCase.unsubscribe();
        }
        // Cleared after unsubscribing so the presenter no longer holds the view.
        homeView = null;
    }

    @Override
    protected void resume() {
            
    }

    @Override
    protected void pause() {

    }

    private void setNoResultsMessage() {
        if (homeView.getContext() != null) {
            homeView.setEmptyText(homeView.getContext().getString(R.string.search_no_results));
        }
    }

    private void setNoInternetMessage() {
        if (homeView.getContext() != null) {
            homeView.setEmptyText(homeView.getContext().getString(R.string.error_no_connection));
        }
    }

    /**
     * Playback is only started with a connection; otherwise a no-connection message is shown.
     */
    public void playItemClicked(GenericItemModel item, boolean fromVideoItem) {
        if (checkInternetConnection()) {
            homeView.playItem(item, fromVideoItem);
        } else {
            showMessage(homeView.getContext(), R.string.error_no_connection);
        }
    }

    public void onItemClicked(GenericItemModel item) {
        if (checkInternetConnection()) {
            if (item instanceof VideoItemModel) {
                VideoItemModel videoItem = (VideoItemModel) item;

                // Featured generic items open their URL. They are checked before live items, so a
                // featured item that is also live is never played as live.
                if (videoItem.isFeaturedGeneric()) {
                    String url = videoItem.getUrl();

                    // An empty URL makes the tap do nothing.
                    if (!TextUtils.isEmpty(url)) {
                        // Whatever the finestra value, a URL starting with "http" opens
                        // externally, and any other value is used as the id of a show.
                        if ("NO".equalsIgnoreCase(videoItem.getFinestra()
                        )) {
                            if (url.startsWith("http")) {
                                homeView.viewFeaturedExternal(url);
                            } else if (!url.startsWith("http")) {
                                ShowItemModel showItem = new ShowItemModel();
                                showItem.setId(url);
                                homeView.viewFeaturedShow(showItem);
                            }
                        } else {
                            if (url.startsWith("http")) {
                                homeView.viewFeaturedExternal(url);
                            } else if (!url.startsWith("http")) {
                                ShowItemModel showItem = new ShowItemModel();
                                showItem.setId(url);
                                homeView.viewFeaturedShow(showItem);
                            }
                        }
                    }
                } else if (videoItem.isLiveVideo() && videoItem.getPucanal() != null && !TextUtils.isEmpty(videoItem.getPucanal().getId())) {
                    homeView.playLive(videoItem);
                } else {
                    homeView.viewItem(item);
                }
            } else {
                // Items that are not VideoItemModel always go to the generic item view.
                homeView.viewItem(item);
            }
        } else {
            showMessage(homeView.getContext(), R.string.error_no_connection);
        }
    }

    private final class FeaturedSubscriber extends DefaultSubscriber<FeaturedParentBoResponse> {

        @Override
        public void onError(Throwable e) {
            // A failed request only hides loading; the list already shown stays as it is.
            e.printStackTrace();
            homeView.hideLoading();
        }

        @Override
        public void onNext(FeaturedParentBoResponse featuredBo) {
            // An empty response is rendered as an empty list with the no-results text.
            if (featuredBo.isEmpty()) {
                homeView.renderVideoList(null, true, true);
                setNoResultsMessage();
            } else {
                FeaturedModelDataMapper videoMapper = new FeaturedModelDataMapper(homeView.getContext());
                List<GenericItemModel> items = videoMapper.transform(featuredBo);
                // Example: paginaActual 2 and totalPagines 2 give firstPage false and lastPage
                // true; a single-page response, 1 of 1, is both first and last.
                boolean firstPage = featuredBo.getPaginaActual() == 1;
                boolean lastPage = featuredBo.getPaginaActual() == featuredBo.getTotalPagines();
                showVideosInView(items, firstPage, lastPage);
            }
        }
    }
}
