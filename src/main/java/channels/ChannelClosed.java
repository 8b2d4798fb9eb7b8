package channels;

/**
 * What a channel's poll returns when no item is waiting.
 */
public final class ChannelClosed {
}
