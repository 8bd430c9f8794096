/*
 * Stand-in for com.google.android.gms.cast.MediaTrack (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

/**
 * One track (here: a subtitle track) of a media item. Nothing reads what the builder is given.
 */
public class MediaTrack {

    public static final int TYPE_TEXT = 1;
    public static final int SUBTYPE_SUBTITLES = 1;

    public static class Builder {

        public Builder(long trackId, int trackType) {
        }

        public Builder setName(String name) {
            return this;
        }

        public Builder setSubtype(int subtype) {
            return this;
        }

        public Builder setContentId(String contentId) {
            return this;
        }

        public Builder setLanguage(String language) {
            return this;
        }

        public MediaTrack build() {
            return new MediaTrack();
        }
    }
}
