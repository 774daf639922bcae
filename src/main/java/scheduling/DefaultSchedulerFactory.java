/*
 * Builds a DefaultScheduler from an executor and an event store, each taken from its provider when
 * get() runs.
 */
package scheduling;

import java.util.concurrent.Executor;

import inject.Factory;

import persistence.EventStore;

import providers.Provider;

/**
 * The backend registry, work scheduler and guard are taken and not used: the scheduler only stores.
 */
public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
    private final Provider<Executor> executorProvider;
    private final Provider<EventStore> eventStoreProvider;

    private DefaultSchedulerFactory(Provider<Executor> executorProvider, Provider<EventStore> eventStoreProvider) {
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
    }

    /**
     * Only the first and fourth inputs are kept; the other three are dropped once create returns.
     */
    public static DefaultSchedulerFactory create(
            Provider<Executor> executorProvider,
            Provider<?> backendRegistryProvider,
            WorkSchedulerFactory workSchedulerFactory,
            Provider<EventStore> eventStoreProvider,
            Provider<?> guardProvider) {
        return new DefaultSchedulerFactory(executorProvider, eventStoreProvider);
    }

    @Override
    public DefaultScheduler get() {
        // Each call yields a new scheduler. Whether schedulers share an executor or store depends
        // on what the providers return.
        return new DefaultScheduler(executorProvider.get(), eventStoreProvider.get());
    }
}
