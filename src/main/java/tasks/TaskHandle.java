/*
 * A launched job that is both the future callers wait on and the continuation its block resumes.
 * launch completes it by calling resumeWith with the block's result.
 */
package tasks;

import context.ContextElement;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A launched job. It is the continuation that its block completes.
 */
public final class TaskHandle extends DeferredSignal implements ContextElement, Continuation<Object> {
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        // A Kotlin failure completes the future exceptionally, so get throws ExecutionException
        // with that exception as its cause. Any other value, Unit included, becomes the result.
        if (result instanceof Result.Failure) {
            completeExceptionally(((Result.Failure) result).exception);
        } else {
            complete(result);
        }
    }
}
