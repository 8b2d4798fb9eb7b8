package locking;

import java.util.ArrayDeque;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A suspending mutex. lock returns Unit when the lock was free, else queues the continuation and
 * returns the suspension marker. unlock hands the lock to the oldest waiter.
 */
public final class AsyncLock implements LockWaiter {
    private final ArrayDeque<Continuation> waiters = new ArrayDeque<>();
    private boolean locked;

    @Override
    public Object lock(Continuation continuation) {
        synchronized (this) {
            if (this.locked) {
                this.waiters.addLast(continuation);
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            this.locked = true;
            return Unit.INSTANCE;
        }
    }

    @Override
    public void unlock(Object owner) {
        Continuation next;
        synchronized (this) {
            next = this.waiters.pollFirst();
            if (next == null) {
                this.locked = false;
            }
        }
        // The waiter is resumed outside the monitor; it holds the lock from now on.
        if (next != null) {
            next.resumeWith(Unit.INSTANCE);
        }
    }
}
