/*
 * Tracks and toggles whether an audio or video item is in the signed-in user's PerMesTard list,
 * and offers a one-time import of favorites into it. Every request looks up a service definition
 * by name through ApiCatalogueHelper and merges the item id and the user's access token into its
 * params. It then builds a repository and use case on the spot and runs it on JobExecutor with
 * results delivered via UIThread. Results come back through two inner subscribers that report to
 * PerMesTardView, and only a subscriber flagged as the last task shows toasts, so a batch import
 * produces at most one message. Each add request also sends an analytics event.
 */
package cat.ccma.tv3.presenter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.WindowManager;

import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.GenericResponseEntityDataMapper;
import cat.ccma.tv3.data.repository.GenericResponseDataRepository;
import cat.ccma.tv3.data.repository.PerMesTardDataRepository;
import cat.ccma.tv3.data.repository.datasource.generic.GenericResponseDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.permestard.PerMesTardDataStoreFactory;
import cat.ccma.tv3.domain.interactor.DefaultSubscriber;
import cat.ccma.tv3.domain.interactor.GenericResponseUseCase;
import cat.ccma.tv3.domain.interactor.IsPerMesTardUseCase;
import cat.ccma.tv3.domain.interactor.UseCase;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.domain.model.permestard.PerMesTard;
import cat.ccma.tv3.domain.model.permestard.PerMesTardItem;
import cat.ccma.tv3.model.FavoriteListSingleton;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.user.UserModel;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.PerMesTardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerMesTardPresenter extends Presenter {

    /**
     * Holds only the most recent add/remove use case; each request overwrites it, so destroy
     * unsubscribes just that one.
     */
    private UseCase addRemovePerMesTard;
    private UseCase isPerMesTard;

    private PerMesTardView perMesTardView;

    /**
     * Fallback sent as the program value in analytics when the item has an empty program.
     */
    private static final String SC_SUBSECTION_VALUE = "No informat";

    public enum PerMesTardFrom {
        HOME,
        SECTION
    }

    /**
     * Carried by PerMesTardTaskSubscriber to choose between the add and remove success and error
     * messages.
     */
    private enum PerMesTardAction {
        ADD,
        REMOVE
    }

    public PerMesTardPresenter(PerMesTardView perMesTardView) {
        super(perMesTardView);
        this.perMesTardView = perMesTardView;
    }

    /**
     * Does nothing, and the view gets no status callback, unless a user is stored with a non-empty
     * access token and the item has a non-empty id. Items that are neither VideoItemModel nor
     * AudioModel also send no request. The answer arrives in PerMesTardSubscriber, which calls
     * onPerMesTardStatus.
     */
    public void isPerMesTard(GenericItemModel genericItem) {
        UserModel userModel = SharedPrefsHelper.getUser(perMesTardView.getContext());
        if (userModel != null && !TextUtils.isEmpty(userModel.getAccessToken()) && !TextUtils.isEmpty(genericItem.getId())) {
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("contingut_id", genericItem.getId());
            mapParams.put("usuari_id", userModel.getAccessToken());

            if(genericItem instanceof VideoItemModel){
                executeIsVideoPerMesTard("CRService_PerMesTardVideo_isAdded", mapParams);
            } else if(genericItem instanceof AudioModel){
                executeIsVideoPerMesTard("CRService_PerMesTardAudio_isAdded", mapParams);
            }

        }
    }

    /**
     * Toggles on the item's own isPerMesTard flag rather than asking the server. A stored user
     * without an access token passes this check, but the add and remove calls then return
     * silently.
     */
    public void startPerMesTardFlow(GenericItemModel genericItem) {
        UserModel userModel = SharedPrefsHelper.getUser(perMesTardView.getContext());
        if (userModel != null) {
            if (genericItem.isPerMesTard()) {
                removeFromPerMesTard(genericItem);
            } else {
                addToPerMesTard(genericItem, true);
            }
        } else {
            perMesTardView.perMesTardRequiresLogin();
        }
    }

    /**
     * isLastTask decides whether this request's response shows a toast. Analytics is sent after
     * the request is dispatched even when the device is offline, and even for item types that
     * trigger no request.
     */
    private void addToPerMesTard(GenericItemModel genericItem, Boolean isLastTask) {
        UserModel userModel = SharedPrefsHelper.getUser(perMesTardView.getContext());
        if (userModel != null && !TextUtils.isEmpty(userModel.getAccessToken()) && !TextUtils.isEmpty(genericItem.getId())) {
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("contingut_id", genericItem.getId());
            mapParams.put("usuari_id", userModel.getAccessToken());

            if (genericItem instanceof AudioModel){
                executePerMesTardTask("CRService_PerMesTardAudio_add", PerMesTardAction.ADD, isLastTask, mapParams);
            } else if (genericItem instanceof VideoItemModel){
                executePerMesTardTask("CRService_PerMesTardVideo_add", PerMesTardAction.ADD, isLastTask, mapParams);
            }
            sendPerMesTardAnalytics(genericItem);
        }
    }

    /**
     * Each item gets its own request, and only the item at the final index is flagged as last. For
     * a list of three items, indices 0 and 1 get false and index 2 gets true, so only the third
     * response produces a message.
     */
    public void addToPerMesTard(List<GenericItemModel> genericItemList) {
        for (GenericItemModel genericItemModel : genericItemList) {
            int actualIndex = genericItemList.indexOf(genericItemModel);
            boolean isLastTask = actualIndex < genericItemList.size() - 1 ? false : true;
            addToPerMesTard(genericItemModel, isLastTask);
        }
    }

    /**
     * The dialog appears only while the stored allow-import flag is set and the favorites
     * singleton holds at least one item.
     */
    public void initImportFavorites() {
        final List<GenericItemModel> favoriteList = FavoriteListSingleton.getInstance().getFavorites();
        if (SharedPrefsHelper.isAllowImportFavorites(perMesTardView.getContext()) && favoriteList != null && !favoriteList.isEmpty()) {
            showImportFavoritesAlert(favoriteList);
        }
    }

    /**
     * Both buttons clear the allow-import flag, so the prompt is shown once whichever choice is
     * made. Importing runs the batch add over the favorites list.
     */
    private void showImportFavoritesAlert(final List<GenericItemModel> favoriteList) {
        if (perMesTardView != null && perMesTardView.getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(perMesTardView.getContext())
                    .setTitle(R.string.per_mes_tard_import_dialog_title)
                    .setMessage(R.string.per_mes_tard_import_dialog)
                    .setPositiveButton(R.string.alert_import, (dialog, which) -> {
                        SharedPrefsHelper.setAllowImportFavorites(perMesTardView.getContext(), false);
                        addToPerMesTard(favoriteList);
                    })
                    .setNegativeButton(R.string.alert_delete, (dialog, which) -> {
                        SharedPrefsHelper.setAllowImportFavorites(perMesTardView.getContext(), false);
                        dialog.dismiss();
                    });

            // AlertDialog.show throws BadTokenException when the context's window is no longer
            // valid, for example after its activity has finished. Catching it keeps the presenter
            // from crashing.
            try {
                builder.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A removal is always a single request, so it is flagged as the last task and always reports
     * its outcome.
     */
    private void removeFromPerMesTard(GenericItemModel genericItem) {
        UserModel userModel = SharedPrefsHelper.getUser(perMesTardView.getContext());
        if (userModel != null && !TextUtils.isEmpty(userModel.getAccessToken()) && !TextUtils.isEmpty(genericItem.getId())) {
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("contingut_id", genericItem.getId());
            mapParams.put("usuari_id", userModel.getAccessToken());
            if(genericItem instanceof AudioModel){
                executePerMesTardTask("CRService_PerMesTardAudio_remove",  PerMesTardAction.REMOVE, true, mapParams);
            } else if(genericItem instanceof VideoItemModel){
                executePerMesTardTask("CRService_PerMesTardVideo_remove", PerMesTardAction.REMOVE, true, mapParams);
            }
        }
    }

    /**
     * When offline, this shows a no-connection message and starts no request. If the service name
     * has no definition, it returns without any message.
     */
    private void executePerMesTardTask(String serviceName, PerMesTardAction action, Boolean isLastTask, Map<String, String> mapParamsPersonalized) {
        if (checkInternetConnection()) {
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition =
                    ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, perMesTardView.getContext());

            if (serviceRelatedDefinition == null) {
                return;
            }

            // The item id and token are put in last, so they replace any same-named defaults from
            // the service definition.
            Map<String, String> mapParams = serviceRelatedDefinition.getParams();
            mapParams.putAll(mapParamsPersonalized);

            GenericResponseDataRepository genericResponseDataRepository = new GenericResponseDataRepository(new GenericResponseDataStoreFactory(serviceRelatedDefinition.getBaseUrl()), new GenericResponseEntityDataMapper());
            addRemovePerMesTard = new GenericResponseUseCase(serviceRelatedDefinition.getUrl(), mapParams, genericResponseDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
            addRemovePerMesTard.execute(new PerMesTardTaskSubscriber(action, isLastTask));
        } else {
            if (perMesTardView != null && perMesTardView.getContext() != null) {
                showMessage(perMesTardView.getContext(), R.string.error_no_connection);
            }
        }
    }

    /**
     * Serves both the audio and the video membership checks. It follows the same steps as
     * executePerMesTardTask but builds an IsPerMesTardUseCase that yields a PerMesTard object.
     */
    private void executeIsVideoPerMesTard(String serviceName, Map<String, String> mapParamsPersonalized) {
        if (checkInternetConnection()) {
            ApiCatalogueHelper.ServiceRelatedDefinition serviceRelatedDefinition =
                    ApiCatalogueHelper.getServiceRelatedDefinition(serviceName, perMesTardView.getContext());
            if (serviceRelatedDefinition == null) {
                return;
            }

            Map<String, String> mapParams = serviceRelatedDefinition.getParams();
            mapParams.putAll(mapParamsPersonalized);

            PerMesTardDataRepository perMesTardDataRepository = new PerMesTardDataRepository(new PerMesTardDataStoreFactory(serviceRelatedDefinition.getBaseUrl()));
            isPerMesTard = new IsPerMesTardUseCase(serviceRelatedDefinition.getUrl(), mapParams, perMesTardDataRepository, JobExecutor.getInstance(), UIThread.getInstance());
            isPerMesTard.execute(new PerMesTardSubscriber());
        } else {
            if (perMesTardView != null && perMesTardView.getContext() != null) {
                showMessage(perMesTardView.getContext(), R.string.error_no_connection);
            }
        }
    }

    /**
     * Sends the item's title and program, and falls back to SC_SUBSECTION_VALUE when the program
     * is empty.
     */
    private void sendPerMesTardAnalytics(GenericItemModel genericItem) {
        HashMap<String, String> data = new HashMap<>();
        data.put("v10", genericItem.getTitol());
        data.put("v33", TextUtils.isEmpty(genericItem.getPrograma()) ? SC_SUBSECTION_VALUE : genericItem.getPrograma());

        AdobeSiteCatalystHelper.trackEvent("Permestard", data);
    }

    /**
     * Unsubscribes both use cases before dropping the view reference.
     */
    @Override
    protected void destroy() {
        if (isPerMesTard != null) {
            isPerMesTard.unsubscribe();
        }
        if (addRemovePerMesTard != null) {
            addRemovePerMesTard.unsubscribe();
        }
        perMesTardView = null;
    }

    @Override
    protected void resume() {

    }

    @Override
    protected void pause() {

    }

    /**
     * Errors are swallowed, so a failed check leaves the view without any status update.
     */
    private final class PerMesTardSubscriber extends DefaultSubscriber<PerMesTard> {

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(PerMesTard perMesTard) {
            if (perMesTard == null) {
                return;
            }
            // Stays false when the response has no item whose uid matches, so a missing entry is
            // reported as not added.
            Boolean isInContingut = false;
            List<PerMesTardItem> perMesTardItemList = perMesTard.getResponse().getItems().getItem();
            // Uses the first item whose uid equals PERMESTARD, ignoring case, and ignores any
            // later matches.
            for (PerMesTardItem item : perMesTardItemList) {
                if (item.getUid().equalsIgnoreCase("PERMESTARD")) {
                    isInContingut = item.getTeElContingut();
                    break;
                }
            }
            perMesTardView.onPerMesTardStatus(isInContingut);

        }
    }

    /**
     * Binds each add or remove request to its action and last-task flag, so its response can be
     * reported correctly.
     */
    private final class PerMesTardTaskSubscriber extends DefaultSubscriber<GenericResponse> {
        private PerMesTardAction action;
        private Boolean isLastTask;

        private PerMesTardTaskSubscriber(PerMesTardAction action, Boolean isLastTask) {
            this.action = action;
            this.isLastTask = isLastTask;
        }

        @Override
        public void onError(Throwable e) {
            // Failures of non-last tasks in a batch are dropped without a message.
            if (isLastTask) {
                switch (action) {
                    case ADD:
                        showMessage(perMesTardView.getContext(), R.string.error_adding_per_mes_tard);
                        break;
                    case REMOVE:
                        showMessage(perMesTardView.getContext(), R.string.error_removing_per_mes_tard);
                        break;
                }
            }
        }

        @Override
        public void onNext(GenericResponse genericResponse) {
            if (genericResponse == null) {
                return;
            }
            // On success the view callback runs before the confirmation toast. A response that is
            // not successful only shows the matching error toast.
            if (isLastTask) {
                switch (action) {
                    case ADD:
                        if (genericResponse.isSuccessful()) {
                            if (perMesTardView != null) {
                                perMesTardView.perMesTardAdded();
                            }
                            showMessage(perMesTardView.getContext(), R.string.accessibility_per_mes_tard_toast_message);
                        } else {
                            showMessage(perMesTardView.getContext(), R.string.error_adding_per_mes_tard);
                        }
                        break;
                    case REMOVE:
                        if (genericResponse.isSuccessful()) {
                            if (perMesTardView != null) {
                                perMesTardView.perMesTardRemoved();
                            }
                            showMessage(perMesTardView.getContext(), R.string.accessibility_per_mes_tard_removed_toast_message);
                        } else {
                            showMessage(perMesTardView.getContext(), R.string.error_removing_per_mes_tard);
                        }
                        break;
                }

            }
        }
    }

}
