/*
 * Stand-in for com.smartadserver.android.library.model.SASAdStatus (Smart AdServer display SDK).
 * Why: the Smart AdServer SDK is not served by the Maven registry here (no version resolves), and
 * there is no ad server to deliver ads. Every banner and interstitial load reports a failed load,
 * so the app's no-ad branches run. Only the members the app calls.
 */
package com.smartadserver.android.library.model;

/**
 * The state of an interstitial's ad.
 */
public enum SASAdStatus {
    NOT_AVAILABLE,
    LOADING,
    READY
}
