/*
 * Fetches the list of popular audios, maps it to generic item models and renders it in AudioView.
 * On phones, an ad placeholder is inserted into the list first. Clicks and play requests go to the
 * view only while a connection is available; otherwise a no-connection message is shown. The use
 * case is kept so destroy can unsubscribe it.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.PopularEntityDataMapper;
import cat.ccma.tv3.data.repository.PopularDataRepository;
import cat.ccma.tv3.data.repository.datasource.popular.PopularDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.PopularAudioUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.mapper.PopularAudioModelDataMapper;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.AudioView;

import java.util.List;

public class PopularAudioPresenter extends Presenter {

    private UseCase popularAudioUseCase;

    private AudioView audioView;

    public PopularAudioPresenter(AudioView audioView) {
        super(audioView);
        this.audioView = audioView;
    }

    /**
     * Opening an audio requires a connection; without one, a toast is shown and the view is not
     * asked to navigate.
     */
    public void onAudioClicked(AudioModel audioModel) {
        if (checkInternetConnection()) {
            audioView.viewAudio(audioModel);
        } else {
            showMessage(audioView.getContext(), R.string.error_no_connection);
        }
    }

    public void playItemClicked(GenericItemModel itemModel, boolean fromAutoplay) {
        if (checkInternetConnection()) {
            audioView.playAudio(itemModel, fromAutoplay);
        } else {
            showMessage(audioView.getContext(), R.string.error_no_connection);
        }
    }

    public void getPopularAudios() {
        execute("CRService_TopAudioList_v2");
    }

    /**
     * When offline, this renders an empty list with the no-connection text. A missing service
     * definition only hides the loading indicator.
     */
    private void execute(String serviceName) {
        if (checkInternetConnection()) {
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition =
                    ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, audioView.getContext());
            if(serviceRelatedDefinition == null){
                audioView.hideLoading();
                return;
            }

            PopularDataRepository popularDataRepository = new PopularDataRepository(new PopularDataStoreFactory(serviceRelatedDefinition.getBaseUrl()), new PopularEntityDataMapper());
            this.popularAudioUseCase = new PopularAudioUseCase(serviceRelatedDefinition.getUrl(), serviceRelatedDefinition.getParams(), popularDataRepository, JobExecutor.getInstance(), UIThread.getInstance());

            this.popularAudioUseCase.execute(new PopularAudioSubscriber());
        } else {
            showAudiosInView(null);
            setNoInternetMessage();
        }
    }

    @Override
    protected void reloadView() {
        super.reloadView();
        getPopularAudios();
    }

    /**
     * The list passed in is modified in place. With two items the ad is appended at index 2. With
     * five items it is inserted at index 2, shifting the rest down and giving six items. A null or
     * empty list, or a tablet, is passed to the view unchanged.
     */
    private void showAudiosInView(List<GenericItemModel> popularAudioModels) {
        // On phones an ad item is placed at the third position (or at the end of short lists)
        if(popularAudioModels != null && !popularAudioModels.isEmpty() && !CatRadioApplication.isTablet()) {
            AudioModel adModel = new AudioModel();
            adModel.setAd(true);
            if (popularAudioModels.size() < 3) {
                popularAudioModels.add(adModel);
            } else {
                popularAudioModels.add(2, adModel);
            }
        }
        this.audioView.renderPopularAudioList(popularAudioModels);
    }

    private void setNoResultsMessage() {
        if (audioView.getContext() != null) {
            audioView.setEmptyText(audioView.getContext().getString(R.string.search_no_results));
        }
    }

    private void setNoInternetMessage() {
        if (audioView.getContext() != null) {
            audioView.setEmptyText(audioView.getContext().getString(R.string.error_no_connection));
        }
    }

    @Override
    protected void destroy() {
        if (popularAudioUseCase != null) {
            popularAudioUseCase.unsubscribe();
        }
        // Also calls the base presenter's unregisterReceiver before dropping the view.
        unregisterReceiver();
        audioView = null;
    }

    @Override
    protected void resume() {

    }

    @Override
    protected void pause() {

    }

    private final class PopularAudioSubscriber extends DefaultSubscriber<List<AudioItemResponse>> {

        @Override
        public void onCompleted() {
        }

        /**
         * A failed request is shown as no results, not as a connection error.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            audioView.hideLoading();
            showAudiosInView(null);
            setNoResultsMessage();
        }

        @Override
        public void onNext(List<AudioItemResponse> audioItemResponses) {
            audioView.hideLoading();

            // Only a null response is treated as no results here; any non-null list is mapped and
            // rendered.
            if(audioItemResponses == null){
                showAudiosInView(null);
                setNoResultsMessage();
                return;
            }

            PopularAudioModelDataMapper modelDataMapper = new PopularAudioModelDataMapper(audioView.getContext());
            List<GenericItemModel> itemList = modelDataMapper.transform(audioItemResponses);
            showAudiosInView(itemList);
        }
    }
}
