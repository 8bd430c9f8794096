/*
 * Stand-in for com.google.android.gms.cast.MediaInfo (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

import java.util.List;

/**
 * Describes one media item for a cast receiver. With no receiver nothing reads what the builder
 * is given, so it is not kept.
 */
public class MediaInfo {

    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;

    public String getContentId() {
        return null;
    }

    public MediaMetadata getMetadata() {
        return null;
    }

    public List<MediaTrack> getMediaTracks() {
        return null;
    }

    public static class Builder {

        public Builder(String contentId) {
        }

        public Builder setStreamType(int streamType) {
            return this;
        }

        public Builder setContentType(String contentType) {
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            return this;
        }

        public Builder setMediaTracks(List<MediaTrack> mediaTracks) {
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo();
        }
    }
}
