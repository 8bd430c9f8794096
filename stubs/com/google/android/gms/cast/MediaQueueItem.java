/*
 * Stand-in for com.google.android.gms.cast.MediaQueueItem (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

/**
 * One item of a receiver's queue: the media plus its autoplay flag and preload time (seconds).
 */
public class MediaQueueItem {

    private final MediaInfo media;
    private boolean autoplay = true;
    private double preloadTime;

    MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public MediaInfo getMedia() {
        return media;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public static class Builder {

        private final MediaQueueItem item;

        public Builder(MediaInfo media) {
            item = new MediaQueueItem(media);
        }

        public Builder setAutoplay(boolean autoplay) {
            item.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            item.preloadTime = preloadTime;
            return this;
        }

        public MediaQueueItem build() {
            return item;
        }
    }
}
