package collections;

import java.util.ArrayDeque;

/**
 * A double-ended queue of objects. toString lists its items as "[a, b]".
 */
public final class ArrayDequeQueue extends ArrayDeque<Object> {
}
