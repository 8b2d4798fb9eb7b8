package outcome;

/**
 * The outcome of a finished call: failed with error, or not.
 */
public final class OutcomeResult {
    public final boolean failed;
    public final Throwable error;

    public OutcomeResult(boolean failed, Throwable error) {
        this.failed = failed;
        this.error = error;
    }
}
