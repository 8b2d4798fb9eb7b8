package capture;

import android.hardware.camera2.CaptureResult;

import java.util.Map;

/**
 * A frame's capture-result values.
 */
public final class FrameMetadata {
    private final Map<CaptureResult.Key<?>, Object> values;

    public FrameMetadata(Map<CaptureResult.Key<?>, Object> values) {
        this.values = values;
    }

    /**
     * The key's value, or null.
     */
    public Object get(CaptureResult.Key<?> key) {
        return this.values.get(key);
    }
}
