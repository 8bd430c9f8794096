/*
 * Wraps the Didomi consent SDK singleton. It covers startup, UI setup, forwarding readiness and
 * errors to a listener, consent checks per vendor, and WebView support. Calls that need a ready
 * SDK catch DidomiNotReadyException and fall back to false, an empty string or a logged trace. The
 * WebView path gets the SDK's JavaScript, and appendQuery adds a query parameter to URLs without
 * repeating it.
 */
package es.braratra.didomihelper;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.DidomiInitializeParameters;
import io.didomi.sdk.events.ErrorEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.SyncErrorEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.net.URI;
import java.net.URISyntaxException;

public class DidomiHelper {

    /**
     * Delegates with isDebugBuild set to false.
     */
    public static void initialize(Application application, String apiKey) {
        initialize(application, apiKey, false);
    }


    public static void initialize(Application application, String apiKey, Boolean isDebugBuild) {
        try {
            // Any failure during startup is caught and only logged, so the caller continues
            // whether or not the SDK started.
            Didomi.getInstance().initialize(application, new DidomiInitializeParameters(apiKey));
        } catch (Throwable e) {
            // We cannot do much more here...
            e.printStackTrace();
        }
    }

    public static void setUpUI(AppCompatActivity activity) {
        Didomi.getInstance().setupUI(activity);
    }

    /**
     * The listener can receive onDidomiReady more than once: once when the SDK is ready, and again
     * with true each time the notice is hidden. When ready, canContinue is true only if consent
     * does not need collecting. Any exception thrown while registering goes to onDidomiError
     * instead.
     */
    public static void prepare(final DidomiHelperListener listener) {

        try {
            Didomi.getInstance().onReady(() ->
                    listener.onDidomiReady(!Didomi.getInstance().shouldConsentBeCollected()));

            Didomi.getInstance().onError(() ->
                    listener.onDidomiError(new Throwable("Error al obtener instancia"))
            );

            Didomi.getInstance().addEventListener(new EventListener() {

                @Override
                public void hideNotice(HideNoticeEvent hideNoticeEvent) {
                    listener.onDidomiReady(true);
                }

                @Override
                public void error(ErrorEvent errorEvent) {
                    super.error(errorEvent);
                    listener.onDidomiError(new Throwable("Error al mostrar consentimiento, " + errorEvent.getErrorMessage()));
                }

                @Override
                public void syncError(SyncErrorEvent syncErrorEvent) {
                    super.syncError(syncErrorEvent);
                    listener.onDidomiError(new Throwable("Error sincronizacion, "+ syncErrorEvent.getError()));
                }
            });
        } catch (Throwable e) {
            listener.onDidomiError(e);
        }
    }

    /**
     * If the SDK is not ready yet, the preferences screen is not shown and the exception is only
     * logged.
     */
    public static void showGDPR(AppCompatActivity activity) {
        try {
            Didomi.getInstance().showPreferences(activity);
        } catch (DidomiNotReadyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false while the SDK is not ready, even if consent was given earlier.
     */
    public static boolean isVendorAccepted(String vendor) {
        try {
            return Didomi.getInstance().getUserStatus().getVendors().getGlobal().getEnabled().contains(vendor);
        } catch (DidomiNotReadyException e) {
            return false;
        }
    }

    /**
     * Skips evaluation when the script is empty, which happens while the SDK is not ready.
     */
    public static void setWebViewJS(WebView webView) {
        String js = DidomiHelper.getDidomiJavascript();
        if (!TextUtils.isEmpty(js)) {
            webView.evaluateJavascript(js, null);
        }
    }

    public static String getDidomiJavascript() {
        try {
            return Didomi.getInstance().getJavaScriptForWebView();
        } catch (DidomiNotReadyException e) {
            return "";
        }
    }

    public static String appendQuery(String uri, String appendQuery) {
        try {
            URI oldUri = new URI(uri);

            // Builds a URI with only a query so that illegal characters in appendQuery are
            // percent-encoded.
            String rawAppend = new URI(null, null, null, appendQuery, null).getRawQuery();
            String newQuery = oldUri.getRawQuery();
            if (newQuery == null) {
                newQuery = rawAppend;
            } else if (!newQuery.contains(rawAppend)){
                newQuery += "&" + rawAppend;
            }

            StringBuilder newUri = new StringBuilder();
            if (oldUri.getScheme() != null) {
                newUri.append(oldUri.getScheme()).append(':');
            }
            if (oldUri.getRawAuthority() != null) {
                newUri.append("//").append(oldUri.getRawAuthority());
            }
            if (oldUri.getRawPath() != null) {
                newUri.append(oldUri.getRawPath());
            }
            newUri.append('?').append(newQuery);
            if (oldUri.getRawFragment() != null) {
                newUri.append('#').append(oldUri.getRawFragment());
            }

            return newUri.toString();
        } catch (URISyntaxException ignore) { /* ignore */ }
        return uri;
    }
}
