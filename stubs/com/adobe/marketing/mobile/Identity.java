/*
 * Stand-in for com.adobe.marketing.mobile.Identity (Adobe Experience Platform Mobile SDK).
 * Why: the Adobe mobile SDK is not served by the Maven registry here (no version resolves). This
 * stand-in keeps the privacy status, writes the calls it gets to the log and answers identity
 * requests through the callbacks it is given; nothing is sent anywhere. Only the members
 * the app calls.
 */
package com.adobe.marketing.mobile;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Locale;

/**
 * The Experience Cloud identity. The id (ECID, 38 digits) is made on first use and cleared when
 * the privacy status becomes OPT_OUT. Answers are given at once through the callback; a request
 * made before this extension is registered and the core started fails with
 * EXTENSION_NOT_INITIALIZED when the callback can hear errors.
 */
public class Identity {

    private static final String EXTENSION_NAME = "com.adobe.module.identity";

    private static final SecureRandom random = new SecureRandom();
    private static String experienceCloudId;

    private Identity() {
    }

    public static void registerExtension() {
        MobileCore.registerExtension(EXTENSION_NAME);
    }

    /**
     * Answers the ECID, or an empty string while opted out.
     */
    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback == null || failIfNotReady(callback)) {
            return;
        }
        callback.call(currentId());
    }

    /**
     * Answers the URL with the visitor's id appended as the adobe_mc query parameter (before any
     * fragment). While opted out, or for an empty URL, the URL is answered unchanged.
     */
    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (callback == null || failIfNotReady(callback)) {
            return;
        }
        String id = currentId();
        if (baseURL == null || baseURL.isEmpty() || id.isEmpty()) {
            callback.call(baseURL);
            return;
        }
        String value = "TS=" + (System.currentTimeMillis() / 1000) + "|MCMID=" + id;
        String parameter;
        try {
            parameter = "adobe_mc=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            callback.call(baseURL);
            return;
        }
        int fragmentStart = baseURL.indexOf('#');
        String beforeFragment = fragmentStart >= 0 ? baseURL.substring(0, fragmentStart) : baseURL;
        String fragment = fragmentStart >= 0 ? baseURL.substring(fragmentStart) : "";
        String separator = beforeFragment.contains("?") ? "&" : "?";
        callback.call(beforeFragment + separator + parameter + fragment);
    }

    static synchronized void clearIdentifiers() {
        experienceCloudId = null;
    }

    private static synchronized String currentId() {
        if (MobileCore.privacyStatus() == MobilePrivacyStatus.OPT_OUT) {
            return "";
        }
        if (experienceCloudId == null) {
            long high = random.nextLong() & Long.MAX_VALUE;
            long low = random.nextLong() & Long.MAX_VALUE;
            experienceCloudId = String.format(Locale.US, "%019d%019d", high, low);
        }
        return experienceCloudId;
    }

    private static boolean failIfNotReady(AdobeCallback<String> callback) {
        if (MobileCore.isRegistered(EXTENSION_NAME) && MobileCore.isStarted()) {
            return false;
        }
        if (callback instanceof AdobeCallbackWithError) {
            ((AdobeCallbackWithError<String>) callback).fail(AdobeError.EXTENSION_NOT_INITIALIZED);
        } else {
            callback.call(null);
        }
        return true;
    }
}
