/*
 * Wraps the camera that became active so it travels through a channel as one item.
 */
package capture;

public final class ActiveCameraEvent {
    public final ActiveCamera camera;

    public ActiveCameraEvent(ActiveCamera camera) {
        this.camera = camera;
    }
}
