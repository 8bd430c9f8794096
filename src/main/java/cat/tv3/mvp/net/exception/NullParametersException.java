/*
 * Signals null arguments with one fixed message. The two constructors that take a message are
 * private and throw a RuntimeException, so only the no-argument and cause-only constructors
 * produce an instance.
 */
package cat.tv3.mvp.net.exception;

public class NullParametersException extends IllegalArgumentException  {

    private final static String MESSAGE = "Parameters can't be null.";

    private NullParametersException(String detailMessage, Throwable throwable) {
        throw new RuntimeException("Can't be called.");
    }

    private NullParametersException(String detailMessage) {
        throw new RuntimeException("Can't be called.");
    }

    public NullParametersException(Throwable throwable) {
        super(MESSAGE, throwable);
    }

    public NullParametersException() {
        super(MESSAGE);
    }
}
