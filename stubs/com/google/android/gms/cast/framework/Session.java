/*
 * Stand-in for com.google.android.gms.cast.framework.Session (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework;

/**
 * A session with a receiver device.
 */
public abstract class Session {
}
