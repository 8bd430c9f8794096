/*
 * Stand-in for com.adobe.marketing.mobile.MediaTracker (Adobe Experience Platform Mobile SDK).
 * Why: the Adobe mobile SDK is not served by the Maven registry here (no version resolves). This
 * stand-in keeps the privacy status, writes the calls it gets to the log and answers identity
 * requests through the callbacks it is given; nothing is sent anywhere. Only the members
 * the app calls.
 */
package com.adobe.marketing.mobile;

import java.util.Map;

/**
 * Tracks one media session at a time. Play, pause and complete are logged only while a session
 * is open; complete and session end close it.
 */
public class MediaTracker {

    private Map<String, Object> mediaInfo;
    private boolean sessionActive;

    MediaTracker() {
    }

    public synchronized void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
        if (mediaInfo == null) {
            return;
        }
        this.mediaInfo = mediaInfo;
        sessionActive = true;
        MobileCore.record("media trackSessionStart " + mediaInfo + " " + contextData);
    }

    public synchronized void trackPlay() {
        if (sessionActive) {
            MobileCore.record("media trackPlay " + mediaInfo.get("media.id"));
        }
    }

    public synchronized void trackPause() {
        if (sessionActive) {
            MobileCore.record("media trackPause " + mediaInfo.get("media.id"));
        }
    }

    public synchronized void trackComplete() {
        if (sessionActive) {
            MobileCore.record("media trackComplete " + mediaInfo.get("media.id"));
            closeSession();
        }
    }

    public synchronized void trackSessionEnd() {
        if (sessionActive) {
            MobileCore.record("media trackSessionEnd " + mediaInfo.get("media.id"));
            closeSession();
        }
    }

    /**
     * Playhead in seconds; nothing here reads it.
     */
    public void updateCurrentPlayhead(double time) {
    }

    private void closeSession() {
        sessionActive = false;
        mediaInfo = null;
    }
}
