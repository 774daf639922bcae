package jobs;

import java.util.concurrent.Executor;

import persistence.LocalEventStore;

/**
 * Readies the background work when the runtime is built.
 */
public final class WorkInitializer {
    private final Executor executor;
    private final LocalEventStore eventStore;

    WorkInitializer(Executor executor, LocalEventStore eventStore) {
        this.executor = executor;
        this.eventStore = eventStore;
    }

    /**
     * Opens the event store on the executor, so its database is made before the first event and
     * off the caller's thread.
     */
    public void initialize() {
        executor.execute(eventStore::open);
    }
}
