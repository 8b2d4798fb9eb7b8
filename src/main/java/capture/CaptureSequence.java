package capture;

/**
 * A submitted capture sequence.
 */
public class CaptureSequence {
}
