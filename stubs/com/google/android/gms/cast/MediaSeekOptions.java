/*
 * Stand-in for com.google.android.gms.cast.MediaSeekOptions (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

/**
 * A seek request. With no receiver nothing reads the position.
 */
public class MediaSeekOptions {

    public static class Builder {

        public Builder setPosition(long position) {
            return this;
        }

        public MediaSeekOptions build() {
            return new MediaSeekOptions();
        }
    }
}
