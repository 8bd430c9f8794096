/*
 * Stand-in for com.google.android.gms.cast.framework.OptionsProvider (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

/**
 * Implemented by the app and named in its manifest; CastContext reads the options from it.
 */
public interface OptionsProvider {

    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
