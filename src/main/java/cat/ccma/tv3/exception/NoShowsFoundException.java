/*
 * Checked exception with the four standard Exception constructors, carrying an optional message
 * and cause, so callers must declare or catch it.
 */
package cat.ccma.tv3.exception;

public class NoShowsFoundException extends Exception {

    public NoShowsFoundException() {
        super();
    }

    public NoShowsFoundException(String message) {
        super(message);
    }

    public NoShowsFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoShowsFoundException(Throwable cause) {
        super(cause);
    }
}
