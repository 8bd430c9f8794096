/*
 * Loads audios related to a radio program or a section and passes each page to an ItemDetailView.
 * Each of the four public getters builds its own id parameter and calls execute. execute looks up
 * a service definition by name, merges the defaults with the page number and the caller's
 * parameters, and runs a new RelatedAudiosUseCase. RelatedAudiosSubscriber maps the response,
 * drops the audio whose id getRelatedAudios stored, and renders the page with first and last
 * flags. The click handlers check connectivity first and show a no-connection message when
 * offline.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.AudioEntityDataMapper;
import cat.ccma.tv3.data.repository.AudioDataRepository;
import cat.ccma.tv3.data.repository.datasource.audio.AudioDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.RelatedAudiosUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.audio.AudioParentBoResponse;
import cat.ccma.tv3.mapper.AudioModelDataMapper;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.view.CommonView;
import cat.ccma.tv3.view.ItemDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedAudiosPresenter extends Presenter {


    /**
     * Holds only the use case started by the latest execute call, so that destroy can unsubscribe
     * it.
     */
    private UseCase relatedAudiosUseCase;
    /**
     * Id of the audio being shown, which is left out of the related results. Only getRelatedAudios
     * sets it, and onCompleted clears it.
     */
    private String audioId;
    /**
     * This presenter's own reference to the view, which destroy sets to null; the base class keeps
     * its own separate reference.
     */
    private CommonView commonView;

    public RelatedAudiosPresenter(CommonView commonView) {
        super(commonView);
        this.commonView = commonView;
    }

    public void getRelatedAudios(final String idProgramaRadio, String idAudio, int pagina) {
        // A null id returns at once, with no request and no hideLoading call.
        if (idProgramaRadio == null) return;

        audioId = idAudio;

        // The anonymous HashMap subclass is filled in its initializer block with the program id.
        execute("CRService_relatedAudios_v2", new HashMap<String, String>() {{
            put("programaradio_id", idProgramaRadio);
        }}, pagina);
    }

    public void getRelatedSectionAudios(final String seccioId, int pagina) {
        if (seccioId == null) return;

        execute("CRService_relatedSectionAudios", new HashMap<String, String>() {{
            put("seccio", seccioId);
        }}, pagina);
    }

    public void getRelatedProgramesSencersAudios(final String idProgramaRadio, int pagina) {
        if (idProgramaRadio == null) return;

        execute("CRService_relatedProgramesSencersAudios", new HashMap<String, String>() {{
            put("programaradio_id", idProgramaRadio);
        }}, pagina);
    }

    public void getRelatedMillorMomentsAudios(final String idProgramaRadio, int pagina) {
        if (idProgramaRadio == null) return;

        execute("CRService_relatedMillorsMomentsAudios", new HashMap<String, String>() {{
            put("programaradio_id", idProgramaRadio);
        }}, pagina);
    }

    /**
     * Shared path of the four getters. Without a connection, it shows the no-connection message
     * and hides loading, but only when the view has a Context.
     */
    private void execute(String serviceName, Map<String, String> params, int pageNumber) {
        if (checkInternetConnection()) {
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDef =
                    ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, this.commonView.getContext());
            // An unknown service name ends the load with only hideLoading, so the view gets no
            // render call.
            if (serviceRelatedDef == null) {
                this.commonView.hideLoading();
                return;
            }
            AudioDataRepository audioRepository = new AudioDataRepository(new AudioDataStoreFactory(serviceRelatedDef.getBaseUrl()),
                    new AudioEntityDataMapper(), new cat.ccma.tv3.data.mapper.v2.AudioEntityDataMapper());

            Map<String, String> relatedParams = serviceRelatedDef.getParams();
            // The page goes in before putAll, so a caller key with the same name replaces both the
            // page and any catalogue default. For example, a default programaradio_id is replaced
            // by the caller's id, and page 2 becomes the string "2".
            relatedParams.put("pagina", String.valueOf(pageNumber));
            relatedParams.putAll(params);

            relatedAudiosUseCase = new RelatedAudiosUseCase(serviceRelatedDef.getUrl(), relatedParams,
                    audioRepository, JobExecutor.getInstance(), UIThread.getInstance());
            // Every request creates a new repository and use case built from the definition's base
            // URL and URL.
            relatedAudiosUseCase.execute(new RelatedAudiosSubscriber());
        } else {
            if (commonView.getContext() != null) {
                showMessage(commonView.getContext(), R.string.error_no_connection);
                this.commonView.hideLoading();
            }

        }
    }

    /**
     * Opens the item only when the view is an ItemDetailView; for other views, nothing happens
     * when online.
     */
    public void onItemClicked(GenericItemModel item) {
        if (checkInternetConnection()) {
            if (this.commonView instanceof ItemDetailView) {
                ((ItemDetailView) this.commonView).viewItem(item);
            }
        }else {
            showMessage(this.commonView.getContext(), R.string.error_no_connection);
        }
    }

    /**
     * Same connectivity gate as onItemClicked, but asks the view to play the item instead of
     * viewing it.
     */
    public void playAudioClicked(GenericItemModel item) {
        if (checkInternetConnection()) {
            if (this.commonView instanceof ItemDetailView) {
                ((ItemDetailView) this.commonView).playItem(item);
            }
        }else {
            showMessage(this.commonView.getContext(), R.string.error_no_connection);
        }
    }

    public void onAudioClicked(GenericItemModel audio) {
        if (checkInternetConnection()) {
            if (this.commonView instanceof ItemDetailView) {
                ((ItemDetailView) this.commonView).viewItem(audio);
            }
        }else {
            showMessage(this.commonView.getContext(), R.string.error_no_connection);
        }
    }

    @Override
    protected void destroy() {
        // Unsubscribes before nulling the view, so the subscriber stops receiving callbacks for
        // the current request.
        if (relatedAudiosUseCase != null) {
            relatedAudiosUseCase.unsubscribe();
        }
        commonView = null;
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void resume() {

    }

    /**
     * ------------------------
     * Subscribers
     * ------------------------
     */

    private final class RelatedAudiosSubscriber extends
            DefaultSubscriber<AudioParentBoResponse> {

        @Override
        public void onCompleted() {
            // Clearing the id means results from later section or program requests are not
            // filtered, unless getRelatedAudios sets it again.
            audioId = null;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // The view gets a null list, so it ends its paging state.
            if (commonView instanceof ItemDetailView)
                ((ItemDetailView) commonView).renderRelatedItems(null, false, false);
            commonView.hideLoading();
        }

        @Override
        public void onNext(AudioParentBoResponse audioParentBoResponse) {

            // Loading is hidden before the null check, so even an empty response ends the spinner.
            commonView.hideLoading();

            if (audioParentBoResponse == null) return;

            List<GenericItemModel> audiosList = new AudioModelDataMapper(commonView.getContext())
                    .transform(audioParentBoResponse.getAudioItemResponseList());

            List<GenericItemModel> filtered = new ArrayList<>();
            if (audiosList != null) {
                for (GenericItemModel item : audiosList) {
                    // With audioId "123" and items with ids "123" and "456", only "456" is kept. A
                    // null audioId keeps every item.
                    if (audioId != null && audioId.equals(item.getId())) {
                        continue;
                    }
                    filtered.add(item);
                }
            }

            // Page 3 of 3 gives isFirst false and isLast true; page 1 of 1 makes both true.
            boolean isFirst = audioParentBoResponse.getPaginaActual() == 1;
            boolean isLast = audioParentBoResponse.getPaginaActual() ==
                    audioParentBoResponse.getTotalPagines();

            if (commonView instanceof ItemDetailView) {
                ((ItemDetailView) commonView).renderRelatedItems(filtered, isFirst, isLast);
            }
        }

    }
}
