/*
 * Stand-in for com.google.android.gms.cast.framework.SessionManager (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework;

/**
 * Keeps the current cast session and the listeners that follow sessions. Discovery finds no
 * receiver here, so no session is ever started: there is no current session and no listener is
 * ever called, so none is kept.
 */
public class SessionManager {

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return null;
    }

    public void addSessionManagerListener(SessionManagerListener<Session> listener) {
    }

    public void removeSessionManagerListener(SessionManagerListener<Session> listener) {
    }

    /**
     * Without a session there is nothing to end.
     */
    public void endCurrentSession(boolean stopCasting) {
    }
}
