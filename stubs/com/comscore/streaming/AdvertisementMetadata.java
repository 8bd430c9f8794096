/*
 * Stand-in for com.comscore.streaming.AdvertisementMetadata (comScore Analytics SDK).
 * Why: the served com.comscore:android-analytics AAR is native-only (its classes load
 * libcomScore.so, built for Android), so it cannot run on a desktop JVM. This stand-in keeps the
 * configuration and the states and events it is given and writes them to the log; nothing is
 * sent anywhere. Only the members the app calls.
 */
package com.comscore.streaming;

import java.util.Map;

/**
 * The labels of an ad asset.
 */
public class AdvertisementMetadata extends AssetMetadata {

    private AdvertisementMetadata(Map<String, String> customLabels) {
        super(customLabels);
    }

    public static class Builder {

        private Map<String, String> customLabels;

        public Builder customLabels(Map<String, String> customLabels) {
            this.customLabels = customLabels;
            return this;
        }

        public AdvertisementMetadata build() {
            return new AdvertisementMetadata(customLabels);
        }
    }
}
