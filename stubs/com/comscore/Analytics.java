/*
 * Stand-in for com.comscore.Analytics (comScore Analytics SDK).
 * Why: the served com.comscore:android-analytics AAR is native-only (its classes load
 * libcomScore.so, built for Android), so it cannot run on a desktop JVM. This stand-in keeps the
 * configuration and the states and events it is given and writes them to the log; nothing is
 * sent anywhere. Only the members the app calls.
 */
package com.comscore;

import android.content.Context;
import android.util.Log;

/**
 * Application measurement: the configuration, whether it was started, and the foreground and
 * user-experience state the app reports (logged; the foreground count is kept).
 */
public class Analytics {

    static final String TAG = "comScore";

    private static final Configuration configuration = new Configuration();

    private static boolean started;
    private static int foregroundCount;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    /**
     * Starts measurement once; later calls do nothing.
     */
    public static synchronized void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        Log.d(TAG, "start: " + configuration.describe());
    }

    public static synchronized void notifyEnterForeground() {
        foregroundCount++;
        Log.d(TAG, "enter foreground (" + foregroundCount + ")");
    }

    /**
     * Pairs with notifyEnterForeground; the count never goes below zero.
     */
    public static synchronized void notifyExitForeground() {
        if (foregroundCount > 0) {
            foregroundCount--;
        }
        Log.d(TAG, "exit foreground (" + foregroundCount + ")");
    }

    public static void notifyUxActive() {
        Log.d(TAG, "user experience active");
    }

    public static void notifyUxInactive() {
        Log.d(TAG, "user experience inactive");
    }
}
