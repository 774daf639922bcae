/*
 * schedule hands the storing to the executor and returns at once. The store call and the callback
 * both run on the executor's thread.
 */
package scheduling;

import java.util.concurrent.Executor;

import api.ScheduleCallback;

import persistence.EventStore;

import transport.BackendContext;
import transport.EventRecord;

/**
 * Stores each event on the executor, then tells the callback: null when stored, else the error.
 */
public final class DefaultScheduler implements Scheduler {
    /**
     * The order and thread of storing depend entirely on this executor.
     */
    private final Executor executor;
    private final EventStore eventStore;

    DefaultScheduler(Executor executor, EventStore eventStore) {
        this.executor = executor;
        this.eventStore = eventStore;
    }

    @Override
    public void schedule(BackendContext transportContext, EventRecord event, ScheduleCallback callback) {
        executor.execute(() -> {
            Exception error = null;
            try {
                eventStore.persist(transportContext, event);
            } catch (RuntimeException e) {
                error = e;
            }
            // Reached once per task, after the store attempt, whatever its outcome.
            callback.onSchedule(error);
        });
    }
}
