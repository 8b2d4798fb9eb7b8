/*
 * Runs a one-step block that marks a GuardedScope closed only if its reference count is zero when
 * the block runs. invoke builds a fresh block for each call and runs it at once, which is how
 * CoroutineBuilders.launch calls a Function2 with the scope and the handle.
 */
package app.camera.control;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The block launched when the last reference of a GuardedScope goes. It closes the scope unless a
 * reference was taken again meanwhile.
 */
public final class ScopeLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuardedScope scope;

    public ScopeLaunchBlock(GuardedScope scope, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object arg, Object obj) {
        // arg is ignored. obj becomes the continuation, which is the TaskHandle when launch calls
        // this, and the Unit returned here is what launch completes that handle with.
        return new ScopeLaunchBlock(this.scope, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScopeLaunchBlock(this.scope, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The check is made under the same monitor that guards refCount, so a count raised before
        // this point keeps the scope open.
        synchronized (this.scope.lock) {
            if (this.scope.refCount == 0) {
                this.scope.closed = true;
            }
        }
        return Unit.INSTANCE;
    }
}
