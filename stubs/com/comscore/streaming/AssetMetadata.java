/*
 * Stand-in for com.comscore.streaming.AssetMetadata (comScore Analytics SDK).
 * Why: the served com.comscore:android-analytics AAR is native-only (its classes load
 * libcomScore.so, built for Android), so it cannot run on a desktop JVM. This stand-in keeps the
 * configuration and the states and events it is given and writes them to the log; nothing is
 * sent anywhere. Only the members the app calls.
 */
package com.comscore.streaming;

import java.util.HashMap;
import java.util.Map;

/**
 * The labels describing one asset (an ad or content) of a playback session.
 */
public abstract class AssetMetadata {

    private final Map<String, String> customLabels;

    AssetMetadata(Map<String, String> customLabels) {
        this.customLabels = customLabels != null ? new HashMap<>(customLabels) : new HashMap<>();
    }

    Map<String, String> getCustomLabels() {
        return customLabels;
    }
}
