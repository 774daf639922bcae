/*
 * Each get() makes a new, empty BackendRegistry. create keeps neither the context provider nor the
 * BackendContextFactory.
 */
package backends;

import android.content.Context;

import inject.Factory;

import providers.Provider;

public final class BackendRegistryFactory implements Factory<BackendRegistry> {

    public static BackendRegistryFactory create(Provider<Context> contextProvider, BackendContextFactory backendContextFactory) {
        return new BackendRegistryFactory();
    }

    @Override
    public BackendRegistry get() {
        return new BackendRegistry();
    }
}
