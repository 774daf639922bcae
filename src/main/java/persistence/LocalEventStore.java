/*
 * Writes each event as one row of the events table, joining where the event goes with what it
 * carries; the schema manager opens the database on demand.
 */
package persistence;

import android.content.ContentValues;

import transport.BackendContext;
import transport.EventRecord;

/**
 * The event store on the device, in the SQLite database that SchemaManager opens.
 */
public final class LocalEventStore implements EventStore {
    private final SchemaManager schemaManager;

    LocalEventStore(SchemaManager schemaManager) {
        this.schemaManager = schemaManager;
    }

    /**
     * Opens the database, making or upgrading its schema on the first call.
     */
    public void open() {
        schemaManager.getWritableDatabase();
    }

    @Override
    public void persist(BackendContext transportContext, EventRecord event) {
        // A null code or extras goes in as SQL NULL. A null backend name, transport name or
        // payload breaks a NOT NULL column.
        ContentValues values = new ContentValues();
        values.put("backend_name", transportContext.getBackendName());
        values.put("extras", transportContext.getExtras());
        values.put("priority", transportContext.getPriority());
        values.put("transport_name", event.getTransportName());
        values.put("code", event.getCode());
        // The encoding is stored by its name, as text.
        values.put("payload_encoding", event.getEncodedPayload().getEncoding().getName());
        values.put("payload", event.getEncodedPayload().getBytes());
        values.put("uptime_ms", event.getUptimeMillis());
        values.put("wall_time_ms", event.getWallTimeMillis());
        // Failures throw android's SQLException, a RuntimeException. DefaultScheduler catches that
        // and passes it to its callback.
        schemaManager.getWritableDatabase().insertOrThrow("events", null, values);
    }
}
