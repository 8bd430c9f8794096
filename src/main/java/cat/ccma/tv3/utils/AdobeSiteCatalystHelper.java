package cat.ccma.tv3.utils;

import android.app.Activity;
import android.text.TextUtils;

import cat.ccma.ccmapush.utils.CcmaPushSettings;
import cat.ccma.tv3.model.user.UserModel;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.MobileCore;

import es.braratra.ccmaplayer.utils.ExtensionUtilsKt;
import es.braratra.didomihelper.EmbeddedWebView;

import java.util.HashMap;
import java.util.Map;

public class AdobeSiteCatalystHelper {

    private AdobeSiteCatalystHelper(){

    }

    /**
     * It tracks an event with key value pairs.
     *
     * @param action The action to track.
     * @param data   Map containing the key value pairs.
     */
    public static void trackEvent(final String action, Map<String, String> data) {
        // Keys with null values in data are passed through unchanged.
        MobileCore.trackAction(action, data);
    }

    /**
     * It collects the current application state.
     *
     * @param activity          The activity.
     * @param section           The app section.
     * @param subsection        The app subsection.
     * @param name              The screen name.
     * @param contentMultimedia The multimedia content.
     */
    public static void collectLifecycleData(final Activity activity, final String section, final String subsection, final String name, final String contentMultimedia) {
        // Any of these may be null; they are put into the map as given.
        HashMap<String, String> data = new HashMap<>();
        data.put("seccioApp", section);
        data.put("subseccioApp", subsection);
        data.put("contingutMultimedia", contentMultimedia);
        collectLifecycleData(activity, data, name);
    }

    /**
     * It collects the current application state.
     *
     * @param activity          The activity.
     * @param section           The app section.
     * @param subsection        The app subsection.
     * @param name              The screen name.
     * @param contentMultimedia The multimedia content.
     * @param api53             Value sent as v53, if not empty.
     * @param api64             Value sent as v64, if not empty.
     * @param listran           Recommended list, if not empty.
     */
    public static void collectLifecycleData(final Activity activity, final String section, final String subsection, final String name, final String contentMultimedia, final String api53, final String api64, final String listran) {
        HashMap<String, String> data = new HashMap<>();
        data.put("seccioApp", section);
        data.put("subseccioApp", subsection);
        data.put("contingutMultimedia", contentMultimedia);
        // Optional values are added only when non-empty, so missing ones are absent from the map
        // rather than blank.
        if (!TextUtils.isEmpty(api53))
            data.put("v53", api53);
        if (!TextUtils.isEmpty(api64))
            data.put("v64", api64);
        if (!TextUtils.isEmpty(listran))
            data.put("listrecomanats", listran);
        collectLifecycleData(activity, data, name);
    }

    /**
     * It adds the common context data and tracks the screen state.
     *
     * @param activity The activity.
     * @param data     The context data.
     * @param name     The screen name.
     */
    private static void collectLifecycleData(final Activity activity, HashMap<String, String> data, final String name) {
        // Sets the keys every screen shares; these overwrite any same-named keys already in data.
        data.put("nomApp", "iCat");
        data.put("seccioPrincipal", "iCat");
        data.put("nomPantalla", name);
        data.put("v61", DateHelper.getCurrentTimeASC());
        // v84 is either "ACTIVAT:No aplica" or "DESACTIVAT:No aplica", depending on TalkBack.
        String accessibility = ScreenUtils.isTalkBackEnabled(activity) ? "ACTIVAT:No aplica" : "DESACTIVAT:No aplica";
        data.put("v84", accessibility);
        CcmaPushSettings ccmaPushSettings = new CcmaPushSettings(activity);
        UserModel user = SharedPrefsHelper.getUser(activity);
        // With no stored user, v63 marks the session as logged out and v71 is never sent.
        if (user == null) {
            data.put("v63", "Sense fer login");
        } else {
            data.put("v63", "Amb login CCMA");
            if (user.getI() != null)
                data.put("v71", user.getI());
        }
        boolean autoPlay = SharedPrefsHelper.isAutoPlay(activity);
        if (autoPlay) {
            data.put("autoplay", "Autoplay " + "ON");
        } else {
            data.put("autoplay", "Autoplay " + "OFF");
        }
        if (ccmaPushSettings.isNotificationsEnabled()) {
            data.put("notificacions", "Notificacions " + "ON");
        } else {
            data.put("notificacions", "Notificacions " + "OFF");
        }

        // The application must be set before lifecycleStart, which runs before the state is
        // tracked.
        MobileCore.setApplication(activity.getApplication());
        MobileCore.lifecycleStart(null);

        // The state is tracked in both callbacks; only a successful lookup adds v73. The map is
        // changed inside the callback, so it must not be reused by the caller.
        Identity.getExperienceCloudId(new AdobeCallbackWithError<String>() {
            @Override
            public void fail(final AdobeError error) {

                MobileCore.trackState(name, data);
            }

            @Override
            public void call(final String uuid) {
                data.put("v73", uuid);

                MobileCore.trackState(name, data);
            }
        });
    }

    /**
     * Pairs with the lifecycleStart done in collectLifecycleData.
     */
    public static void pauseCollectingLifecycleData() {
        MobileCore.lifecyclePause();
    }

    /**
     * "abc" gives "/catalyst:abc"; null or empty gives "".
     */
    public static String getTrackingIdentifier(String trackingIdentifier) {
        if (!TextUtils.isEmpty(trackingIdentifier))
            return "/catalyst:" + trackingIdentifier;
        else
            return "";
    }

    /**
     * It loads the url in the web view with Adobe tracking.
     *
     * @param webView The view.
     * @param url     The url to load in the web view.
     */
    public static void loadUrl(final EmbeddedWebView webView, final String url) {
        ExtensionUtilsKt.loadUrlWithAdobe(webView, url);
    }

}
