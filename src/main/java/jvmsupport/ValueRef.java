package jvmsupport;

/**
 * A mutable holder that a lambda can write through.
 */
public final class ValueRef {
    public Object value;
}
