/*
 * Stand-in for com.google.android.gms.cast.framework.CastOptions (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * The receiver application id and media options the app gives the cast context. With no
 * receiver nothing reads them, so they are not kept.
 */
public class CastOptions {

    public static class Builder {

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            return this;
        }

        public CastOptions build() {
            return new CastOptions();
        }
    }
}
