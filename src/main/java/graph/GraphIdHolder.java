package graph;

import atomics.AtomicCounter;

/**
 * A graph's id. COUNTER is shared by every graph.
 */
public final class GraphIdHolder {
    public static final AtomicCounter COUNTER = new AtomicCounter();

    public final String value;

    public GraphIdHolder(String value) {
        this.value = value;
    }
}
