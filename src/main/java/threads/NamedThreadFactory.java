package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names its threads and makes them daemons, since the executors it serves are never shut down.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    /**
     * kind is not stored.
     */
    public NamedThreadFactory(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "HandlerExecutor-" + this.count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
