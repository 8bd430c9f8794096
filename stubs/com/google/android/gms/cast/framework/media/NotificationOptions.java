/*
 * Stand-in for com.google.android.gms.cast.framework.media.NotificationOptions (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework.media;

/**
 * Options of the cast media notification: the activity its tap opens. With no receiver there is
 * no such notification, so they are not kept.
 */
public class NotificationOptions {

    public static class Builder {

        public Builder setTargetActivityClassName(String className) {
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions();
        }
    }
}
