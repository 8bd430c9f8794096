/*
 * Stand-in for com.google.android.gms.cast.MediaMetadata (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Key/value metadata of a media item (title, subtitle, app keys) plus its images.
 */
public class MediaMetadata {

    public static final int MEDIA_TYPE_MOVIE = 1;

    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    private final int mediaType;
    private final Map<String, Object> values = new HashMap<>();
    private final List<WebImage> images = new ArrayList<>();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    /**
     * A key that was never put reads as 0.
     */
    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void addImage(WebImage image) {
        images.add(image);
    }
}
