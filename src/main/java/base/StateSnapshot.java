/*
 * Wraps one value, fixed at construction and read through the public final field.
 */
package base;

public final class StateSnapshot {
    public final Object value;

    public StateSnapshot(Object value) {
        this.value = value;
    }
}
