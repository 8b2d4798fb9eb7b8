package channels;

public final class ChannelItem {
    private ChannelItem() {
    }

    /**
     * Throws IllegalStateException when what was taken from a channel is no item.
     */
    public static void ensureValue(Object taken) {
        if (taken instanceof ChannelClosed) {
            throw new IllegalStateException("No item was taken from the channel");
        }
    }
}
