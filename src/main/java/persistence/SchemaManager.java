package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the events database and makes its schema: one row an event, with where it goes, its
 * payload and the times of both clocks.
 */
public final class SchemaManager extends SQLiteOpenHelper {

    private static final String CREATE_EVENTS =
            "CREATE TABLE events ("
                    + "_id INTEGER PRIMARY KEY,"
                    + "backend_name TEXT NOT NULL,"
                    + "extras BLOB,"
                    + "priority INTEGER NOT NULL,"
                    + "transport_name TEXT NOT NULL,"
                    + "code INTEGER,"
                    + "payload_encoding TEXT NOT NULL,"
                    + "payload BLOB NOT NULL,"
                    + "uptime_ms INTEGER NOT NULL,"
                    + "wall_time_ms INTEGER NOT NULL)";

    SchemaManager(Context context, String databaseName, int schemaVersion) {
        super(context, databaseName, null, schemaVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_EVENTS);
    }

    /**
     * Version 1 is the only schema so far; a later one starts from an empty table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}
