/*
 * Runnable that drains its own queue on one thread, dispatching posts in order until none arrives
 * for one second, then clears running and returns.
 */
package eventbus;

import android.util.Log;

/**
 * Posts events in background.
 *
 */
final class BackgroundPoster implements Runnable {

    private final EventDispatcher dispatcher;
    private final PendingPostQueue pendingPostQueue;
    private volatile boolean running;

    BackgroundPoster(EventDispatcher eventDispatcher) {
        dispatcher = eventDispatcher;
        pendingPostQueue = new PendingPostQueue();
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    // Blocks for at most 1000 ms waiting for a post; null means the queue stayed
                    // empty that long.
                    PendingPost post = pendingPostQueue.take(1000);
                    if (post == null) {
                        // The locked second poll catches a post queued just after take gave up, so
                        // that post is still dispatched before running turns false.
                        synchronized (this) {
                            // Check again, this time in synchronized
                            post = pendingPostQueue.poll();
                            if (post == null) {
                                running = false;
                                return;
                            }
                        }
                    }
                    dispatcher.dispatch(post);
                }
            } catch (InterruptedException e) {
                Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // Runs on every exit, including an interrupt or an exception thrown from dispatch, so
            // running never stays true once the loop has ended.
            running = false;
        }
    }
}
