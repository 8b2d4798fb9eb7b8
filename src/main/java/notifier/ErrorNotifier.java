/*
 * Holds the executor that notifications are posted on and the listener they reach. ErrorNotifyTask
 * reads listener directly.
 */
package notifier;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/**
 * Hands errors to its listener on its executor.
 */
public class ErrorNotifier {
    private final Executor executor;
    /**
     * Public so that ErrorNotifyTask can invoke it when it runs.
     */
    public final Function1 listener;

    public ErrorNotifier(Executor executor, Function1 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final Executor executor() {
        return this.executor;
    }
}
