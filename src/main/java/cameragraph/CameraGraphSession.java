/*
 * Pairs the configuration a graph was created for with its id, which the dispatcher test expects
 * to read CameraGraph-N.
 */
package cameragraph;

import graph.GraphConfig;
import graph.GraphIdHolder;

/**
 * A created graph.
 */
public final class CameraGraphSession {
    public final GraphConfig config;
    public final GraphIdHolder id;

    public CameraGraphSession(GraphConfig config, GraphIdHolder id) {
        this.config = config;
        this.id = id;
    }
}
