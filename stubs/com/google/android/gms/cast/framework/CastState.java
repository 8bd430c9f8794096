/*
 * Stand-in for com.google.android.gms.cast.framework.CastState (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework;

/**
 * The states CastContext reports. CONNECTING is left out: the app never reads it.
 */
public final class CastState {

    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int NOT_CONNECTED = 2;
    public static final int CONNECTED = 4;

    private CastState() {
    }
}
