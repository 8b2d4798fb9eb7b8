/*
 * Coroutine body run for each value collected into a processing queue. It appends the value to the
 * queue's buffer, moves any values already waiting in the queue's channel into the same buffer,
 * logs the buffer, and hands it to the queue's prune callback. The callback therefore sees every
 * pending item at once. invoke and create copy the incoming value onto a fresh instance before
 * running it.
 */
package app.camera.control;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import processing.ProcessingQueue;

import kotlin.collections.ArrayDeque;

import channels.ChannelQueue;
import channels.ChannelClosed;
import channels.ChannelItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PruningQueueCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Item handled by this instance, set by invoke or create before invokeSuspend reads it.
     */
    public Object value;
    public final ProcessingQueue state;

    public PruningQueueCollector(ProcessingQueue queue, Continuation continuation) {
        super(2, continuation);
        this.state = queue;
    }

    @Override
    public final Object invoke(Object item, Object obj) {
        Continuation continuation = (Continuation) obj;
        PruningQueueCollector pruningQueueCollector = new PruningQueueCollector(this.state, continuation);
        pruningQueueCollector.value = item;
        return pruningQueueCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PruningQueueCollector collector = new PruningQueueCollector(this.state, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        Object value = this.value;
        ProcessingQueue queue = this.state;
        ArrayDeque buffer = (ArrayDeque) queue.buffer;
        buffer.addLast(value);
        // drain everything already queued in the channel into the buffer
        while (true) {
            ChannelQueue channelQueue = (ChannelQueue) queue.channel;
            // poll returns without waiting, and a ChannelClosed result ends the drain, so only
            // items already queued are moved.
            Object next = channelQueue.poll();
            if (next instanceof ChannelClosed) {
                break;
            }
            ChannelItem.ensureValue(next);
            buffer.addLast(next);
        }
        Log.d("CXCP", "PruningProcessingQueue: Pruning " + buffer);
        ((Function1) queue.pruneCallback).invoke(buffer);
        return Unit.INSTANCE;
    }
}
