package tasks;

import java.util.concurrent.CompletableFuture;

/**
 * A one-shot completion: only the first complete takes effect.
 */
public class DeferredSignal extends CompletableFuture<Object> {
}
