/*
 * Stores only the executor and event-store providers. Each get() asks them at that moment and
 * builds a new WorkInitializer from what they return.
 */
package jobs;

import java.util.concurrent.Executor;

import inject.Factory;

import persistence.LocalEventStore;

import providers.Provider;

/**
 * The work scheduler and guard are taken and not used: the initializer only opens the store.
 */
public final class WorkInitializerFactory implements Factory<WorkInitializer> {
    private final Provider<Executor> executorProvider;
    private final Provider<LocalEventStore> eventStoreProvider;

    private WorkInitializerFactory(Provider<Executor> executorProvider, Provider<LocalEventStore> eventStoreProvider) {
        this.executorProvider = executorProvider;
        this.eventStoreProvider = eventStoreProvider;
    }

    public static WorkInitializerFactory create(
            Provider<Executor> executorProvider,
            Provider<LocalEventStore> eventStoreProvider,
            Provider<WorkScheduler> workSchedulerProvider,
            Provider<?> guardProvider) {
        // Only the first two providers are kept.
        return new WorkInitializerFactory(executorProvider, eventStoreProvider);
    }

    @Override
    public WorkInitializer get() {
        // Whether the store instance is shared across calls depends on the provider, for example
        // one wrapped in CachedProvider.
        return new WorkInitializer(executorProvider.get(), eventStoreProvider.get());
    }
}
