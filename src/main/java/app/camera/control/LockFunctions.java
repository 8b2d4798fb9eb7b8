package app.camera.control;

/**
 * The owner that LockWithoutOwnerFunction's reference names.
 */
public final class LockFunctions {
    private LockFunctions() {
    }
}
