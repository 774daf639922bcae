package api;

/**
 * Hears how scheduling an event ended: error is null when the event was stored.
 */
public interface ScheduleCallback {
    void onSchedule(Exception error);
}
