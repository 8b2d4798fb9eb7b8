/*
 * Creates graph sessions; the dispatcher test expects creation to throw once closed is true.
 */
package graph;

import cameragraph.CameraGraphSession;

public final class CameraGraphState {
    public final Object lock = new Object();
    public boolean closed;

    public CameraGraphSession createGraph(GraphConfig config, GraphIdHolder id) {
        return new CameraGraphSession(config, id);
    }
}
