package outcome;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    /**
     * Logs the error under the label.
     */
    public static void report(String label, Throwable error) {
        Log.e("CXCP", label, error);
    }
}
