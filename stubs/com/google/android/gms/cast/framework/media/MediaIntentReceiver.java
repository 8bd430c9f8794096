/*
 * Stand-in for com.google.android.gms.cast.framework.media.MediaIntentReceiver (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.Session;

/**
 * Receives the actions of the cast media notification and applies them to the current session.
 * There is never a session here, so there is nothing to apply them to.
 */
public class MediaIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    protected void onReceiveActionRewind(Session currentSession, long durationMillis) {
    }
}
