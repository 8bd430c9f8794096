/*
 * Stand-in for com.google.android.gms.cast.MediaLoadRequestData (Google Cast SDK,
 * play-services-cast). Why: the Cast SDK only works with Google Play services running on a device,
 * so the app is built against this stand-in, in which no cast device is ever found. Only the
 * members the app calls.
 */
package com.google.android.gms.cast;

/**
 * A load request for RemoteMediaClient.load: the media and whether it starts playing at once.
 */
public class MediaLoadRequestData {

    private MediaInfo mediaInfo;
    private Boolean autoplay = Boolean.TRUE;

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public static class Builder {

        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            data.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            data.autoplay = autoplay;
            return this;
        }

        public MediaLoadRequestData build() {
            return data;
        }
    }
}
