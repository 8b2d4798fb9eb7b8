/*
 * Suspending lock: lock receives the caller's continuation, and unlock releases it, given an
 * owner.
 */
package locking;

import kotlin.coroutines.Continuation;

public interface LockWaiter {
    Object lock(Continuation continuation);

    void unlock(Object owner);
}
