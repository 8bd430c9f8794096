/*
 * Stand-in for com.urbanairship.Autopilot (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Takes Airship off at application start. The app names its subclass in the manifest
 * (meta-data com.urbanairship.autopilot); UrbanAirshipProvider, created before the application's
 * onCreate, calls automaticTakeOff, which builds that subclass, asks it for the configuration and
 * hands it the ready UAirship.
 */
public class Autopilot {

    private static final String TAG = "Airship";
    private static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    /**
     * Takes off once, with the Autopilot the manifest names. Without one nothing happens.
     */
    public static synchronized void automaticTakeOff(Context context) {
        if (UAirship.isFlying()) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        String className = null;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                className = info.metaData.getString(AUTOPILOT_MANIFEST_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to read the application meta-data", e);
        }
        if (className == null) {
            Log.w(TAG, "No " + AUTOPILOT_MANIFEST_KEY + " meta-data in the manifest; Airship does not take off.");
            return;
        }
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "Unable to build the autopilot " + className, e);
            return;
        }
        // The configuration is asked for as the SDK does; nothing here reads it.
        autopilot.createAirshipConfigOptions(application);
        UAirship.takeOff(application, autopilot);
    }

    /**
     * The configuration to take off with; null means the defaults.
     */
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    /**
     * Called once Airship is ready, with the shared instance.
     */
    public void onAirshipReady(UAirship airship) {
    }
}
