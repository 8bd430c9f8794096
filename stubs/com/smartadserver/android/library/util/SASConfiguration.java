/*
 * Stand-in for com.smartadserver.android.library.util.SASConfiguration (Smart AdServer display SDK).
 * Why: the Smart AdServer SDK is not served by the Maven registry here (no version resolves), and
 * there is no ad server to deliver ads. Every banner and interstitial load reports a failed load,
 * so the app's no-ad branches run. Only the members the app calls.
 */
package com.smartadserver.android.library.util;

import android.content.Context;

/**
 * The SDK's shared configuration: whether it was configured. The site id and whether location
 * may be detected automatically are not kept, as no ad is ever delivered here.
 */
public class SASConfiguration {

    private static SASConfiguration sharedInstance;

    private boolean configured;

    private SASConfiguration() {
    }

    public static synchronized SASConfiguration getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SASConfiguration();
        }
        return sharedInstance;
    }

    public synchronized void configure(Context context, int siteId) {
        this.configured = true;
    }

    public synchronized boolean isConfigured() {
        return configured;
    }

    public void setAutomaticLocationDetectionAllowed(boolean allowed) {
    }
}
