/*
 * A DeferredSignal that adds nothing; the dispatcher test completes it with Unit.
 */
package tasks;

public final class ScopeHolder extends DeferredSignal {
}
