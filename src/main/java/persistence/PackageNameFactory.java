/*
 * Supplies the app's package name, read from the provided context.
 */
package persistence;

import android.content.Context;

import inject.Factory;

import providers.Provider;

public final class PackageNameFactory implements Factory<String> {
    private final Provider<Context> contextProvider;

    private PackageNameFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PackageNameFactory create(Provider<Context> contextProvider) {
        return new PackageNameFactory(contextProvider);
    }

    @Override
    public String get() {
        // The context is fetched from its provider on every call rather than held.
        return contextProvider.get().getPackageName();
    }
}
