/*
 * Fetches detail information for a video or an audio item and hands it to an item detail view.
 * getVideoInfo and getAudioInfo build the "idint" and "media" parameters and share execute.
 * execute merges these parameters into those of the "CRService_audioVideoInfo" catalogue
 * definition and starts an InfoUseCase. VideoInfoSubscriber maps the result to an InfoModel and
 * passes it to the view, which must therefore be an ItemDetailView.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.VideoInfoEntityDataMapper;
import cat.ccma.tv3.data.repository.InfoDataRepository;
import cat.ccma.tv3.data.repository.datasource.videoinfo.VideoInfoDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.InfoUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.info.Info;
import cat.ccma.tv3.mapper.VideoInfoModelDataMapper;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.info.InfoModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.ItemDetailView;
import cat.ccma.tv3.view.LoadDataView;

import java.util.HashMap;
import java.util.Map;

public class InfoPresenter extends Presenter {

    private LoadDataView loadDataView;
    /**
     * Replaced on each request; destroy unsubscribes only the latest one.
     */
    private UseCase infoUseCase;

    public InfoPresenter(LoadDataView loadDataView) {
        super(loadDataView);
        this.loadDataView = loadDataView;
    }

    public void getVideoInfo(VideoItemModel item) {
        // A null or empty id means no request and no loading indicator.
        if (item.getId() != null && !item.getId().isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put("idint", item.getId());
            // The same service serves both kinds; only the "media" value, "video" here and "audio"
            // in getAudioInfo, tells them apart.
            params.put("media", "video");
            execute("CRService_audioVideoInfo", params);
        }
    }

    public void getAudioInfo(AudioModel item) {
        if (item.getId() != null && !item.getId().isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put("idint", item.getId());
            params.put("media", "audio");
            execute("CRService_audioVideoInfo", params);
        }
    }

    private void execute(String serviceName, Map<String, String> embedParams) {
        if (checkInternetConnection()) {
            loadDataView.showLoading();

            ApiCatalogueHelper.ServiceRelatedDefinition infoSR = ApiCatalogueHelper
                    .getServiceRelatedDefinition(serviceName,
                            loadDataView.getContext());

            // Without a catalogue definition no request is made; only loading is hidden.
            if (infoSR == null) {
                loadDataView.hideLoading();
                return;
            }

            Map<String, String> params = infoSR.getParams();
            // Keys given by the caller override the same keys from the definition, e.g. an "idint"
            // in the catalogue params is replaced by the item's id.
            params.putAll(embedParams);

            InfoDataRepository repository = new InfoDataRepository(new VideoInfoDataStoreFactory(infoSR.getBaseUrl()),
                    new VideoInfoEntityDataMapper());

            infoUseCase = new InfoUseCase(infoSR.getUrl(), params, repository, JobExecutor.getInstance(), UIThread
                    .getInstance());
            infoUseCase.execute(new VideoInfoSubscriber());
        } else {
            // Without a context there is nothing to show the message on, so the offline case is
            // silent.
            if (loadDataView.getContext() != null) {
                showMessage(loadDataView.getContext(), R.string.error_no_connection);
            }
        }
    }

    @Override
    protected void destroy() {
        if (infoUseCase != null) {
            infoUseCase.unsubscribe();
        }
        loadDataView = null;
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {
    }

    private final class VideoInfoSubscriber extends DefaultSubscriber<Info> {

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // A failure only hides loading; no error message is shown.
            loadDataView.hideLoading();
        }

        @Override
        public void onNext(Info info) {
            // A result without informacio is handled as no result: loading is hidden and the view
            // gets nothing.
            if (info == null || info.getInformacio() == null) {
                loadDataView.hideLoading();
                return;
            }

            VideoInfoModelDataMapper mapper = new VideoInfoModelDataMapper(loadDataView.getContext());
            // The mapped model is passed on by casting the view to ItemDetailView, so this
            // presenter needs a view of that type to deliver results.
            InfoModel infoModel = mapper.transform(info);
            ((ItemDetailView) loadDataView).onInfoSucceed(infoModel);
        }

        @Override
        public void onCompleted() {
        }
    }
}
