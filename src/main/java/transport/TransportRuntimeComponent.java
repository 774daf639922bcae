/*
 * Hand-wired object graph behind TransportRuntime. The Builder takes the application context, and
 * the constructor runs initialize, which creates each provider once and links them into each
 * other. The executor, backend registry, package name, event store and runtime providers go
 * through CachedProvider.of; the rest are used as their factories return them. getTransportRuntime
 * and getEventStore read from this graph, and TransportRuntime.initialize keeps a single component
 * for the process.
 */
package transport;

import android.content.Context;

import java.util.concurrent.Executor;

import backends.BackendContextFactory;
import backends.BackendRegistryFactory;

import clock.UptimeClockFactory;
import clock.WallClockFactory;

import inject.CachedProvider;
import inject.Checks;
import inject.InstanceFactory;

import jobs.SchedulerConfig;
import jobs.Uploader;
import jobs.UploaderFactory;
import jobs.WorkInitializer;
import jobs.WorkInitializerFactory;
import jobs.WorkScheduler;

import persistence.DatabaseNameFactory;
import persistence.EventStore;
import persistence.LocalEventStore;
import persistence.LocalEventStoreFactory;
import persistence.PackageNameFactory;
import persistence.SchemaManagerFactory;
import persistence.SchemaVersionFactory;
import persistence.StoreConfigFactory;

import providers.Provider;

import scheduling.DefaultScheduler;
import scheduling.DefaultSchedulerFactory;
import scheduling.SchedulerConfigFactory;
import scheduling.WorkSchedulerFactory;

final class TransportRuntimeComponent extends RuntimeComponent {

    private Provider<Executor> executorProvider;
    private Provider<Context> contextProvider;
    /**
     * Raw Provider types; initialize casts some of them back to their factory classes where a
     * create method asks for that type.
     */
    private Provider backendContextProvider;
    private Provider backendRegistryProvider;
    private Provider schemaManagerProvider;
    private Provider<String> packageNameProvider;
    private Provider<LocalEventStore> eventStoreProvider;
    private Provider<SchedulerConfig> configProvider;
    private Provider<WorkScheduler> workSchedulerProvider;
    private Provider<DefaultScheduler> schedulerProvider;
    private Provider<Uploader> uploaderProvider;
    private Provider<WorkInitializer> workInitializerProvider;
    private Provider<TransportRuntime> runtimeProvider;

    public static RuntimeComponent.ComponentBuilder builder() {
        return new Builder();
    }

    // Wires up every provider the runtime depends on, in dependency order.
    private void initialize(Context context) {
        // This one executor provider feeds the scheduler, uploader and work initializer below.
        this.executorProvider = CachedProvider.of(ExecutorFactory.create());
        this.contextProvider = InstanceFactory.create(context);
        // Each create call reads the fields as they are at that moment, so a provider must be
        // assigned before any later line passes it on. Reordering these steps would hand null to a
        // factory.
        this.backendContextProvider =
                BackendContextFactory.create(this.contextProvider, UptimeClockFactory.create(), WallClockFactory.create());
        // The cast recovers the factory type from the raw field; it holds because the field was
        // just set from BackendContextFactory.create.
        this.backendRegistryProvider =
                CachedProvider.of(BackendRegistryFactory.create(this.contextProvider, (BackendContextFactory) this.backendContextProvider));
        this.schemaManagerProvider =
                SchemaManagerFactory.create(
                        this.contextProvider,
                        DatabaseNameFactory.create(),
                        SchemaVersionFactory.create());
        this.packageNameProvider = CachedProvider.of(PackageNameFactory.create(this.contextProvider));
        // This one event store provider is passed several times below, filling different
        // parameters of the scheduler, uploader and work initializer factories.
        this.eventStoreProvider =
                CachedProvider.of(
                        LocalEventStoreFactory.create(
                                UptimeClockFactory.create(),
                                WallClockFactory.create(),
                                StoreConfigFactory.create(),
                                this.schemaManagerProvider,
                                this.packageNameProvider));
        // Clock factories are created afresh at each use rather than kept in fields.
        this.configProvider = SchedulerConfigFactory.create(UptimeClockFactory.create());
        this.workSchedulerProvider =
                WorkSchedulerFactory.create(
                        this.contextProvider,
                        this.eventStoreProvider,
                        (SchedulerConfigFactory) this.configProvider,
                        WallClockFactory.create());
        // The event store provider is given twice here, once through a raw Provider cast; the
        // workSchedulerProvider cast relies on that field coming from WorkSchedulerFactory.create.
        this.schedulerProvider =
                DefaultSchedulerFactory.create(
                        this.executorProvider,
                        this.backendRegistryProvider,
                        (WorkSchedulerFactory) this.workSchedulerProvider,
                        (Provider) this.eventStoreProvider,
                        this.eventStoreProvider);
        this.uploaderProvider =
                UploaderFactory.create(
                        this.contextProvider,
                        this.backendRegistryProvider,
                        this.eventStoreProvider,
                        this.workSchedulerProvider,
                        this.executorProvider,
                        this.eventStoreProvider,
                        UptimeClockFactory.create(),
                        WallClockFactory.create(),
                        this.eventStoreProvider);
        this.workInitializerProvider =
                WorkInitializerFactory.create(
                        this.executorProvider,
                        this.eventStoreProvider,
                        this.workSchedulerProvider,
                        this.eventStoreProvider);
        // Only the runtime is cached on top of these inputs; the scheduler provider is cast to a
        // raw Provider so it fits the Scheduler parameter.
        this.runtimeProvider =
                CachedProvider.of(
                        TransportRuntimeFactory.create(
                                UptimeClockFactory.create(),
                                WallClockFactory.create(),
                                (Provider) this.schedulerProvider,
                                this.uploaderProvider,
                                this.workInitializerProvider));
    }

    @Override
    EventStore getEventStore() {
        // Both getters ask their provider on each call; the event store and runtime providers are
        // the cached ones.
        return eventStoreProvider.get();
    }

    @Override
    TransportRuntime getTransportRuntime() {
        return runtimeProvider.get();
    }

    /**
     * Private, so only the Builder constructs it, and all wiring finishes before the constructor
     * returns.
     */
    private TransportRuntimeComponent(Context context) {

        initialize(context);
    }

    private static final class Builder implements RuntimeComponent.ComponentBuilder {

        private Context context;

        @Override
        public Builder setApplicationContext(Context context) {
            // Checks runs on the context both here, when it is set, and again in build before the
            // component is made.
            this.context = Checks.checkNotNull(context);
            return this;
        }

        @Override
        public RuntimeComponent build() {
            Checks.checkBuilderRequirement(context, Context.class);
            return new TransportRuntimeComponent(context);
        }
    }
}
