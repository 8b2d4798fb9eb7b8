package notifier;

import java.util.concurrent.Executor;

import lambdas.Callback1;

/**
 * Hands errors to its listener on its executor.
 */
public class ErrorNotifier {
    private final Executor executor;
    public final Callback1 listener;

    public ErrorNotifier(Executor executor, Callback1 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final Executor executor() {
        return this.executor;
    }
}
