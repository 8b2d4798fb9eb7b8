package atomics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag extends AtomicBoolean {
    public AtomicFlag(boolean value) {
        super(value);
    }

    /**
     * Turns the flag from false to true. Only the call that did so returns true.
     */
    public boolean setOnce() {
        return compareAndSet(false, true);
    }
}
