/*
 * Stand-in for com.adobe.marketing.mobile.MobileCore (Adobe Experience Platform Mobile SDK).
 * Why: the Adobe mobile SDK is not served by the Maven registry here (no version resolves). This
 * stand-in keeps the privacy status, writes the calls it gets to the log and answers identity
 * requests through the callbacks it is given; nothing is sent anywhere. Only the members
 * the app calls.
 */
package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The SDK core: the registered extensions, the privacy status and the log of every call it got.
 * Calls made while opted out are logged but marked as not sent, as the real SDK drops them.
 */
public class MobileCore {

    static final String TAG = "AdobeMobileCore";

    private static final Set<String> registeredExtensions = new HashSet<>();

    private static boolean started;
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.OPT_IN;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
    }

    /**
     * Starts the SDK with the extensions registered so far, then calls the callback.
     */
    public static void start(AdobeCallback<?> completionCallback) {
        synchronized (MobileCore.class) {
            started = true;
        }
        record("start, extensions " + registeredExtensions());
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void configureWithAppID(String appID) {
        record("configureWithAppID " + appID);
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        synchronized (MobileCore.class) {
            privacyStatus = status;
        }
        if (status == MobilePrivacyStatus.OPT_OUT) {
            Identity.clearIdentifiers();
        }
        record("setPrivacyStatus " + status);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        record("lifecycleStart " + additionalContextData);
    }

    public static void lifecyclePause() {
        record("lifecyclePause");
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        record("trackAction " + action + " " + contextData);
    }

    public static void trackState(String state, Map<String, String> contextData) {
        record("trackState " + state + " " + contextData);
    }

    static synchronized MobilePrivacyStatus privacyStatus() {
        return privacyStatus;
    }

    static synchronized boolean isStarted() {
        return started;
    }

    static void registerExtension(String name) {
        synchronized (registeredExtensions) {
            registeredExtensions.add(name);
        }
    }

    static boolean isRegistered(String name) {
        synchronized (registeredExtensions) {
            return registeredExtensions.contains(name);
        }
    }

    private static String registeredExtensions() {
        synchronized (registeredExtensions) {
            return registeredExtensions.toString();
        }
    }

    /**
     * Writes one call to the log.
     */
    static void record(String call) {
        Log.d(TAG, privacyStatus() == MobilePrivacyStatus.OPT_OUT ? call + " (opted out, not sent)" : call);
    }
}
