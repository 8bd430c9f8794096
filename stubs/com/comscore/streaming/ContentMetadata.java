/*
 * Stand-in for com.comscore.streaming.ContentMetadata (comScore Analytics SDK).
 * Why: the served com.comscore:android-analytics AAR is native-only (its classes load
 * libcomScore.so, built for Android), so it cannot run on a desktop JVM. This stand-in keeps the
 * configuration and the states and events it is given and writes them to the log; nothing is
 * sent anywhere. Only the members the app calls.
 */
package com.comscore.streaming;

import java.util.Map;

/**
 * The labels of a content asset.
 */
public class ContentMetadata extends AssetMetadata {

    private ContentMetadata(Map<String, String> customLabels) {
        super(customLabels);
    }

    public static class Builder {

        private Map<String, String> customLabels;

        public Builder customLabels(Map<String, String> customLabels) {
            this.customLabels = customLabels;
            return this;
        }

        public ContentMetadata build() {
            return new ContentMetadata(customLabels);
        }
    }
}
