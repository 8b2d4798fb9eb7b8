package locking;

/**
 * A request for a lock, handed to CallbackDispatcher with its waiter.
 */
public final class LockRequest {
}
