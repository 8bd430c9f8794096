/*
 * Stand-in for com.urbanairship.PrivacyManager (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship;

import android.content.SharedPreferences;

/**
 * Which Airship features are enabled. All are until the app says otherwise; the set is kept.
 */
public class PrivacyManager {

    public static final int FEATURE_NONE = 0;
    public static final int FEATURE_IN_APP_AUTOMATION = 1;
    public static final int FEATURE_PUSH = 1 << 2;
    public static final int FEATURE_TAGS_AND_ATTRIBUTES = 1 << 5;

    private static final int FEATURES_ALL = FEATURE_IN_APP_AUTOMATION | FEATURE_PUSH | FEATURE_TAGS_AND_ATTRIBUTES;
    private static final String KEY_ENABLED_FEATURES = "enabled_features";

    private final SharedPreferences preferences;
    private int enabledFeatures;

    PrivacyManager(SharedPreferences preferences) {
        this.preferences = preferences;
        this.enabledFeatures = preferences.getInt(KEY_ENABLED_FEATURES, FEATURES_ALL);
    }

    /**
     * Replaces the enabled set with the features given.
     */
    public synchronized void setEnabledFeatures(int... features) {
        int combined = FEATURE_NONE;
        for (int feature : features) {
            combined |= feature;
        }
        enabledFeatures = combined;
        preferences.edit().putInt(KEY_ENABLED_FEATURES, combined).apply();
    }

    public synchronized boolean isEnabled(int feature) {
        return (enabledFeatures & feature) == feature;
    }
}
