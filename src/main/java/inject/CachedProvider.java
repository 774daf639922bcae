package inject;

import providers.Provider;

/**
 * Asks its delegate once, on the first get(), and returns that instance from then on.
 */
public final class CachedProvider<T> implements Provider<T> {
    private Provider<T> delegate;
    private volatile T instance;

    private CachedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Provider<T> of(Provider<T> delegate) {
        return new CachedProvider<>(delegate);
    }

    @Override
    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = delegate.get();
                    // The instance is kept, so the delegate is no longer needed.
                    delegate = null;
                }
            }
        }
        return instance;
    }
}
