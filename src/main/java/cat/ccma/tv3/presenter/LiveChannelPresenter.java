/*
 * Loads the live channel list in two chained requests and renders it. getLiveChannels resolves the
 * "CRService_arafem_v3" definition and runs LiveChannelUseCase. LiveChannelSubscriber stores the
 * returned LiveChannel in a presenter field and starts a second request for featured live items.
 * FeaturedSubscriber maps the stored channel to section models, appends matching featured items
 * and renders the result. If that second request fails, it renders the plain channel list instead.
 * Separately, playLiveVideoClicked builds a VideoItemModel for occasional channels and asks the
 * view to play it.
 */
package cat.ccma.tv3.presenter;

import android.text.TextUtils;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.GenericResponseEntityDataMapper;
import cat.ccma.tv3.data.repository.FeaturedDataRepository;
import cat.ccma.tv3.data.repository.LiveChannelDataRepository;
import cat.ccma.tv3.data.repository.datasource.featured.FeaturedDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.livechannel.LiveChannelDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.LiveChannelUseCase;
import cat.ccma.tv3.domain.interactor.LiveOcassionalUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.featured.FeaturedParentBoResponse;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;
import cat.ccma.tv3.mapper.live_channels.LiveChannelModelDataMapper;
import cat.ccma.tv3.model.generic.PucanalModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.model.livechannel.FemModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.LiveChannelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter that controls communication between views and models of the presentation layer.
 */
public class LiveChannelPresenter extends Presenter {
    private static int DEFAULT_PAGE = 1;
    private LiveChannelView liveChannelView;
    private LiveChannelModelDataMapper liveChannelModelDataMapper;
    /**
     * Set by LiveChannelSubscriber just before the featured request starts, and read by
     * FeaturedSubscriber, which merges it with the featured items.
     */
    LiveChannel liveChannel;
    /**
     * Holds the mapped channel sections without any featured items; onNext renders a copy that has
     * the extras appended.
     */
    List<ChannelSectionModel> channelSectionModelList;
    /**
     * Kept in a field so destroy can unsubscribe it.
     */
    private UseCase liveChannelUseCase;
    private UseCase liveOcassionalUseCase;


    /**
     * Constructor of the class.
     *
     * @param liveChannelView The view associated to this presenter.
     */
    public LiveChannelPresenter(LiveChannelView liveChannelView) {
        super(liveChannelView);
        this.liveChannelView = liveChannelView;
        // One mapper built from the view's context serves both the success path and the error path
        // of FeaturedSubscriber.
        liveChannelModelDataMapper = new LiveChannelModelDataMapper(liveChannelView.getContext());
    }

    /**
     * Initializes the presenter by all channels information.
     */
    public void getLiveChannels() {
        execute("CRService_arafem_v3");
    }

    private void execute(String serviceName) {
        // A null definition is treated like a lost connection: the loading indicator is hidden,
        // the no-connection message is shown, and no request is made.
        ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition = ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, liveChannelView.getContext());
        if(serviceRelatedDefinition == null){
            liveChannelView.hideLoading();
            showMessage(liveChannelView.getContext(), R.string.error_no_connection);
            return;
        }
        // The repository and use case are rebuilt on every call from the definition's base URL,
        // path and params.
        LiveChannelDataRepository liveChannelDataRepository = new LiveChannelDataRepository(new LiveChannelDataStoreFactory(serviceRelatedDefinition.getBaseUrl()));
        liveChannelUseCase = new LiveChannelUseCase(false, serviceRelatedDefinition.getUrl(), serviceRelatedDefinition.getParams(), liveChannelDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
        liveChannelUseCase.execute(new LiveChannelSubscriber());
    }

    public void playLiveVideoClicked(FemModel itemModel) {
        if (itemModel == null) return;
        VideoItemModel videoItemModel = new VideoItemModel();
        PucanalModel pucanalModel = new PucanalModel();
        // Only channel codes that contain "oca", ignoring case, are playable from here. For
        // example "OCA1" becomes "oca1" and matches, while "tv3", an empty code or a null code
        // gets the not-available message.
        if (!TextUtils.isEmpty(itemModel.getCodiCanal()) && itemModel.getCodiCanal().toLowerCase().contains("oca")) {
            pucanalModel.setDesc(itemModel.getCodiCanal());
            videoItemModel.setPucanal(pucanalModel);
            videoItemModel.setTitol(itemModel.getTitolPrograma());
            videoItemModel.setEntradeta(itemModel.getSinopsi());
            // Connectivity is checked only after the model is filled, so an offline tap builds the
            // model but never plays it.
            if(checkInternetConnection()) {
                liveChannelView.playLiveVideo(videoItemModel);
            }else{
                liveChannelView.hideLoading();
                showMessage(liveChannelView.getContext(), R.string.error_no_connection);
            }
        } else {
            showMessage(liveChannelView.getContext(), R.string.live_channel_not_available);
        }

    }

