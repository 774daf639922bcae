/*
 * FIFO queue of PendingPost nodes linked through next, with every method guarded by the queue's
 * own monitor.
 */
package eventbus;

final class PendingPostQueue {

    private PendingPost head;
    private PendingPost tail;

    synchronized PendingPost poll() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            // When the last node leaves, tail is cleared too, so it never points at a removed
            // node.
            if (head == null) {
                tail = null;
            }
        }
        return pendingPost;
    }

    synchronized PendingPost take(int millis) throws InterruptedException {
        if (head == null) {
            // wait releases the lock while blocked; after the timeout the queue may still be
            // empty, and poll then returns null.
            wait(millis);
        }
        return poll();
    }

}
