/*
 * Stand-in for com.google.android.gms.cast.framework.CastOptions (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * The receiver application id and media options the app gives the cast context.
 */
public class CastOptions {

    private String receiverApplicationId;
    private CastMediaOptions castMediaOptions;

    public static class Builder {

        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            options.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            options.castMediaOptions = castMediaOptions;
            return this;
        }

        public CastOptions build() {
            return options;
        }
    }
}