    @Override
    protected void destroy() {
        // Null when execute returned early because the definition was missing, or was never
        // called.
        if (liveChannelUseCase != null) {
            liveChannelUseCase.unsubscribe();
        }
        liveChannelView = null;
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    private final class LiveChannelSubscriber extends DefaultSubscriber<LiveChannel> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            liveChannelView.hideLoading();
        }

        @Override
        public void onNext(LiveChannel liveChannel) {
            // Connectivity is checked again before the second request, because the first response
            // may arrive after the network drops.
            if(checkInternetConnection()) {
                ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition = ApiCatalogueHelper.getServiceRelatedDefinition("CRService_featuredLive",
                        liveChannelView.getContext());
                // If no featured definition exists, the loading indicator is hidden but nothing is
                // rendered, so the channel list just received is not shown.
                if (serviceRelatedDefinition == null) {
                    liveChannelView.hideLoading();
                    return;
                }
                FeaturedDataStoreFactory featuredDataStoreFactory = new FeaturedDataStoreFactory(serviceRelatedDefinition.getBaseUrl());
                GenericResponseEntityDataMapper genericResponseEntityDataMapper = new GenericResponseEntityDataMapper();
                FeaturedDataRepository featuredDataRepository = new FeaturedDataRepository(featuredDataStoreFactory, genericResponseEntityDataMapper);
                liveOcassionalUseCase = new LiveOcassionalUseCase(serviceRelatedDefinition.getUrl(), serviceRelatedDefinition.getParams(),
                        featuredDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
                // Stored before execute so the field is already set when FeaturedSubscriber runs.
                LiveChannelPresenter.this.liveChannel = liveChannel;
                liveOcassionalUseCase.execute(new FeaturedSubscriber());
            }else{
                liveChannelView.hideLoading();
                showMessage(liveChannelView.getContext(), R.string.error_no_connection);
            }
        }
    }

    /**
     * On error, the stored channel list is rendered without featured items and loading is hidden.
     */
    private final class FeaturedSubscriber extends DefaultSubscriber<FeaturedParentBoResponse> {

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // Falls back to rendering the channels without featured items, so a failed featured
            // request still shows the main list.
            if (liveChannel != null) {
                channelSectionModelList = liveChannelModelDataMapper.transformToChannelSectionModelList(liveChannel);
                liveChannelView.renderChannelList(channelSectionModelList);
            }
            liveChannelView.hideLoading();
        }

        @Override
        public void onNext(FeaturedParentBoResponse featuredParentBoResponse) {
            if (liveChannel == null) {
                liveChannelView.hideLoading();
                showMessage(liveChannelView.getContext(), R.string.error_no_connection);
                return;
            }

            List<MediaItem> list = featuredParentBoResponse.getFeaturedLiveItems();
            channelSectionModelList = liveChannelModelDataMapper.transformToChannelSectionModelList(liveChannel);
            // Copying the list keeps channelSectionModelList free of the appended featured items.
            List<ChannelSectionModel> channelSectionModelListAux = new ArrayList<>(channelSectionModelList);
            // A single instance whose transform converts each matching MediaItem into a section.
            ChannelSectionModel channelSectionModel = new ChannelSectionModel();
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    // Only items whose pucanal id equals "PUC_CREI" are appended, in response
                    // order after the channel sections. For example, with three featured items of
                    // which one has that id, the rendered list grows by one.
                    if (list.get(i).getPucanal().getId().equals("PUC_CREI")) {
                        channelSectionModelListAux.add(channelSectionModel.transform(list.get(i)));
                    }
                }
            }
            liveChannelView.renderChannelList(channelSectionModelListAux);
            liveChannelView.hideLoading();
        }
    }

}
