/*
 * The value is volatile, so a write made on another thread is seen by current.
 */
package outcome;

public final class ResultHolder {
    public volatile Object value;

    public Object current() {
        return this.value;
    }
}
