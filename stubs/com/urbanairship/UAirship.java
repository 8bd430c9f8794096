/*
 * Stand-in for com.urbanairship.UAirship (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

/**
 * The shared Airship instance, there once Autopilot has taken off: push manager, privacy
 * manager, channel and action registry. Their state is kept in the app's shared preferences.
 */
public class UAirship {

    private static final String PREFERENCES = "com.urbanairship.preferences";

    private static volatile UAirship sharedAirship;
    private static volatile Application application;

    private final PrivacyManager privacyManager;
    private final PushManager pushManager;
    private final AirshipChannel channel;
    private final ActionRegistry actionRegistry = new ActionRegistry();

    private UAirship(Application application) {
        SharedPreferences preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.privacyManager = new PrivacyManager(preferences);
        this.pushManager = new PushManager(preferences);
        this.channel = new AirshipChannel(preferences, privacyManager);
    }

    /**
     * Throws IllegalStateException before take-off.
     */
    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    /**
     * The application Airship took off with; throws IllegalStateException before take-off.
     */
    public static Context getApplicationContext() {
        Application app = application;
        if (app == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return app;
    }

    static boolean isFlying() {
        return sharedAirship != null;
    }

    /**
     * Builds the shared instance, then hands it to the autopilot's onAirshipReady.
     */
    static synchronized void takeOff(Application app, Autopilot autopilot) {
        if (sharedAirship != null) {
            return;
        }
        application = app;
        UAirship airship = new UAirship(app);
        sharedAirship = airship;
        autopilot.onAirshipReady(airship);
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }
}
