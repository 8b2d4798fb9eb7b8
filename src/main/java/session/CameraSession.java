/*
 * Links a session to the graph state that creates its graphs.
 */
package session;

import graph.CameraGraphState;

public final class CameraSession {
    public final CameraGraphState graphState;

    public CameraSession(CameraGraphState graphState) {
        this.graphState = graphState;
    }
}
