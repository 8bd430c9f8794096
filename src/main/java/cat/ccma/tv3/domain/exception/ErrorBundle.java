/*
 * Carries a failure as both its exception and a message string, as passed to error callbacks.
 */
package cat.ccma.tv3.domain.exception;

public interface ErrorBundle {
    Exception getException();
    String getErrorMessage();
}
