package storage;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values being edited, by key.
 */
public final class MetadataEditor {
    private final Map<MetadataKey, Object> values = new LinkedHashMap<>();

    public void set(MetadataKey key, Object value) {
        this.values.put(key, value);
    }

    public void remove(MetadataKey key) {
        this.values.remove(key);
    }

    /**
     * An unmodifiable copy, so the editor may change while the copy is walked.
     */
    public Map<MetadataKey, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(this.values));
    }
}
