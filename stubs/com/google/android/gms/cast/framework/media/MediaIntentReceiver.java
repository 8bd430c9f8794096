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

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

/**
 * Receives the actions of the cast media notification and applies them to the current session.
 * Only the rewind action, the one the app overrides, is handled.
 */
public class MediaIntentReceiver extends BroadcastReceiver {

    private static final String ACTION_REWIND = "com.google.android.gms.cast.framework.action.REWIND";
    private static final String EXTRA_SKIP_STEP_MS = "googlecast-extra_skip_step_ms";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_REWIND.equals(intent.getAction())) {
            return;
        }
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        if (session != null) {
            onReceiveActionRewind(session, intent.getLongExtra(EXTRA_SKIP_STEP_MS, 0));
        }
    }

    /**
     * Seeks the session's media back by durationMillis, not before the start.
     */
    protected void onReceiveActionRewind(Session currentSession, long durationMillis) {
        if (!(currentSession instanceof CastSession)) {
            return;
        }
        RemoteMediaClient client = ((CastSession) currentSession).getRemoteMediaClient();
        if (client != null) {
            client.seek(Math.max(0, client.getApproximateStreamPosition() - durationMillis));
        }
    }
}
