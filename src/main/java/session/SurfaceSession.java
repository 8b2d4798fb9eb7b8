package session;

import tasks.TaskHandle;

public final class SurfaceSession {
    /**
     * The task that runs for the surface, or null.
     */
    public volatile TaskHandle activeTask;
}
