/*
 * Stand-in for io.didomi.sdk.events.EventListener (Didomi consent management SDK).
 * Why: the Didomi SDK is not served by the Maven registry here (no version resolves). This
 * stand-in becomes ready after initialize, keeps the user's consent and vendor choices (in the
 * app's shared preferences) and shows its notice and preferences as plain dialogs. Only the
 * members the app calls. (src/main/java/io/didomi/sdk/l1.kt, a piece of the real SDK's
 * internals, stays out of the build.)
 */
package io.didomi.sdk.events;

/**
 * Hears the SDK's events. The app subclasses it and overrides the events it cares about; the
 * base methods do nothing.
 */
public class EventListener {

    public void hideNotice(HideNoticeEvent event) {
    }

    public void error(ErrorEvent event) {
    }

    public void syncError(SyncErrorEvent event) {
    }
}
