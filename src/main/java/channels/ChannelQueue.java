package channels;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ChannelQueue {
    private final ConcurrentLinkedQueue<Object> items = new ConcurrentLinkedQueue<>();

    public void send(Object item) {
        this.items.add(item);
    }

    /**
     * Takes the oldest item, or returns a ChannelClosed marker when none is waiting.
     */
    public Object poll() {
        Object next = this.items.poll();
        return next != null ? next : new ChannelClosed();
    }
}
