package app.camera.control;

import collections.ArrayDequeQueue;

import lambdas.Callback2;

import markers.SuspendMarkers;

import kotlin.ResultKt;

/**
 * Items waiting to be processed, and the step (item, continuation) that processes each.
 */
public final class ProcessingBuffer {
    public final ArrayDequeQueue items = new ArrayDequeQueue();
    public final Callback2 process;

    public ProcessingBuffer(Callback2 process) {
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
            if (buffer.process.invoke(buffer.items.removeFirst(), continuation) == SuspendMarkers.getCOROUTINE_SUSPENDED()) {
                return SuspendMarkers.getCOROUTINE_SUSPENDED();
            }
            continuation.spilledInt++;
        }
        return continuation.spilledInt;
    }
}
