/*
 * Stand-in for com.google.android.gms.cast.MediaQueueItem (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

/**
 * One item of a receiver's queue. With no receiver nothing reads what the builder is given.
 */
public class MediaQueueItem {

    public MediaInfo getMedia() {
        return null;
    }

    public static class Builder {

        public Builder(MediaInfo media) {
        }

        public Builder setAutoplay(boolean autoplay) {
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem();
        }
    }
}
