/*
 * Stand-in for com.google.android.gms.cast.CastDevice (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

/**
 * A cast receiver device, known by the name its owner gave it. None is ever found here.
 */
public class CastDevice {

    public String getFriendlyName() {
        return null;
    }
}
