/*
 * Stand-in for com.google.android.gms.cast.framework.media.CastMediaOptions (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework.media;

/**
 * Media options of the cast context: notification options and the expanded controller activity.
 * With no receiver nothing reads them, so they are not kept.
 */
public class CastMediaOptions {

    public static class Builder {

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions();
        }
    }
}
