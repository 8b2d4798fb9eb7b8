/*
 * Declares no fields or methods, so its instances differ only by identity.
 */
package graph;

public final class ConfigStatus {
}
