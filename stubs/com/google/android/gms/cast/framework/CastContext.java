/*
 * Stand-in for com.google.android.gms.cast.framework.CastContext (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The shared cast context. As in the real framework it is built once, from the OptionsProvider
 * named by the application's manifest meta-data. Device discovery needs Google Play services on a
 * device; here it finds no receiver, so the state is NO_DEVICES_AVAILABLE and no session exists.
 */
public class CastContext {

    private static final String OPTIONS_PROVIDER_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    /**
     * Builds the shared context on first use. Throws IllegalStateException when the manifest
     * names no OptionsProvider or the named class cannot be built.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            // The options are asked for as the framework does; with no receiver nothing reads them.
            loadOptionsProvider(appContext).getCastOptions(appContext);
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    /**
     * The shared context if one was built already, else null.
     */
    public static synchronized CastContext getSharedInstance() {
        return sharedInstance;
    }

    private static OptionsProvider loadOptionsProvider(Context context) {
        String className = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                className = metaData.getString(OPTIONS_PROVIDER_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to read the application meta-data", e);
        }
        if (className == null) {
            throw new IllegalStateException("The fully qualified name of the OptionsProvider "
                    + "implementation must be given as meta-data " + OPTIONS_PROVIDER_KEY
                    + " in AndroidManifest.xml");
        }
        try {
            return (OptionsProvider) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Failed to build the OptionsProvider " + className, e);
        }
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * The listener would hear later state changes. With no receiver to be found the state never
     * changes, so it is not kept.
     */
    public void addCastStateListener(CastStateListener listener) {
    }

    public void removeCastStateListener(CastStateListener listener) {
    }
}
