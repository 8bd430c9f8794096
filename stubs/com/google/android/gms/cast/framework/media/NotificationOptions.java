/*
 * Stand-in for com.google.android.gms.cast.framework.media.NotificationOptions (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework.media;

/**
 * Options of the cast media notification: the activity its tap opens.
 */
public class NotificationOptions {

    private String targetActivityClassName;

    public static class Builder {

        private final NotificationOptions options = new NotificationOptions();

        public Builder setTargetActivityClassName(String className) {
            options.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return options;
        }
    }
}
