/*
 * Stand-in for com.adobe.marketing.mobile.Media (Adobe Experience Platform Mobile SDK).
 * Why: the Adobe mobile SDK is not served by the Maven registry here (no version resolves). This
 * stand-in keeps the privacy status, writes the calls it gets to the log and answers identity
 * requests through the callbacks it is given; nothing is sent anywhere. Only the members
 * the app calls.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;

/**
 * The Media extension: builds media objects and trackers for media sessions.
 */
public class Media {

    private Media() {
    }

    public enum MediaType {
        Audio
    }

    public static void registerExtension() {
        MobileCore.registerExtension("com.adobe.module.media");
    }

    public static MediaTracker createTracker() {
        return new MediaTracker();
    }

    /**
     * The media object of one item; length is in seconds, streamType e.g. "linear" or "aod". Only
     * audio is tracked.
     */
    public static HashMap<String, Object> createMediaObject(String name, String mediaId, double length,
                                                            String streamType, MediaType mediaType) {
        HashMap<String, Object> mediaObject = new HashMap<>();
        mediaObject.put("media.name", name);
        mediaObject.put("media.id", mediaId);
        mediaObject.put("media.length", length);
        mediaObject.put("media.streamType", streamType);
        mediaObject.put("media.type", "audio");
        return mediaObject;
    }
}
