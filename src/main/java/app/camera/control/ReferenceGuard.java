/*
 * One-shot release handle: the first call to releaseRef sets an atomic flag and performs the
 * release, and later calls do nothing and return false. In mode 0 the release unlocks a mutex. In
 * mode 1 it drops a GuardedScope's reference count and, when the count reaches zero while the
 * scope is open, launches a new job in that scope.
 */
package app.camera.control;

import atomics.AtomicFlag;

import kotlin.jvm.internal.Intrinsics;

import locking.AsyncLock;
import locking.MutexOps;

import tasks.CoroutineBuilders;
import tasks.ScopeContext;

import kotlin.Unit;

public final class ReferenceGuard {
    public final int mode;
    public final AtomicFlag flag;
    public final Object owner;

    public ReferenceGuard(AsyncLock mutex) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(mutex, "mutex");
        this.owner = mutex;
        this.flag = new AtomicFlag(false);
    }

    public ReferenceGuard(GuardedScope owner) {
        this.mode = 1;
        this.owner = owner;
        this.flag = new AtomicFlag(false);
    }

    /**
     * Both modes read the same flag, which is true once a release has happened.
     */
    public final boolean isFlagSet() {
        switch (this.mode) {
            case 0:
                return this.flag.get();
            default:
                return this.flag.get();
        }
    }

    public final boolean releaseRef() {
        boolean released;
        switch (this.mode) {
            case 0:
                // setOnce lets only one caller win, even when several race, so the mutex is
                // released at most once.
                if (this.flag.setOnce()) {
                    MutexOps.release((AsyncLock) this.owner);
                    released = true;
                } else {
                    released = false;
                }
                return released;
            default:
                if (this.flag.setOnce()) {
                    GuardedScope scope = (GuardedScope) this.owner;
                    // The decrement and the zero-and-open check run under the scope's lock,
                    // keeping them consistent with other code that holds that lock.
                    synchronized (scope.lock) {
                        scope.refCount--;
                        if (scope.refCount == 0 && !scope.closed) {
                            scope.job = CoroutineBuilders.launch((ScopeContext) scope.scope, null, new ScopeLaunchBlock(scope, null), 3);
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    released = true;
                } else {
                    released = false;
                }
                return released;
        }
    }
}
