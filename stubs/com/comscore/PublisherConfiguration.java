/*
 * Stand-in for com.comscore.PublisherConfiguration (comScore Analytics SDK).
 * Why: the served com.comscore:android-analytics AAR is native-only (its classes load
 * libcomScore.so, built for Android), so it cannot run on a desktop JVM. This stand-in keeps the
 * configuration and the states and events it is given and writes them to the log; nothing is
 * sent anywhere. Only the members the app calls.
 */
package com.comscore;

/**
 * The publisher a measurement is reported for. Nothing is sent here, so whether it would go over
 * HTTPS is not kept.
 */
public class PublisherConfiguration {

    private final String publisherId;

    private PublisherConfiguration(Builder builder) {
        this.publisherId = builder.publisherId;
    }

    String getPublisherId() {
        return publisherId;
    }

    public static class Builder {

        private String publisherId;

        public Builder publisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public Builder secureTransmission(boolean secureTransmission) {
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(this);
        }
    }
}
