/*
 * A builder given the application context produces the component, which then hands out the event
 * store and the runtime.
 */
package transport;

import android.content.Context;

import persistence.EventStore;

/**
 * The object graph behind TransportRuntime.
 */
abstract class RuntimeComponent {

    abstract EventStore getEventStore();

    abstract TransportRuntime getTransportRuntime();

    interface ComponentBuilder {
        ComponentBuilder setApplicationContext(Context context);

        RuntimeComponent build();
    }
}
