/*
 * Stand-in for com.google.android.gms.cast.MediaMetadata (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

/**
 * Key/value metadata of a media item plus its images. With no receiver nothing reads them, so
 * they are not kept.
 */
public class MediaMetadata {

    public static final int MEDIA_TYPE_MOVIE = 1;

    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    public MediaMetadata(int mediaType) {
    }

    public void putString(String key, String value) {
    }

    public void putInt(String key, int value) {
    }

    public int getInt(String key) {
        return 0;
    }

    public void addImage(WebImage image) {
    }
}
