/*
 * Coroutine body that, for each emitted value, clears a shared reference holder by setting its
 * element to null. Because it never suspends, invoke builds a fresh instance with the caller's
 * continuation and runs it at once, while create only builds one.
 */
package app.camera.control;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClearStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holder shared with the code that created this collector, which sees the cleared element
     * through the same reference.
     */
    public final Ref.ObjectRef target;

    public ClearStateCollector(Ref.ObjectRef ref, Continuation continuation) {
        super(2, continuation);
        this.target = ref;
    }

    @Override
    public final Object invoke(Object arg, Object obj) {
        Continuation continuation = (Continuation) obj;
        Unit unit = (Unit) arg;
        return new ClearStateCollector(this.target, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateCollector(this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here before the holder is touched.
        ResultKt.throwOnFailure(result);
        // After any emission target.element is null, so readers must handle null.
        this.target.element = null;
        return Unit.INSTANCE;
    }
}
