package listeners;

/**
 * A listener for frames, handed in by the caller.
 */
public interface FrameListener {
    void release();
}
