package keys;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.Set;

import storage.MetadataEditor;
import storage.MetadataKey;

public final class CaptureKeys {
    public static final MetadataKey VALUE_KEY = new MetadataKey("value");
    public static final MetadataKey COUNT_KEY = new MetadataKey("count");

    /**
     * The day of the instant in UTC, for example "2026-12-16".
     */
    public static String expiryStamp(long millis) {
        return Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDate().toString();
    }

    /**
     * Adds the current stamp to the set stored under the value's own key.
     */
    public static void recordValue(MetadataEditor editor, String value) {
        MetadataKey key = new MetadataKey(value);
        Set<Object> stamps = new HashSet<>();
        if (editor.asMap().get(key) instanceof Set<?> recorded) {
            stamps.addAll(recorded);
        }
        stamps.add(expiryStamp(System.currentTimeMillis()));
        editor.set(key, stamps);
    }
}
