package androidx.datastore.preferences.protobuf;

import android.util.Log;

import atomics.AtomicFlag;

public final class h0_2 {
    private h0_2() {
    }

    public static AtomicFlag b(boolean value) {
        return new AtomicFlag(value);
    }

    /**
     * Whether debug logging is on for the tag.
     */
    public static boolean H(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
