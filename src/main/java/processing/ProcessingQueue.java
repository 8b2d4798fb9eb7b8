package processing;

import channels.ChannelQueue;

import collections.ArrayDequeQueue;

import lambdas.Callback1;

/**
 * A queue whose items arrive on channel, gather in buffer, and go to pruneCallback as a whole.
 */
public final class ProcessingQueue {
    public final ArrayDequeQueue buffer = new ArrayDequeQueue();
    public final ChannelQueue channel = new ChannelQueue();
    public final Callback1 pruneCallback;

    public ProcessingQueue(Callback1 pruneCallback) {
        this.pruneCallback = pruneCallback;
    }
}
