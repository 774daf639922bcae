package persistence;

import clock.Clock;

import inject.Factory;

import providers.Provider;

/**
 * Builds the local event store on its schema manager. The store stamps nothing itself (events come
 * with both clocks' times), so the clocks, config and package name are taken and not used.
 */
public final class LocalEventStoreFactory implements Factory<LocalEventStore> {
    private final Provider<SchemaManager> schemaManagerProvider;

    private LocalEventStoreFactory(Provider<SchemaManager> schemaManagerProvider) {
        this.schemaManagerProvider = schemaManagerProvider;
    }

    public static LocalEventStoreFactory create(
            Provider<Clock> uptimeClockProvider,
            Provider<Clock> wallClockProvider,
            Provider<StoreConfig> storeConfigProvider,
            Provider<SchemaManager> schemaManagerProvider,
            Provider<String> packageNameProvider) {
        return new LocalEventStoreFactory(schemaManagerProvider);
    }

    @Override
    public LocalEventStore get() {
        return new LocalEventStore(schemaManagerProvider.get());
    }
}
