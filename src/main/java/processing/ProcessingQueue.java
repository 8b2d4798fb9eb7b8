package processing;

import channels.ChannelQueue;

import kotlin.collections.ArrayDeque;

import kotlin.jvm.functions.Function1;

/**
 * A queue whose items arrive on channel, gather in buffer, and go to pruneCallback as a whole.
 */
public final class ProcessingQueue {
    public final ArrayDeque<Object> buffer = new ArrayDeque<>();
    public final ChannelQueue channel = new ChannelQueue();
    public final Function1 pruneCallback;

    public ProcessingQueue(Function1 pruneCallback) {
        this.pruneCallback = pruneCallback;
    }
}
