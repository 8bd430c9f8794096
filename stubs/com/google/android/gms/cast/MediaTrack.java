/*
 * Stand-in for com.google.android.gms.cast.MediaTrack (Google Cast SDK, play-services-cast).
 * Why: the Cast SDK only works with Google Play services running on a device, so the app is built
 * against this stand-in, in which no cast device is ever found. Only the members the app calls.
 */
package com.google.android.gms.cast;

/**
 * One track (here: a subtitle track) of a media item.
 */
public class MediaTrack {

    public static final int TYPE_TEXT = 1;
    public static final int SUBTYPE_SUBTITLES = 1;

    private final long id;
    private final int type;
    private String name;
    private int subtype;
    private String contentId;
    private String language;

    MediaTrack(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public static class Builder {

        private final MediaTrack track;

        public Builder(long trackId, int trackType) {
            track = new MediaTrack(trackId, trackType);
        }

        public Builder setName(String name) {
            track.name = name;
            return this;
        }

        public Builder setSubtype(int subtype) {
            track.subtype = subtype;
            return this;
        }

        public Builder setContentId(String contentId) {
            track.contentId = contentId;
            return this;
        }

        public Builder setLanguage(String language) {
            track.language = language;
            return this;
        }

        public MediaTrack build() {
            return track;
        }
    }
}
