/*
 * A capture sequence with its own one-shot signal, which the dispatcher test completes with Unit.
 */
package capture;

import tasks.DeferredSignal;

public final class CaptureRequestHolder extends CaptureSequence {
    public final DeferredSignal signal = new DeferredSignal();
}
