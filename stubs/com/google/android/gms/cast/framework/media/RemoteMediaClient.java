/*
 * Stand-in for com.google.android.gms.cast.framework.media.RemoteMediaClient (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

/**
 * Drives playback on the receiver of a cast session. It belongs to a CastSession, and no session
 * is ever opened here, so none is ever made.
 */
public class RemoteMediaClient {

    public void addListener(Listener listener) {
    }

    public void removeListener(Listener listener) {
    }

    public boolean addProgressListener(ProgressListener listener, long updateIntervalMs) {
        return false;
    }

    public void removeProgressListener(ProgressListener listener) {
    }

    public void load(MediaLoadRequestData loadRequestData) {
    }

    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, long playPosition,
                          JSONObject customData) {
    }

    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void seek(long position) {
    }

    public void seek(MediaSeekOptions options) {
    }

    public void setActiveMediaTracks(long[] trackIds) {
    }

    public MediaStatus getMediaStatus() {
        return null;
    }

    public MediaInfo getMediaInfo() {
        return null;
    }

    public MediaQueueItem getCurrentItem() {
        return null;
    }

    public boolean isPlaying() {
        return false;
    }

    public long getApproximateStreamPosition() {
        return 0;
    }

    public interface Listener {

        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    public interface ProgressListener {

        void onProgressUpdated(long progressMs, long durationMs);
    }
}
