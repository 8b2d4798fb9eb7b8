package capture;

/**
 * The camera that became active.
 */
public final class ActiveCamera {
}
