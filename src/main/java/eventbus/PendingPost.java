/*
 * Node of a singly linked post queue carrying one event and its subscription; released nodes are
 * cleared and kept in a static pool shared by all threads.
 */
package eventbus;

import java.util.ArrayList;
import java.util.List;

final class PendingPost {

    private final static List<PendingPost> pool = new ArrayList<PendingPost>();
    Object event;
    Subscription subscription;
    PendingPost next;

    static void releasePendingPost(PendingPost pendingPost) {
        // Clearing the fields stops a pooled node from keeping the event, the subscription or the
        // rest of a queue reachable.
        pendingPost.event = null;
        pendingPost.subscription = null;
        pendingPost.next = null;
        synchronized (pool) {
            // Don't let the pool grow indefinitely
            if (pool.size() < 10000) {
                pool.add(pendingPost);
            }
        }
    }

}
