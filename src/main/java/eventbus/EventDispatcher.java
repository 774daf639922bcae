package eventbus;

/**
 * Delivers a pending post to its subscriber. The posters are handed one by whoever makes them.
 */
interface EventDispatcher {
    void dispatch(PendingPost pendingPost);
}
