/*
 * Factory for TransportRuntime that holds one provider per constructor argument and asks them only
 * when get is called. create is a static shorthand for the constructor, and newInstance builds a
 * runtime directly from ready values. get pulls all five providers and passes the results to
 * newInstance. TransportRuntimeComponent wraps the factory it gets from create in
 * CachedProvider.of.
 */
package transport;

import clock.Clock;

import inject.Factory;

import jobs.Uploader;
import jobs.WorkInitializer;

import providers.Provider;

import scheduling.Scheduler;

public final class TransportRuntimeFactory implements Factory<TransportRuntime> {

    private final Provider<Clock> uptimeClockProvider;
    private final Provider<Clock> wallClockProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<Uploader> uploaderProvider;
    private final Provider<WorkInitializer> workInitializerProvider;

    public TransportRuntimeFactory(
            Provider<Clock> uptimeClockProvider,
            Provider<Clock> wallClockProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<Uploader> uploaderProvider,
            Provider<WorkInitializer> workInitializerProvider) {
        this.uptimeClockProvider = uptimeClockProvider;
        this.wallClockProvider = wallClockProvider;
        this.schedulerProvider = schedulerProvider;
        this.uploaderProvider = uploaderProvider;
        this.workInitializerProvider = workInitializerProvider;
    }

    /**
     * Stores the providers without calling them, so they can be wired before they are able to
     * produce anything.
     */
    public static TransportRuntimeFactory create(
            Provider<Clock> uptimeClockProvider,
            Provider<Clock> wallClockProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<Uploader> uploaderProvider,
            Provider<WorkInitializer> workInitializerProvider) {
        return new TransportRuntimeFactory(
                uptimeClockProvider,
                wallClockProvider,
                schedulerProvider,
                uploaderProvider,
                workInitializerProvider);
    }

    public static TransportRuntime newInstance(
            Clock uptimeClock,
            Clock wallClock,
            Scheduler scheduler,
            Uploader uploader,
            WorkInitializer workInitializer) {
        // The TransportRuntime constructor is package-private, and this public method is the way
        // to reach it from outside the package.
        return new TransportRuntime(
                uptimeClock, wallClock, scheduler, uploader, workInitializer);
    }

    @Override
    public TransportRuntime get() {
        // The providers are read in constructor order on each call, and each call constructs a new
        // runtime, which also runs its WorkInitializer.
        return newInstance(
                uptimeClockProvider.get(),
                wallClockProvider.get(),
                schedulerProvider.get(),
                uploaderProvider.get(),
                workInitializerProvider.get());
    }
}
