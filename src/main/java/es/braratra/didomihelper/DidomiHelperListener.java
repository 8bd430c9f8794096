/*
 * Callback contract that DidomiHelper.prepare uses to report consent readiness and errors.
 */
package es.braratra.didomihelper;

public interface DidomiHelperListener {
    void onDidomiReady(boolean canContinue);
    void onDidomiError(Throwable exception);
}
