/*
 * Stand-in for io.didomi.sdk.functionalinterfaces.DidomiCallable (Didomi consent management SDK).
 * Why: the Didomi SDK is not served by the Maven registry here (no version resolves). This
 * stand-in becomes ready after initialize, keeps the user's consent and vendor choices (in the
 * app's shared preferences) and shows its notice and preferences as plain dialogs. Only the
 * members the app calls. (src/main/java/io/didomi/sdk/l1.kt, a piece of the real SDK's
 * internals, stays out of the build.)
 */
package io.didomi.sdk.functionalinterfaces;

/**
 * A task run when the SDK becomes ready, or fails to.
 */
public interface DidomiCallable {

    void call() throws Exception;
}
