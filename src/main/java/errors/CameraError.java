package errors;

/**
 * An error reported by the camera.
 */
public final class CameraError {
}
