package transport;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import inject.Factory;

/**
 * Provides the one background thread that stores events, in the order they are sent.
 */
final class ExecutorFactory implements Factory<Executor> {

    static ExecutorFactory create() {
        return new ExecutorFactory();
    }

    @Override
    public Executor get() {
        return new ExceptionSafeExecutor(Executors.newSingleThreadExecutor());
    }
}
