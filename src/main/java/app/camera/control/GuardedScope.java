package app.camera.control;

import tasks.ScopeContext;
import tasks.TaskHandle;

/**
 * A scope kept open while references to it remain. A caller raises refCount under lock for each
 * ReferenceGuard it hands out.
 */
public final class GuardedScope {
    public final Object lock = new Object();
    public int refCount;
    public boolean closed;
    public TaskHandle job;
    public final ScopeContext scope;

    public GuardedScope(ScopeContext scope) {
        this.scope = scope;
    }
}
