/*
 * Initializes the transport runtime on the Robolectric application, sends one event and waits for
 * its callback. It then reads the events table of transport_events.db directly. The test checks
 * backend name, code, priority, payload bytes, uptime and wall-clock time.
 */
package transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import api.Encoding;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import request.Request;

/** A sent event lands in the SQLite event store with both clocks' times. */
@RunWith(RobolectricTestRunner.class)
public class TransportRuntimeTest {

    @Test
    public void sentEventIsStoredAndTheCallbackHearsSuccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TransportRuntime.initialize(context);
        byte[] payload = Request.builder().setName("ping").build().toByteArray();
        // The callback completes the future with its exception argument, so null means success.
        CompletableFuture<Exception> outcome = new CompletableFuture<>();
        // Robolectric's SystemClock does not advance on its own, so this reading must equal the
        // stored uptime.
        long uptime = SystemClock.elapsedRealtime();
        // This and the time read after the query bound the stored wall time.
        long before = System.currentTimeMillis();

        TransportRuntime.getInstance().send(
                new SendRequest(BackendContext.builder().setBackendName("school").build(), "events",
                        new Event(7, 2), Encoding.of("proto"), payload),
                outcome::complete);

        // get waits at most 10 seconds and throws a TimeoutException if the callback never runs.
        assertNull(outcome.get(10, TimeUnit.SECONDS));
        String path = context.getDatabasePath("transport_events.db").getPath();
        // The file is opened read-only, and try-with-resources closes both the cursor and the
        // database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT backend_name, priority, code, payload, uptime_ms, wall_time_ms FROM events", null)) {
            // Exactly one row shows the single send was stored once.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("school", row.getString(0));
            // Event(7, 2) puts 2 in the priority column and 7 in the code column.
            assertEquals(2, row.getInt(1));
            assertEquals(7, row.getInt(2));
            assertArrayEquals(payload, row.getBlob(3));
            assertEquals(uptime, row.getLong(4));
            assertTrue(before <= row.getLong(5) && row.getLong(5) <= System.currentTimeMillis());
        }
    }
}
