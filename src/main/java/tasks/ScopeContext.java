/*
 * Holds the executor on which CoroutineBuilders.launch runs each block.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * Where launched blocks run.
 */
public final class ScopeContext {
    public final Executor executor;

    public ScopeContext(Executor executor) {
        this.executor = executor;
    }
}
