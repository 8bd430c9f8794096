/*
 * Stand-in for com.google.android.gms.cast.MediaSeekOptions (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

/**
 * A seek request: the position to seek to, in milliseconds.
 */
public class MediaSeekOptions {

    private long position;

    public long getPosition() {
        return position;
    }

    public static class Builder {

        private final MediaSeekOptions options = new MediaSeekOptions();

        public Builder setPosition(long position) {
            options.position = position;
            return this;
        }

        public MediaSeekOptions build() {
            return options;
        }
    }
}
