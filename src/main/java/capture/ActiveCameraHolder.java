/*
 * Gives access to the processing queue whose channel receives active-camera events.
 */
package capture;

import processing.ProcessingQueue;

public final class ActiveCameraHolder {
    public final ProcessingQueue queue;

    public ActiveCameraHolder(ProcessingQueue queue) {
        this.queue = queue;
    }
}
