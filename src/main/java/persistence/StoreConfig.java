package persistence;

/**
 * Limits of the event store. The store keeps every event until it is sent on, so none is set.
 */
public final class StoreConfig {
}
