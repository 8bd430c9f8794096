/*
 * Configures the Airship SDK at startup and turns a tapped push or a clicked in-app message into
 * an activity launch. createAirshipConfigOptions supplies keys, site and URL allow lists.
 * onAirshipReady then stops Airship's own external URL opening on push opens and registers this
 * object as the notification and in-app listener. On a push open or an in-app click, the private
 * getters pull a link, title and text from the message, falling back to a4s payload fields or
 * empty strings. sendPushInfoToMain then waits for the DidomiHelper readiness callback before
 * firing a PendingIntent for the chosen activity.
 */
package cat.ccma.ccmapush;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.actions.Action;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.actions.OpenExternalUrlAction;
import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.InAppMessageListener;
import com.urbanairship.iam.ResolutionInfo;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.NotificationListener;

import org.jetbrains.annotations.NotNull;

import cat.ccma.ccmapush.utils.Constants;
import es.braratra.didomihelper.DidomiHelper;
import es.braratra.didomihelper.DidomiHelperListener;

import java.util.Random;

public class CustomAutopilot extends Autopilot implements NotificationListener, InAppMessageListener {

    /**
     * Four-character tags checked against the end of a push link; a match switches the link's
     * directe segment to video in getExternalNotificationDeepLinkOrUrl.
     */
    private static final String OCA3_TAG_AIRHSIP = "oca3";
    private static final String OCA2_TAG_AIRHSIP = "oca2";
    private static final String OCA1_TAG_AIRHSIP = "oca1";
    private static final String API_KEY_DIDOMI = "YOUR_DIDOMI_API_KEY";
    /**
     * Prefix of links built from push tags alone; sendPushInfoToMain looks for this text to decide
     * whether to add the push tag extra.
     */
    private static final String TAG_IN_NOTIFICATION = "cr://tag";
    /**
     * Search and replacement text for links ending in an oca tag, assigned in the static block
     * below.
     */
    private static final CharSequence DIRECT_LITERAL_VIDEO;
    private static final CharSequence DIRECT_LITERAL_TEXT;

    static {
        DIRECT_LITERAL_TEXT = "directe";
        DIRECT_LITERAL_VIDEO = "video";
    }

    private static final String[] allowedURLs = {
            "https://*.media-group.example/*",
            "https://*.channel-one.example/*",
            "https://*.channel-one-video.example/*",
            "https://*.radio-station.example/*",
            "https://*.sports-channel.example/*",
            "https://*.news-channel.example/*",
            "https://*.signup.media-group.example/*",
            "https://play.google.com/store/apps/*",
            "cr://*",
            "ic://*",
            "https://*.instagram.com/*",
            "https://*.twitter.com/*",
            "https://*.twitch.tv/*",
            "https://*.tiktok.com/*"
    };
    /**
     * Exclusive bound for random PendingIntent request codes, so codes run from 0 to 999.
     */
    private static final int BOUND_RANDOM = 1000;

