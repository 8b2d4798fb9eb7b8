package graph;

/**
 * The configuration a graph is created for.
 */
public final class GraphConfig {
}
