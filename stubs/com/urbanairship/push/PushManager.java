/*
 * Stand-in for com.urbanairship.push.PushManager (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.push;

import android.content.SharedPreferences;

/**
 * Push settings: whether the user wants notifications (kept), and the listener that hears about
 * the notifications Airship posts (not kept: no push arrives here).
 */
public class PushManager {

    private static final String KEY_USER_NOTIFICATIONS_ENABLED = "user_notifications_enabled";

    private final SharedPreferences preferences;

    public PushManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setNotificationListener(NotificationListener listener) {
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_USER_NOTIFICATIONS_ENABLED, enabled).apply();
    }

    public boolean getUserNotificationsEnabled() {
        return preferences.getBoolean(KEY_USER_NOTIFICATIONS_ENABLED, false);
    }
}