    /**
     * Create AirshipConfigOptions instance with "allowURL"
     *
     * @param context The application context.
     */
    @Override
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        // Both key pairs come from string resources, but setInProduction(true) makes the
        // production pair the one in use. Airship is told not to prompt for notification
        // permission by itself.
        return new AirshipConfigOptions.Builder()
                .setDevelopmentAppKey(context.getString(R.string.developmentAppKey))
                .setDevelopmentAppSecret(context.getString(R.string.developmentAppSecret))
                .setProductionAppKey(context.getString(R.string.productionAppKey))
                .setProductionAppSecret(context.getString(R.string.productionAppSecret))
                .setInProduction(true)
                .setNotificationIcon(R.drawable.ic_notification)
                .setNotificationChannel(context.getResources().getString(R.string.default_notification_channel_id))
                .setSite("EU")
                .setUrlAllowList(allowedURLs)
                .setUrlAllowListScopeOpenUrl(allowedURLs)
                .setUrlAllowListScopeJavaScriptInterface(allowedURLs)
                .setIsPromptForPermissionOnUserNotificationsEnabled(false)
                .build();
    }

    /**
     * Register the notification and in-app message listeners.
     * Disable external URL action
     *
     * @param airship UAirship instance.
     */
    @Override
    public void onAirshipReady(@NonNull UAirship airship) {
        // Blocks the SDK's external URL action on push opens so the link goes through
        // sendPushInfoToMain instead, then routes push and in-app events to this object.
        super.onAirshipReady(airship);
        disableAirshipExternalUrl();

        airship.getPushManager().setNotificationListener(this);
        InAppAutomation.shared().getInAppMessageManager().addListener(this);
    }

    /**
     * Posting, action buttons and dismissals get no handling here; only opens and in-app clicks
     * lead to a launch.
     */
    @Override
    public void onNotificationPosted(@NonNull NotificationInfo notificationInfo) {
    }

    @Override
    public boolean onNotificationForegroundAction(@NonNull NotificationInfo notificationInfo, @NonNull NotificationActionButtonInfo notificationActionButtonInfo) {
        return false;
    }

    @Override
    public void onNotificationBackgroundAction(@NonNull NotificationInfo notificationInfo, @NonNull NotificationActionButtonInfo notificationActionButtonInfo) {
    }

    @Override
    public void onNotificationDismissed(@NonNull NotificationInfo notificationInfo) {

    }

    @Override
    public boolean onNotificationOpened(@NonNull NotificationInfo notificationInfo) {
        // Each getter falls back to an empty string when its field is missing or reading it
        // throws.
        sendPushInfoToMain(
                UAirship.getApplicationContext(),
                getExternalNotificationDeepLinkOrUrl(notificationInfo),
                getExternalNotificationTitle(notificationInfo),
                getExternalNotificationContent(notificationInfo)
        );

        return false;
    }

    @Override
    public void onMessageDisplayed(@NotNull String s, @NotNull InAppMessage inAppMessage) {

    }

    @Override
    public void onMessageFinished(@NotNull String s, @NotNull InAppMessage inAppMessage, @NotNull ResolutionInfo resolutionInfo) {
        // Only a tap on the message itself, resolution type message_click, starts an activity;
        // every other resolution type is ignored.
        if (resolutionInfo.getType().equals("message_click")) {
            sendPushInfoToMain(
                    UAirship.getApplicationContext(),
                    getInAppMessageDeepLinkOrUrl(inAppMessage),
                    getInAppMessageTitle(inAppMessage),
                    getInAppMessageText(inAppMessage)
            );
        }
    }

    /**
     * Prefers the Airship title; when it is null, reads a4stitle from the message JSON, and a
     * missing field or any exception leaves the empty string.
     */
    private String getExternalNotificationTitle(NotificationInfo notificationInfo) {
        String notificationTitle = Constants.EMPTY_TEXT;
        if (notificationInfo.getMessage().getTitle() != null) {
            notificationTitle = notificationInfo.getMessage().getTitle();
        } else {
            try {
                notificationTitle = notificationInfo.getMessage().toJsonValue().getMap().get(Constants.A4S_TITLE).getString();
            } catch (Exception e) {
                //Just ignoring de exception
            }
        }
        return notificationTitle;
    }

    /**
     * Same fallback as the title: the alert text first, then the a4scontent field, else empty.
     */
    private String getExternalNotificationContent(NotificationInfo notificationInfo) {
        String notificationContent = Constants.EMPTY_TEXT;
        if (notificationInfo.getMessage().getAlert() != null) {
            notificationContent = notificationInfo.getMessage().getAlert();
        } else {
            try {
                notificationContent = notificationInfo.getMessage().toJsonValue().getMap().get(Constants.A4S_CONTENT).getString();
            } catch (Exception e) {
                //Just ignoring the exception
            }
        }
        return notificationContent;
    }

    private String getExternalNotificationDeepLinkOrUrl(NotificationInfo notificationInfo) {
        String deepLinkOrUrl = Constants.EMPTY_TEXT;
        if (notificationInfo.getMessage().getActions().containsKey(Constants.AIRSHIP_DEEP_LINK)) { // get deep link from action open_app, The priority is to open App
            deepLinkOrUrl = notificationInfo.getMessage().getActions().get(Constants.AIRSHIP_DEEP_LINK).getString();
            if (notificationInfo.getMessage().getActions().containsKey("^+t")) { // get push tag action
                deepLinkOrUrl += "/" + notificationInfo.getMessage().getActions().get("^+t").toString().replace("\"", Constants.EMPTY_TEXT)
                        .replace("[", Constants.EMPTY_TEXT).replace("]", Constants.EMPTY_TEXT); // get according airship implementation
            }
        } else if (notificationInfo.getMessage().getActions().containsKey(Constants.AIRSHIP_URL)) { //get deep link from action open_external
            deepLinkOrUrl = notificationInfo.getMessage().getActions().get(Constants.AIRSHIP_URL).getString();
        } else if (notificationInfo.getMessage().getActions().containsKey("^+t")) { // get push tag action
            deepLinkOrUrl = TAG_IN_NOTIFICATION + "/" +
                    notificationInfo.getMessage().getActions().get("^+t").toString().replace("\"", Constants.EMPTY_TEXT)
                            .replace("[", Constants.EMPTY_TEXT).replace("]", Constants.EMPTY_TEXT);
        } else {
            try {
                // Covers payloads that carry a4surl instead of Airship actions; a missing field
                // throws and leaves the link empty.
                deepLinkOrUrl = notificationInfo.getMessage().toJsonValue().getMap().get(Constants.A4S_URL).getString();
            } catch (Exception e) {
                //Just ignoring de exception
            }
        }
        if (deepLinkOrUrl.length() >= 4 &&
                (OCA1_TAG_AIRHSIP.equals(deepLinkOrUrl.substring(deepLinkOrUrl.length() - 4, deepLinkOrUrl.length())) ||
                        OCA2_TAG_AIRHSIP.equals(deepLinkOrUrl.substring(deepLinkOrUrl.length() - 4, deepLinkOrUrl.length())) ||
                        OCA3_TAG_AIRHSIP.equals(deepLinkOrUrl.substring(deepLinkOrUrl.length() - 4, deepLinkOrUrl.length())))) {
            deepLinkOrUrl = deepLinkOrUrl.replace(DIRECT_LITERAL_TEXT, DIRECT_LITERAL_VIDEO);
        }
        return deepLinkOrUrl;
    }

    /**
     * Reads the actions map inside the display content JSON and prefers ^d over ^u. When the map
     * or the field is missing, the exception is swallowed and the empty string is returned.
     */
    private String getInAppMessageDeepLinkOrUrl(InAppMessage inAppMessage) {
        String deepLinkOrUrl = Constants.EMPTY_TEXT;
        try {
            if (inAppMessage.getDisplayContent().toJsonValue().getMap().get(Constants.AIRSHIP_FIELD_ACTIONS).getMap().containsKey(Constants.AIRSHIP_DEEP_LINK)) {
                deepLinkOrUrl = inAppMessage.getDisplayContent().toJsonValue().getMap().get(Constants.AIRSHIP_FIELD_ACTIONS).getMap()
                        .get(Constants.AIRSHIP_DEEP_LINK).getString();
            } else if (inAppMessage.getDisplayContent().toJsonValue().getMap().get(Constants.AIRSHIP_FIELD_ACTIONS).getMap().containsKey(Constants.AIRSHIP_URL)) {
                deepLinkOrUrl = inAppMessage.getDisplayContent().toJsonValue().getMap().get(Constants.AIRSHIP_FIELD_ACTIONS).getMap()
                        .get(Constants.AIRSHIP_URL).getString();
            }
        } catch (Exception e) {
            //Just ignoring de exception
        }
        return deepLinkOrUrl;
    }

    /**
     * Returns title.text from the display content JSON, or empty if any level is missing.
     */
    private String getInAppMessageTitle(InAppMessage inAppMessage) {
        String messageTitle = Constants.EMPTY_TEXT;
        try {
            messageTitle = inAppMessage.getDisplayContent().toJsonValue().getMap().get(Constants.AIRSHIP_FIELD_TITLE).getMap()
                    .get(Constants.AIRSHIP_FIELD_TEXT).getString();
        } catch (Exception e) {
            //Just ignoring de exception
        }
        return messageTitle;
    }

    /**
     * Returns body.text the same way, empty when absent.
     */
    private String getInAppMessageText(InAppMessage inAppMessage) {
        String messageBody = Constants.EMPTY_TEXT;
        try {
            messageBody = inAppMessage.getDisplayContent().toJsonValue().getMap().get(Constants.AIRSHIP_FIELD_BODY).getMap()
                    .get(Constants.AIRSHIP_FIELD_TEXT).getString();
        } catch (Exception e) {
            //Just ignoring de exception
        }
        return messageBody;
    }

    /**
     * Keeps the external URL action registered but gives it a predicate that rejects only the
     * push-opened situation, so other situations still run it. When no entry is registered,
     * nothing changes.
     */
    private void disableAirshipExternalUrl() {
        ActionRegistry.Entry externalUrlAction = UAirship.shared().getActionRegistry()
                .getEntry(OpenExternalUrlAction.DEFAULT_REGISTRY_NAME);
        ActionRegistry.Predicate predicate = new ActionRegistry.Predicate() {
            @Override
            public boolean apply(ActionArguments args) {
                return args.getSituation() != Action.SITUATION_PUSH_OPENED;
            }
        };
        if (externalUrlAction != null) {
            externalUrlAction.setPredicate(predicate);
        }
    }

    /**
     * The context is cast to Application, so callers must pass the application context, as both
     * listeners do. The activity starts only from the onDidomiReady callback, never directly from
     * this method.
     */
    private static void sendPushInfoToMain(Context context, String deeplinkOrUrl, String title, String content) {
        DidomiHelper.initialize((Application) context, API_KEY_DIDOMI);
        DidomiHelper.prepare(new DidomiHelperListener() {
            @Override
            public void onDidomiReady(boolean canContinue) {
                Intent intentToSend;
                // Once consent is settled, the main activity gets the payload extras. While consent
                // must still be collected, the splash activity is started with no extras.
                if (canContinue) {
                    // CLEAR_TOP with SINGLE_TOP lets a running instance on top receive the intent
                    // through onNewIntent instead of being recreated.
                    intentToSend = new Intent()
                            .setClassName(context.getPackageName(), Constants.AIRSHIP_INTENT_MAIN)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // TextUtils.isEmpty also covers null, so missing title or content is left out
                    // rather than sent as an empty extra.
                    if (!TextUtils.isEmpty(title))
                        intentToSend.putExtra(Constants.A4S_TITLE, title);
                    if (!TextUtils.isEmpty(content))
                        intentToSend.putExtra(Constants.A4S_CONTENT, content);
                    if (!TextUtils.isEmpty(deeplinkOrUrl)) {
                        // A tag-only link is passed twice: as the push tag extra and as the deep
                        // link extra.
                        if (deeplinkOrUrl.contains(TAG_IN_NOTIFICATION)) {
                            intentToSend.putExtra(Constants.INTENT_EXTRA_PARAM_NOTIFICATION_PUSH_TAG, deeplinkOrUrl);
                        }
                        intentToSend.putExtra(Constants.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK, deeplinkOrUrl);
                    }
                    // Set on every consented launch, even with no link or text.
                    intentToSend.putExtra(Constants.INTENT_EXTRA_PARAM_NOTIFICATION_SENDED, true);
                } else {
                    intentToSend = new Intent()
                            .setClassName(context.getPackageName(), PACKAGE_SPLASH_ACTIVITY)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }

                // A fresh random request code per launch keeps PendingIntents for different
                // messages apart, though two launches can still draw the same code.
                int requestId = new Random().nextInt(BOUND_RANDOM);
                PendingIntent contentIntent;
                // From Android 12 a mutability flag is mandatory, so the immutable form is used
                // there. Older versions use FLAG_UPDATE_CURRENT, which replaces the extras of a
                // matching earlier PendingIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    contentIntent = PendingIntent.getActivity(context, requestId, intentToSend, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    contentIntent = PendingIntent.getActivity(context, requestId, intentToSend, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                try {
                    // Sent at once rather than attached to a notification; a cancelled
                    // PendingIntent is only logged.
                    contentIntent.send(context, requestId, intentToSend);
                } catch (PendingIntent.CanceledException ce) {
                    Log.d("PUSH_ERROR", "Error sending Notification");
                }
            }

            // On a DidomiHelper error no activity is started.
            @Override
            public void onDidomiError(@NonNull Throwable error) {
            }
        });
    }

    /**
     * Compile-time constant, so the anonymous listener above can use it despite the later
     * declaration.
     */
    private static final String PACKAGE_SPLASH_ACTIVITY =
            "cat.ccma.tv3.view.activities.SplashActivity";
}
