/*
 * Stand-in for io.didomi.sdk.events.ErrorEvent (Didomi consent management SDK).
 * Why: the Didomi SDK is not served by the Maven registry here (no version resolves). This
 * stand-in becomes ready after initialize, keeps the user's consent and vendor choices (in the
 * app's shared preferences) and shows its notice and preferences as plain dialogs. Only the
 * members the app calls. (src/main/java/io/didomi/sdk/l1.kt, a piece of the real SDK's
 * internals, stays out of the build.)
 */
package io.didomi.sdk.events;

/**
 * Sent when the SDK cannot be set up.
 */
public class ErrorEvent {

    private final String errorMessage;

    public ErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
