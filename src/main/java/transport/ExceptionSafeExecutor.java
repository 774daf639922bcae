/*
 * Wraps another Executor so each submitted task runs inside a guard that logs an Exception instead
 * of letting it escape into the delegate's thread.
 */
package transport;

import java.util.concurrent.Executor;

import logging.Logging;

class ExceptionSafeExecutor implements Executor {
    private final Executor delegate;

    ExceptionSafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(new SafeRunnable(command));
    }

    static class SafeRunnable implements Runnable {
        private final Runnable delegate;

        SafeRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Exception e) {
                Logging.error(
                        "Executor",
                        "Background execution failure.",
                        e);
            }
        }
    }
}
