/*
 * Stand-in for com.google.android.gms.cast.MediaStatus (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

/**
 * The receiver's playback status as last reported. No receiver reports one here.
 */
public class MediaStatus {

    public static final int REPEAT_MODE_REPEAT_OFF = 0;

    public long getStreamPosition() {
        return 0;
    }
}
