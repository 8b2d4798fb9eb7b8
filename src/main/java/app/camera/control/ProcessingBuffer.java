package app.camera.control;

import kotlin.collections.ArrayDeque;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;

/**
 * Items waiting to be processed, and the step (item, continuation) that processes each.
 */
public final class ProcessingBuffer {
    public final ArrayDeque<Object> items = new ArrayDeque<>();
    public final Function2 process;

    public ProcessingBuffer(Function2 process) {
        this.process = process;
    }

    /**
     * Hands each waiting item to process, oldest first, and returns how many were processed. When
     * a step suspends, returns the suspension marker; resuming the continuation carries on.
     */
    public static Object drain(ProcessingBuffer buffer, SuspendContinuation continuation) {
        if ((continuation.label & Integer.MIN_VALUE) != 0) {
            continuation.label &= Integer.MAX_VALUE;
            ResultKt.throwOnFailure(continuation.result);
            continuation.spilledInt++;
        }
        while (!buffer.items.isEmpty()) {
            continuation.label = 1;
            if (buffer.process.invoke(buffer.items.removeFirst(), continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            continuation.spilledInt++;
        }
        return continuation.spilledInt;
    }
}
