package jobs;

import android.content.Context;

import java.util.concurrent.Executor;

import inject.Factory;

import providers.Provider;

/**
 * The Uploader has no members, so the providers of what an upload would use are taken and not used.
 */
public final class UploaderFactory implements Factory<Uploader> {

    public static UploaderFactory create(
            Provider<Context> contextProvider,
            Provider<?> backendRegistryProvider,
            Provider<?> eventStoreProvider,
            Provider<WorkScheduler> workSchedulerProvider,
            Provider<Executor> executorProvider,
            Provider<?> guardProvider,
            Provider<?> uptimeClockProvider,
            Provider<?> wallClockProvider,
            Provider<?> metricsStoreProvider) {
        return new UploaderFactory();
    }

    @Override
    public Uploader get() {
        return new Uploader();
    }
}
