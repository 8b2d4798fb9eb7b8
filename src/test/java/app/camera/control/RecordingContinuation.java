/*
 * Continuation for tests that records whatever it is resumed with and reports the empty coroutine
 * context.
 */
package app.camera.control;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Test helper: keeps what it was resumed with.
 */
final class RecordingContinuation implements Continuation<Object> {
    /**
     * Stays null until resumeWith is called, and each later resume overwrites it.
     */
    Object result;

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
    }
}
