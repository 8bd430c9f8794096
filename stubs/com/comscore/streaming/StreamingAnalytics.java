/*
 * Stand-in for com.comscore.streaming.StreamingAnalytics (comScore Analytics SDK).
 * Why: the served com.comscore:android-analytics AAR is native-only (its classes load
 * libcomScore.so, built for Android), so it cannot run on a desktop JVM. This stand-in keeps the
 * configuration and the states and events it is given and writes them to the log; nothing is
 * sent anywhere. Only the members the app calls.
 */
package com.comscore.streaming;

import android.util.Log;

/**
 * Streaming measurement of one player: a playback session, the asset being played (logged) and
 * the playback state the player reports (play, pause, end, seek, buffering).
 */
public class StreamingAnalytics {

    private static final String TAG = "comScore";

    private enum State { IDLE, PLAYING, PAUSED, BUFFERING, SEEKING }

    private int playbackSession;
    private State state = State.IDLE;
    private long startPosition;

    public void createPlaybackSession() {
        playbackSession++;
        state = State.IDLE;
        log("playback session " + playbackSession);
    }

    public void setMetadata(AssetMetadata assetMetadata) {
        log("asset " + assetMetadata.getClass().getSimpleName() + " " + assetMetadata.getCustomLabels());
    }

    public void notifyPlay() {
        state = State.PLAYING;
        log("play" + (startPosition > 0 ? " from " + startPosition + " ms" : ""));
        startPosition = 0;
    }

    public void notifyPause() {
        state = State.PAUSED;
        log("pause");
    }

    public void notifyEnd() {
        state = State.IDLE;
        log("end");
    }

    public void notifySeekStart() {
        state = State.SEEKING;
        log("seek start");
    }

    /**
     * The position (ms) the next play starts from.
     */
    public void startFromPosition(long position) {
        startPosition = position;
        log("start from " + position + " ms");
    }

    public void notifyBufferStart() {
        state = State.BUFFERING;
        log("buffer start");
    }

    public void notifyBufferStop() {
        if (state == State.BUFFERING) {
            state = State.PLAYING;
        }
        log("buffer stop");
    }

    private void log(String event) {
        Log.d(TAG, "streaming[" + playbackSession + "] " + event);
    }
}
