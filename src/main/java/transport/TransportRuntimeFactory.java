package transport;

import clock.Clock;

import inject.Factory;

import jobs.Uploader;
import jobs.WorkInitializer;

import providers.Provider;

import scheduling.Scheduler;

/**
 * Builds a new TransportRuntime from its five providers on every get(). Any caching comes from
 * wrapping this factory.
 */
public final class TransportRuntimeFactory implements Factory<TransportRuntime> {

    private final Provider<Clock> uptimeClockProvider;
    private final Provider<Clock> wallClockProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<Uploader> eventStoreProvider;
    /**
     * Despite its name, this field supplies the WorkInitializer.
     */
    private final Provider<WorkInitializer> configProvider;

    public TransportRuntimeFactory(
            Provider<Clock> uptimeClockProvider,
            Provider<Clock> wallClockProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<Uploader> eventStoreProvider,
            Provider<WorkInitializer> configProvider) {
        this.uptimeClockProvider = uptimeClockProvider;
        this.wallClockProvider = wallClockProvider;
        this.schedulerProvider = schedulerProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
    }

    public static TransportRuntimeFactory create(
            Provider<Clock> uptimeClockProvider,
            Provider<Clock> wallClockProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<Uploader> eventStoreProvider,
            Provider<WorkInitializer> configProvider) {
        return new TransportRuntimeFactory(
                uptimeClockProvider,
                wallClockProvider,
                schedulerProvider,
                eventStoreProvider,
                configProvider);
    }

    /**
     * Static form for callers that already hold the dependencies. get() delegates to it.
     */
    public static TransportRuntime newInstance(
            Clock uptimeClock,
            Clock wallClock,
            Scheduler scheduler,
            Uploader eventStore,
            WorkInitializer workInitializer) {
        return new TransportRuntime(
                uptimeClock, wallClock, scheduler, eventStore, workInitializer);
    }

    @Override
    public TransportRuntime get() {
        // Every call resolves all five providers again, and the new runtime calls initialize() on
        // the WorkInitializer.
        return newInstance(
                uptimeClockProvider.get(),
                wallClockProvider.get(),
                schedulerProvider.get(),
                eventStoreProvider.get(),
                configProvider.get());
    }
}
