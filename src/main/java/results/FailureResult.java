/*
 * Wraps a Throwable so that a failure can stand where a result value would go.
 */
package results;

/**
 * A result that holds the failure of a call in place of its value.
 */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
