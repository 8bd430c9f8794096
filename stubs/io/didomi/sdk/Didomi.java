/*
 * Stand-in for io.didomi.sdk.Didomi (Didomi consent management SDK).
 * Why: the Didomi SDK is not served by the Maven registry here (no version resolves). This
 * stand-in becomes ready after initialize, keeps the user's consent and vendor choices (in the
 * app's shared preferences) and shows its notice and preferences as plain dialogs. Only the
 * members the app calls. (src/main/java/io/didomi/sdk/l1.kt, a piece of the real SDK's
 * internals, stays out of the build.)
 */
package io.didomi.sdk;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.didomi.sdk.events.ErrorEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The consent SDK. initialize reads the choices the user made before; the SDK is then ready and
 * runs the onReady tasks. While the user has made no choice, consent must be collected: setupUI
 * shows the notice (agree, disagree, or choose per vendor in the preferences). A choice is kept
 * and the notice hidden, which sends hideNotice to the event listeners.
 */
public class Didomi {

    private static final String TAG = "Didomi";

    private static final String PREFERENCES = "io.didomi.sdk.consent";
    private static final String KEY_CHOICE_MADE = "choice_made";
    private static final String KEY_ENABLED_VENDORS = "enabled_vendors";

    /**
     * The vendors of this app's notice, by id (the real SDK gets this list from the consent
     * configuration of the API key): the two the app asks about.
     */
    private static final Map<String, String> VENDORS = new LinkedHashMap<>();

    static {
        VENDORS.put("77", "comScore");
        VENDORS.put("565", "Adobe");
    }

    private static Didomi instance;

    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private final List<DidomiCallable> errorCallbacks = new ArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();

    private Application application;
    private boolean ready;
    private boolean failed;
    private boolean choiceMade;
    private final Set<String> enabledVendors = new HashSet<>();
    private WeakReference<AppCompatActivity> uiActivity = new WeakReference<>(null);
    private AlertDialog shownDialog;

    private Didomi() {
    }

    public static synchronized Didomi getInstance() {
        if (instance == null) {
            instance = new Didomi();
        }
        return instance;
    }

    /**
     * Reads the stored choices and makes the SDK ready. Without an API key the SDK cannot load
     * its configuration: the error event is sent and the onError tasks run. Once ready, later
     * calls do nothing.
     */
    public void initialize(Application application, DidomiInitializeParameters parameters) {
        List<DidomiCallable> toRun;
        boolean nowReady;
        synchronized (this) {
            if (ready) {
                return;
            }
            this.application = application;
            nowReady = parameters != null && parameters.apiKey != null && !parameters.apiKey.isEmpty();
            if (nowReady) {
                SharedPreferences preferences = preferences();
                choiceMade = preferences.getBoolean(KEY_CHOICE_MADE, false);
                enabledVendors.clear();
                enabledVendors.addAll(preferences.getStringSet(KEY_ENABLED_VENDORS, new HashSet<>()));
                ready = true;
                failed = false;
                toRun = new ArrayList<>(readyCallbacks);
                readyCallbacks.clear();
                errorCallbacks.clear();
            } else {
                failed = true;
                toRun = new ArrayList<>(errorCallbacks);
                errorCallbacks.clear();
            }
        }
        if (!nowReady) {
            for (EventListener listener : eventListeners) {
                listener.error(new ErrorEvent("The API key is missing"));
            }
        }
        run(toRun);
        if (nowReady) {
            showNoticeIfNeeded();
        }
    }

    /**
     * Runs the task now if the SDK is ready, else once it becomes ready.
     */
    public void onReady(DidomiCallable callback) {
        synchronized (this) {
            if (!ready) {
                readyCallbacks.add(callback);
                return;
            }
        }
        run(Collections.singletonList(callback));
    }

    /**
     * Runs the task now if setting up failed, else if it fails later.
     */
    public void onError(DidomiCallable callback) {
        synchronized (this) {
            if (!failed) {
                if (!ready) {
                    errorCallbacks.add(callback);
                }
                return;
            }
        }
        run(Collections.singletonList(callback));
    }

    public void addEventListener(EventListener listener) {
        if (listener != null) {
            eventListeners.add(listener);
        }
    }

    /**
     * True while the user has made no choice yet.
     */
    public synchronized boolean shouldConsentBeCollected() {
        return !choiceMade;
    }

    /**
     * Sets the activity the notice is shown in, and shows it now if consent must be collected.
     */
    public void setupUI(AppCompatActivity activity) {
        synchronized (this) {
            uiActivity = new WeakReference<>(activity);
        }
        showNoticeIfNeeded();
    }

