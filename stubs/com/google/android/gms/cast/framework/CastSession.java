/*
 * Stand-in for com.google.android.gms.cast.framework.CastSession (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * A session with one cast device and the media client that drives it. No receiver is ever found
 * here, so SessionManager never opens one.
 */
public class CastSession extends Session {

    public boolean isConnected() {
        return false;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return null;
    }

    public CastDevice getCastDevice() {
        return null;
    }
}
