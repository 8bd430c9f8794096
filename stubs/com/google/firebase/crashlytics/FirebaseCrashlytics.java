/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics).
 * Why: the real one needs a FirebaseApp set up from the app's Google services values and a network
 * service to report to; getInstance() throws without them. This stand-in writes what it is given
 * to the log instead. Only the members the app calls.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Records non-fatal exceptions. Each one is written to the log under the tag "FirebaseCrashlytics"
 * with its stack trace.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * A null throwable is ignored, as nothing can be recorded from it.
     */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null Throwable was passed to recordException; it is ignored.");
            return;
        }
        Log.e(TAG, "Non-fatal exception recorded", throwable);
    }
}
