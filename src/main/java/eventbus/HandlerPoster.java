/*
 * Handler that dispatches queued posts on its looper's thread in batches: each message drains the
 * queue until it is empty or the time budget is spent. When the budget runs out, it sends a fresh
 * message to itself and returns, so the rest is handled after other messages waiting on that
 * looper. running records whether such a follow-up message is pending.
 */
package eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/** Posts events in a Handler.*/
final class HandlerPoster extends Handler {

    private final EventDispatcher dispatcher;
    private final int maxMillisInsideHandle;
    private final PendingPostQueue pendingPostQueue;
    private boolean running;

    HandlerPoster(EventDispatcher dispatcher, Looper looper, int maxMillisInsideHandle) {
        super(looper);
        this.dispatcher = dispatcher;
        this.maxMillisInsideHandle = maxMillisInsideHandle;
        pendingPostQueue = new PendingPostQueue();
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = pendingPostQueue.poll();
                if(pendingPost == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = pendingPostQueue.poll();
                        if(pendingPost == null) {
                            rescheduled = false;
                            return;
                        }
                    }
                }
                dispatcher.dispatch(pendingPost);
                // Time counts from the start of this message. With a budget of 10 ms and posts
                // taking 4 ms each, the third dispatch reaches 12 ms and triggers a reschedule.
                long timeInMethod = SystemClock.uptimeMillis() - started;
                if (timeInMethod >= maxMillisInsideHandle) {
                    // sendMessage returns false when the looper is quitting; the exception leaves
                    // rescheduled false, so the finally block clears running.
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // running ends up true only if a follow-up message was queued.
            running = rescheduled;
        }
    }
}
