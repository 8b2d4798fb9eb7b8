/*
 * A volatile int whose UPDATER changes the value field atomically; GraphIdHolder.COUNTER is one
 * shared instance.
 */
package atomics;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {
    public static final AtomicIntegerFieldUpdater<AtomicCounter> UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "value");

    public volatile int value;
}
