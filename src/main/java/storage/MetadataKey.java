package storage;

/**
 * A named key, equal to another of the same name.
 */
public record MetadataKey(String name) {
}
