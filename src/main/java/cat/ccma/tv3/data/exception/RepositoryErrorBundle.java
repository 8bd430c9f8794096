package cat.ccma.tv3.data.exception;

import cat.ccma.tv3.domain.exception.ErrorBundle;

/**
 * Wraps an exception raised by a data store so that it reaches the domain layer as an
 * {@link ErrorBundle}.
 */
public class RepositoryErrorBundle implements ErrorBundle {

    private final Exception exception;

    public RepositoryErrorBundle(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    /**
     * The message of the wrapped exception, or an empty string when there is none.
     */
    @Override
    public String getErrorMessage() {
        String message = "";
        if (this.exception != null && this.exception.getMessage() != null) {
            message = this.exception.getMessage();
        }
        return message;
    }
}
