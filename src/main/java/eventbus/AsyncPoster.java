/*
 * Runnable that dispatches one pending post per run, taken from its own queue; a post must be
 * queued before each run, or run throws IllegalStateException.
 */
package eventbus;

/**
 * Posts events in background.
 *
 */
class AsyncPoster implements Runnable {

    private final EventDispatcher dispatcher;
    private final PendingPostQueue pendingPostQueue;

    AsyncPoster(EventDispatcher eventDispatcher) {
        dispatcher = eventDispatcher;
        pendingPostQueue = new PendingPostQueue();
    }

    @Override
    public void run() {
        PendingPost pendingPost = pendingPostQueue.poll();
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        dispatcher.dispatch(pendingPost);
    }

}
