/*
 * Stand-in for com.google.android.gms.cast.framework.CastButtonFactory (Google Cast framework,
 * play-services-cast-framework). Why: the Cast framework only works with Google Play services
 * running on a device, so the app is built against this stand-in, in which no cast device is ever
 * found. Only the members the app calls.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteButton;

/**
 * Binds media route buttons to cast routes. No cast route exists here (no receiver is found), so
 * a button keeps the empty route selector it was built with.
 */
public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        // Nothing to bind: there are no cast routes to select.
    }

    /**
     * Returns the menu item that carries the route button.
     */
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        return menu.findItem(menuResourceId);
    }
}
