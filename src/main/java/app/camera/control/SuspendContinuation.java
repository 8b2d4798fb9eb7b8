/*
 * Continuation state for a suspending drain of a ProcessingBuffer. On resume it stores the result,
 * sets the top bit of label for drain to test, and re-enters drain with itself.
 */
package app.camera.control;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int spilledInt;
    public Object result;
    public int label;
    public final ProcessingBuffer owner;

    public SuspendContinuation(ProcessingBuffer buffer, ContinuationImpl completion) {
        super(completion);
        this.owner = buffer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProcessingBuffer.drain(this.owner, this);
    }
}
