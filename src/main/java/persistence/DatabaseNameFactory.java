/*
 * Supplies a fixed database file name; every get() returns the same string.
 */
package persistence;

import inject.Factory;

public final class DatabaseNameFactory implements Factory<String> {

    public static DatabaseNameFactory create() {
        return new DatabaseNameFactory();
    }

    @Override
    public String get() {
        return "transport_events.db";
    }
}
