package app.camera.control;

import jvmsupport.ValueRef;

import lambdas.Callback2;

import markers.SuspendMarkers;

import suspending.SuspendBlock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Collector step that clears the referenced value on every emitted Unit.
 */
public final class ClearStateCollector extends SuspendBlock implements Callback2 {
    public final ValueRef target;

    public ClearStateCollector(ValueRef ref, Continuation continuation) {
        super(2, continuation);
        this.target = ref;
    }

    @Override
    public final Object invoke(Object arg, Object obj) {
        Continuation continuation = (Continuation) obj;
        Unit unit = (Unit) arg;
        // A fresh instance per emission keeps the continuation state of separate calls apart.
        return new ClearStateCollector(this.target, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateCollector(this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarkers.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // After any emission target.value is null, so readers must handle null.
        this.target.value = null;
        return Unit.INSTANCE;
    }
}
