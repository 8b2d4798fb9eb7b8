package counters;

public final class FrameCountersHolder {
    public static int frameCount;
}