    public void showPreferences(AppCompatActivity activity) throws DidomiNotReadyException {
        synchronized (this) {
            if (!ready) {
                throw new DidomiNotReadyException();
            }
        }
        showPreferencesDialog(activity, false);
    }

    public synchronized UserStatus getUserStatus() throws DidomiNotReadyException {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
        return new UserStatus(enabledVendors);
    }

    /**
     * JavaScript for a web view that holds the web version of the consent notice: it passes the
     * user's choices on so the page does not ask again. Empty while no choice is made.
     */
    public synchronized String getJavaScriptForWebView() throws DidomiNotReadyException {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
        if (!choiceMade) {
            return "";
        }
        JSONArray enabled = new JSONArray();
        JSONArray disabled = new JSONArray();
        for (String vendorId : VENDORS.keySet()) {
            (enabledVendors.contains(vendorId) ? enabled : disabled).put(vendorId);
        }
        String status;
        try {
            status = new JSONObject().put("vendors",
                    new JSONObject().put("enabled", enabled).put("disabled", disabled)).toString();
        } catch (JSONException e) {
            return "";
        }
        return "window.didomiConfig = window.didomiConfig || {};"
                + "window.didomiConfig.notice = { enable: false };"
                + "window.didomiConfig.user = { externalConsent: { value: " + status + " } };";
    }

    private void showNoticeIfNeeded() {
        AppCompatActivity activity;
        synchronized (this) {
            if (!ready || choiceMade) {
                return;
            }
            activity = uiActivity.get();
        }
        if (activity != null) {
            showNotice(activity);
        }
    }

    private void showNotice(final AppCompatActivity activity) {
        if (activity.isFinishing() || (shownDialog != null && shownDialog.isShowing())) {
            return;
        }
        StringBuilder vendorNames = new StringBuilder();
        for (String name : VENDORS.values()) {
            vendorNames.append(vendorNames.length() > 0 ? ", " : "").append(name);
        }
        shownDialog = new AlertDialog.Builder(activity)
                .setTitle("La teva privacitat")
                .setMessage("Nosaltres i els nostres socis (" + vendorNames + ") fem servir galetes "
                        + "i dades del dispositiu per mesurar l'audiència i millorar el contingut. "
                        + "Pots acceptar-ho, rebutjar-ho o triar per a cada soci.")
                .setCancelable(false)
                .setPositiveButton("Acceptar", (dialog, which) -> saveChoice(VENDORS.keySet(), true))
                .setNegativeButton("Rebutjar", (dialog, which) -> saveChoice(new HashSet<>(), true))
                .setNeutralButton("Configurar", (dialog, which) -> showPreferencesDialog(activity, true))
                .show();
    }

    /**
     * One switch per vendor. Saving keeps the choice; from the notice, saving also hides the
     * notice and cancelling goes back to it.
     */
    private void showPreferencesDialog(final AppCompatActivity activity, final boolean fromNotice) {
        if (activity.isFinishing()) {
            return;
        }
        final String[] ids = VENDORS.keySet().toArray(new String[0]);
        final String[] names = VENDORS.values().toArray(new String[0]);
        final boolean[] checked = new boolean[ids.length];
        synchronized (this) {
            for (int i = 0; i < ids.length; i++) {
                checked[i] = enabledVendors.contains(ids[i]);
            }
        }
        shownDialog = new AlertDialog.Builder(activity)
                .setTitle("Preferències de privacitat")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setCancelable(false)
                .setPositiveButton("Desar", (dialog, which) -> {
                    Set<String> chosen = new HashSet<>();
                    for (int i = 0; i < ids.length; i++) {
                        if (checked[i]) {
                            chosen.add(ids[i]);
                        }
                    }
                    saveChoice(chosen, fromNotice);
                })
                .setNegativeButton("Cancel·lar", (DialogInterface dialog, int which) -> {
                    if (fromNotice) {
                        showNotice(activity);
                    }
                })
                .show();
    }

    private void saveChoice(Set<String> vendors, boolean hidesNotice) {
        synchronized (this) {
            choiceMade = true;
            enabledVendors.clear();
            enabledVendors.addAll(vendors);
            preferences().edit()
                    .putBoolean(KEY_CHOICE_MADE, true)
                    .putStringSet(KEY_ENABLED_VENDORS, new HashSet<>(vendors))
                    .apply();
        }
        if (hidesNotice) {
            for (EventListener listener : eventListeners) {
                listener.hideNotice(new HideNoticeEvent());
            }
        }
    }

    private SharedPreferences preferences() {
        return application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void run(List<DidomiCallable> callbacks) {
        for (DidomiCallable callback : callbacks) {
            try {
                callback.call();
            } catch (Exception e) {
                Log.e(TAG, "A callback failed", e);
            }
        }
    }
}
