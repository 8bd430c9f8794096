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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Drives playback on the receiver of a cast session and keeps the status it last set. It belongs
 * to a CastSession, and no session is ever opened here.
 */
public class RemoteMediaClient {

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<ProgressListener> progressListeners = new CopyOnWriteArrayList<>();

    private MediaInfo mediaInfo;
    private MediaQueueItem currentItem;
    private boolean playing;
    private long streamPosition;
    private long[] activeTrackIds = new long[0];
    private MediaQueueItem[] queue = new MediaQueueItem[0];
    private int repeatMode = MediaStatus.REPEAT_MODE_REPEAT_OFF;

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The listener is kept; progress is reported while media plays on a receiver.
     */
    public boolean addProgressListener(ProgressListener listener, long updateIntervalMs) {
        if (listener == null || progressListeners.contains(listener)) {
            return false;
        }
        progressListeners.add(listener);
        return true;
    }

    public void load(MediaLoadRequestData loadRequestData) {
        for (Listener listener : listeners) {
            listener.onSendingRemoteMediaRequest();
        }
        mediaInfo = loadRequestData.getMediaInfo();
        currentItem = mediaInfo != null ? new MediaQueueItem.Builder(mediaInfo).build() : null;
        queue = currentItem != null ? new MediaQueueItem[]{currentItem} : new MediaQueueItem[0];
        streamPosition = 0;
        playing = mediaInfo != null && Boolean.TRUE.equals(loadRequestData.getAutoplay());
        for (Listener listener : listeners) {
            listener.onMetadataUpdated();
            listener.onStatusUpdated();
        }
    }

    /**
     * Loads a queue and starts at items[startIndex], playPosition ms into it; it plays at once if
     * that item is set to autoplay.
     */
    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, long playPosition,
                          JSONObject customData) {
        for (Listener listener : listeners) {
            listener.onSendingRemoteMediaRequest();
        }
        queue = items != null ? items.clone() : new MediaQueueItem[0];
        this.repeatMode = repeatMode;
        currentItem = startIndex >= 0 && startIndex < queue.length ? queue[startIndex] : null;
        mediaInfo = currentItem != null ? currentItem.getMedia() : null;
        streamPosition = Math.max(0, playPosition);
        playing = currentItem != null && currentItem.getAutoplay();
        for (Listener listener : listeners) {
            listener.onQueueStatusUpdated();
            listener.onMetadataUpdated();
            listener.onStatusUpdated();
        }
    }

    public void play() {
        if (mediaInfo != null) {
            playing = true;
            notifyStatusUpdated();
        }
    }

    public void pause() {
        if (mediaInfo != null) {
            playing = false;
            notifyStatusUpdated();
        }
    }

    public void stop() {
        mediaInfo = null;
        currentItem = null;
        queue = new MediaQueueItem[0];
        playing = false;
        streamPosition = 0;
        notifyStatusUpdated();
    }

    public void seek(long position) {
        if (mediaInfo != null) {
            streamPosition = Math.max(0, position);
            notifyStatusUpdated();
        }
    }

    public void seek(MediaSeekOptions options) {
        seek(options.getPosition());
    }

    public void setActiveMediaTracks(long[] trackIds) {
        activeTrackIds = trackIds != null ? trackIds.clone() : new long[0];
        notifyStatusUpdated();
    }

    /**
     * Null while no media is loaded.
     */
    public MediaStatus getMediaStatus() {
        return mediaInfo != null ? new MediaStatus(streamPosition) : null;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaQueueItem getCurrentItem() {
        return currentItem;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getApproximateStreamPosition() {
        return streamPosition;
    }

    private void notifyStatusUpdated() {
        for (Listener listener : listeners) {
            listener.onStatusUpdated();
        }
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
