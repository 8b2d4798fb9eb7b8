/*
 * Function reference that locks the given mutex with no owner, as a two-argument function taking
 * the mutex and a continuation. It returns the suspension marker when the lock has to wait and
 * Unit once the lock is held, so callers can treat it as a suspend call.
 */
package app.camera.control;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;

import locking.AsyncLock;
import locking.LockWaiter;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LockWithoutOwnerFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Shared instance. Its arity, owner class, name and signature let the reference describe
     * itself.
     */
    public static final LockWithoutOwnerFunction lockWithoutOwnerRef = new LockWithoutOwnerFunction(2, LockFunctions.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AsyncLock mutex = (AsyncLock) obj;
        Continuation continuation = (Continuation) obj2;
        Object result = ((LockWaiter) mutex).lock(continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public LockWithoutOwnerFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
