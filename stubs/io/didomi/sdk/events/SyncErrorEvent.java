/*
 * Stand-in for io.didomi.sdk.events.SyncErrorEvent (Didomi consent management SDK).
 * Why: the Didomi SDK is not served by the Maven registry here (no version resolves). This
 * stand-in becomes ready after initialize, keeps the user's consent and vendor choices (in the
 * app's shared preferences) and shows its notice and preferences as plain dialogs. Only the
 * members the app calls. (src/main/java/io/didomi/sdk/l1.kt, a piece of the real SDK's
 * internals, stays out of the build.)
 */
package io.didomi.sdk.events;

/**
 * Sent when the user's choices cannot be synchronised with the consent server. There is no such
 * server here, so it is never sent.
 */
public class SyncErrorEvent {

    public String getError() {
        return null;
    }
}
