package backends;

import android.content.Context;

import clock.Clock;

import inject.Factory;

import providers.Provider;

/**
 * Provides the context that backends are made in: the application context. The clocks are taken
 * and not used, since no backend is made here.
 */
public final class BackendContextFactory implements Factory<Context> {
    private final Provider<Context> contextProvider;

    private BackendContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BackendContextFactory create(
            Provider<Context> contextProvider,
            Provider<Clock> uptimeClockProvider,
            Provider<Clock> wallClockProvider) {
        return new BackendContextFactory(contextProvider);
    }

    @Override
    public Context get() {
        return contextProvider.get();
    }
}
