package persistence;

import transport.BackendContext;
import transport.EventRecord;

/**
 * Keeps events until they are sent on.
 */
public interface EventStore {
    void persist(BackendContext transportContext, EventRecord event);
}
