/*
 * Stores the subscriber index list and two verification flags given at construction. Beside them
 * sit two static structures shared by all instances: a thread-safe cache keyed by class, and a
 * four-slot array of FindState objects.
 */
package eventbus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SubscriberMethodFinder {

    static class FindState {
    }

    /**
     * ConcurrentHashMap allows reads and writes from several threads without outside locking, and
     * rejects null keys and values.
     */
    private static final Map<Class<?>, List<Object>> methodCache = new ConcurrentHashMap<Class<?>, List<Object>>();

    private static final FindState[] findStatePool = new FindState[4];

    private final boolean strictMethodVerification;
    private final boolean ignoreGeneratedIndex;

    private List<Object> subscriberIndexList;

    SubscriberMethodFinder(List<Object> subscriberIndexList, boolean strictMethodVerification,
                           boolean ignoreGeneratedIndex) {
        this.subscriberIndexList = subscriberIndexList;
        this.strictMethodVerification = strictMethodVerification;
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
    }


}
