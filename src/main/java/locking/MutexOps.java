/*
 * Releases an AsyncLock with a null owner, which AsyncLock's unlock never reads.
 */
package locking;

public final class MutexOps {
    private MutexOps() {
    }

    public static void release(AsyncLock mutex) {
        mutex.unlock(null);
    }
}
