package completion;

import java.util.concurrent.CompletableFuture;

/**
 * Completes with a value, an error or cancellation.
 */
public final class CompletionCallback extends CompletableFuture<Object> {
    public void set(Object value) {
        complete(value);
    }

    public void setException(Throwable error) {
        completeExceptionally(error);
    }

    public void setCancelled() {
        cancel(false);
    }
}
