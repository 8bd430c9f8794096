/*
 * Builds and shows the app's alert dialogs: a podcast subscription prompt, a notice when no
 * podcast player is available, an automatic-login error, and server-defined data-query and login
 * pop-ups. Every dialog is displayed through showAlert, which swallows the window error raised
 * when the host window is no longer valid, so a late call does not crash the app. The data-query
 * and login pop-ups take their titles, texts and button labels from an AlertMessageLoginModel.
 * They add a button only when its label is present, and they can only be closed with a button.
 * Button clicks either call back the caller, continue the splash flow, or open a URL through
 * Navigator.
 */
package cat.ccma.tv3.view.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.view.LoadDataView;
import cat.ccma.tv3.view.SplashView;

public class AlertDialogCreator {

    /**
     * Callback for the data-query pop-up in showConsultaPopupAndNavigate, where both buttons
     * report back to the caller.
     */
    public interface CallbackPopUpConsultaDadesError {
        void clickInChrometab();

        void clickInClose();
    }

    /**
     * Callback for showConsultaPopup, where only the positive button reports back; the negative
     * one is handled inside that method.
     */
    public interface CallbackPopUpConsultaDades {
        void clickInChrometab();
    }

    /**
     * Asks whether to subscribe to a podcast; the podcast title is placed into the message's
     * format string.
     */
    public static void showAlertDialogExternalApp(Activity activity, final String packageName,
                                                  final String title) {
        String messageBody =
                activity.getResources().getString(R.string.podcast_subscribe_message, title);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.podcast_subscribe_title))
                .setMessage(messageBody).setPositiveButton(
                activity.getResources().getString(R.string.alert_ok),
                (dialog, which) -> {
                    // The Navigator is created only when the positive button is clicked, using the
                    // same activity that hosts the dialog.
                    Navigator navigator = new Navigator(activity);
                    navigator.navigateToPodcastApp(activity, packageName,
                            activity.getString(R.string.podcast_subcribe_item));
                }).setNegativeButton(
                activity.getResources().getString(R.string.alert_ko),
                (dialog, which) -> {
                    // Do nothing here. Close automatically
                });

        AlertDialog alertDialog = builder.create();
        // Touching outside the dialog dismisses it with the same effect as the negative button.
        alertDialog.setCanceledOnTouchOutside(true);
        showAlert(alertDialog);
    }

    /**
     * On OK, only a SplashView caller continues to its catalogue-success step; any other
     * LoadDataView just sees the dialog close.
     */
    public void showInvalidLoginErrorPopUp(final LoadDataView baseView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseView.getContext());
        builder.setTitle(R.string.alert_warning_title)
                .setMessage(R.string.error_automatic_login)
                .setPositiveButton(R.string.splash_btn_ok, (dialog, id) -> {
                    if (baseView instanceof SplashView) {
                        SplashView splashView = (SplashView) baseView;
                        splashView.onApiCatalogueSuccess();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        showAlert(alertDialog);
    }

    /**
     * Uses a custom layout, so the two buttons are wired by hand instead of through the builder.
     */
    public static void showWarningPodcast(Context context, Navigator navigator, final String externalLink) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // The context must be an Activity, otherwise the cast throws a ClassCastException.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.alert_dialog_custom, null);
        alertDialog.setView(dialogView);

        // The dialog is created before the listeners are set so the button lambdas can capture it
        // and cancel it.
        final AlertDialog dialog = alertDialog.create();
        TextView textViewTitle = dialogView.findViewById(R.id.textViewTitleDialog);
        textViewTitle.setText(R.string.podcast_subcribe_item);
        TextView textViewDesc = dialogView.findViewById(R.id.textViewMessageDialog);
        textViewDesc.setText(R.string.podcast_no_player);

        Button bLogin = dialogView.findViewById(R.id.buttonLoginDialog);
        bLogin.setText(R.string.podcast_no_player_more_info);
        // Opens the external link and then closes the dialog.
        bLogin.setOnClickListener(view -> {
            navigator.openChromeTabs(externalLink);
            dialog.cancel();
        });

        Button buttonRegister = dialogView.findViewById(R.id.buttonRegisterDialog);
        buttonRegister.setText(R.string.alert_cancel);
        buttonRegister.setOnClickListener(view -> dialog.cancel());

        dialog.setCanceledOnTouchOutside(true);
        showAlert(dialog);
    }

    /**
     * BadTokenException is thrown when the host window is gone, for example after the activity has
     * finished; the dialog is then not shown.
     */
    private static void showAlert(AlertDialog dialog) {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * The negative button continues the splash flow for a SplashView caller, just like the
     * invalid-login OK button; the callback is only used for the positive button.
     */
    public void showConsultaPopup(final LoadDataView baseView, final
    AlertMessageLoginModel alertMessageLoginModel, final CallbackPopUpConsultaDades callbackPopUpConsultaDades) {
        AlertDialog.Builder builder = new AlertDialog.Builder(baseView.getContext());
        builder.setTitle(alertMessageLoginModel.getTitleConsulta())
                .setMessage(alertMessageLoginModel.getMessageConsulta());

        if (alertMessageLoginModel.getOkButtonTitleConsulta() != null) {
            builder.setPositiveButton(alertMessageLoginModel.getOkButtonTitleConsulta(), (dialog, id) -> callbackPopUpConsultaDades.clickInChrometab());
        }

        if (alertMessageLoginModel.getCancelButtonTitleConsulta() != null) {
            builder.setNegativeButton(alertMessageLoginModel.getCancelButtonTitleConsulta(), (dialog, id) -> {
                if (baseView instanceof SplashView) {
                    SplashView splashView = (SplashView) baseView;
                    splashView.onApiCatalogueSuccess();
                }
            });
        }

        AlertDialog alertDialog = builder.create();
        // Back presses and outside touches do not close the dialog; a button has to be pressed.
        alertDialog.setCancelable(false);
        showAlert(alertDialog);
    }

    /**
     * Same content rules as showConsultaPopup, but it takes a plain Context and sends both buttons
     * to the caller's callback.
     */
    public void showConsultaPopupAndNavigate(final Context context, final
    AlertMessageLoginModel alertMessageLoginModel, final CallbackPopUpConsultaDadesError callbackPopUpConsultaDadesError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(alertMessageLoginModel.getTitleConsulta())
                .setMessage(alertMessageLoginModel.getMessageConsulta());

        if (alertMessageLoginModel.getOkButtonTitleConsulta() != null) {
            builder.setPositiveButton(alertMessageLoginModel.getOkButtonTitleConsulta(),
                    (dialog, id) -> callbackPopUpConsultaDadesError.clickInChrometab());
        }

        if (alertMessageLoginModel.getCancelButtonTitleConsulta() != null) {
            builder.setNegativeButton(alertMessageLoginModel.getCancelButtonTitleConsulta(),
                    (dialog, id) -> callbackPopUpConsultaDadesError.clickInClose());
        }

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        showAlert(alertDialog);
    }

    /**
     * The positive button opens the model's action URL in a Chrome custom tab; the negative button
     * only closes the dialog.
     */
    public void showLoginPopup(final Context context, final AlertMessageLoginModel alertMessageLoginModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(alertMessageLoginModel.getTitleLogin())
                .setMessage(alertMessageLoginModel.getMessageLogin());

        if (alertMessageLoginModel.getOkButtonTitleLogin() != null) {
            builder.setPositiveButton(alertMessageLoginModel.getOkButtonTitleLogin(),
                    (dialog, id) -> {
                        Navigator navigator = new Navigator(context);
                        navigator.openChromeTabs(alertMessageLoginModel.getOkButtonActionURLLogin());
                    });
        }

        if (alertMessageLoginModel.getCancelButtonTitleLogin() != null) {
            builder.setNegativeButton(alertMessageLoginModel.getCancelButtonTitleLogin(),
                    (dialog, id) -> {
                        // Do nothing here. Close automatically
                    });
        }

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        showAlert(alertDialog);
    }
}
