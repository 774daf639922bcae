/*
 * Holds event bus settings as package-visible fields. The constructor turns on logging and event
 * reporting for subscriber exceptions and for missing subscribers, sets throwNoSubscriberException
 * true and throwSubscriberException false. Fields it leaves alone keep Java defaults: both index
 * and verification flags are false and subscriberIndexes is null.
 */
package eventbus;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Settings for the event bus, with a shared cached thread pool as the default executor.
 *
 */
public class EventBusBuilder {

    /**
     * Static, so every builder shares one pool whose threads are created on demand and reused when
     * idle.
     */
    private static final ExecutorService defaultExecutor = Executors.newCachedThreadPool();

    boolean logSubscriberExceptions;
    boolean logNoSubscriberMessages;
    boolean sendSubscriberExceptionEvent;
    boolean sendNoSubscriberEvent;
    boolean throwSubscriberException;
    boolean throwNoSubscriberException;
    boolean ignoreGeneratedIndex;
    boolean strictMethodVerification;
    ExecutorService executorService;
    List<Object> subscriberIndexes;

    EventBusBuilder() {
        logSubscriberExceptions = true;
        logNoSubscriberMessages = true;
        sendSubscriberExceptionEvent = true;
        sendNoSubscriberEvent = true;
        throwSubscriberException = false;
        throwNoSubscriberException = true;
        executorService = defaultExecutor;
    }

}
