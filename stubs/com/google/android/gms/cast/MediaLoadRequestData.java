/*
 * Stand-in for com.google.android.gms.cast.MediaLoadRequestData (Google Cast SDK,
 * play-services-cast). Why: the Cast SDK only works with Google Play services running on a device,
 * so the app is built against this stand-in, in which no cast device is ever found. Only the
 * members the app calls.
 */
package com.google.android.gms.cast;

/**
 * A load request for RemoteMediaClient.load. With no receiver nothing reads what the builder is
 * given.
 */
public class MediaLoadRequestData {

    public static class Builder {

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            return this;
        }

        public MediaLoadRequestData build() {
            return new MediaLoadRequestData();
        }
    }
}
