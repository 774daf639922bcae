/*
 * Builds a new SchemaManager on each get() from three providers: the context, the database file
 * name and the schema version.
 */
package persistence;

import android.content.Context;

import inject.Factory;

import providers.Provider;

public final class SchemaManagerFactory implements Factory<SchemaManager> {
    private final Provider<Context> contextProvider;
    private final Provider<String> databaseNameProvider;
    /**
     * A higher version than the one on disk makes SchemaManager drop and rebuild the events table
     * when the database is next opened.
     */
    private final Provider<Integer> schemaVersionProvider;

    private SchemaManagerFactory(
            Provider<Context> contextProvider,
            Provider<String> databaseNameProvider,
            Provider<Integer> schemaVersionProvider) {
        this.contextProvider = contextProvider;
        this.databaseNameProvider = databaseNameProvider;
        this.schemaVersionProvider = schemaVersionProvider;
    }

    public static SchemaManagerFactory create(
            Provider<Context> contextProvider,
            Provider<String> databaseNameProvider,
            Provider<Integer> schemaVersionProvider) {
        return new SchemaManagerFactory(contextProvider, databaseNameProvider, schemaVersionProvider);
    }

    @Override
    public SchemaManager get() {
        // Providers are read here, not in create, so their values at get() time are used; each
        // call makes a separate helper.
        return new SchemaManager(contextProvider.get(), databaseNameProvider.get(), schemaVersionProvider.get());
    }
}
