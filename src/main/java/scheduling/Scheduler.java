/*
 * Accepts an event for a backend and reports the outcome through the callback.
 */
package scheduling;

import api.ScheduleCallback;

import transport.BackendContext;
import transport.EventRecord;

public interface Scheduler {
    void schedule(BackendContext transportContext, EventRecord event, ScheduleCallback callback);
}
