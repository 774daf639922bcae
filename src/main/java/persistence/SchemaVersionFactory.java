/*
 * Supplies the schema version; every get() returns the same value, 1.
 */
package persistence;

import inject.Factory;

public final class SchemaVersionFactory implements Factory<Integer> {

    public static SchemaVersionFactory create() {
        return new SchemaVersionFactory();
    }

    @Override
    public Integer get() {
        return 1;
    }
}
