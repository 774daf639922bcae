/*
 * Entry point for sending events. A process-wide instance is created through initialize and
 * fetched with getInstance. createFactory turns a Backend into a transport factory that routes
 * sends back here. send stamps each request with uptime and wall-clock time, wraps its payload and
 * encoding, and hands it to the Scheduler under a context carrying the event's priority.
 * Construction also runs the WorkInitializer.
 */
package transport;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import api.Encoding;
import api.ScheduleCallback;
import api.TransportFactory;

import clock.Clock;

import jobs.Uploader;
import jobs.WorkInitializer;

import scheduling.Scheduler;

public class TransportRuntime implements TransportSender {

    private final Clock uptimeClock;
    private final Clock wallClock;
    private final Scheduler scheduler;
    private final Uploader uploader;
    /**
     * Set once by initialize; volatile so a thread reading it in getInstance sees the fully built
     * component.
     */
    private static volatile RuntimeComponent component = null;

    TransportRuntime(
            Clock uptimeClock,
            Clock wallClock,
            Scheduler scheduler,
            Uploader uploader,
            WorkInitializer workInitializer) {

        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        // Runs on each construction, so every new runtime repeats work initialization.
        workInitializer.initialize();
    }

    public TransportFactory createFactory(Backend backend) {
        return new BackendTransportFactory(
                getSupportedEncodings(backend),
                BackendContext.builder().setBackendName(backend.getName()).setExtras(backend.getExtras()).build(),
                this);
    }

    private static Set<Encoding> getSupportedEncodings(Backend backend) {
        if (backend instanceof EncodedBackend) {
            // A backend that lists encodings gets a read-only view of them, and any other backend
            // supports only proto. Example: a plain Backend yields the set {proto}.
            return Collections.unmodifiableSet(((EncodedBackend) backend).getEncodings());
        } else {
            return Collections.singleton(Encoding.of("proto"));
        }

    }


    public static TransportRuntime getInstance() {
        // Reads the volatile field once into a local, so the null check and the later use see the
        // same value.
        RuntimeComponent instance = component;
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }

        return instance.getTransportRuntime();
    }


    public static void initialize(Context applicationContext) {
        // Double-checked locking: the unlocked check skips the lock once the component is built,
        // and the locked check stops two racing callers from building two components. Later calls
        // with another context are ignored.
        if (component == null) {
            synchronized (TransportRuntime.class) {
                if (component == null) {
                    component = TransportRuntimeComponent.builder().setApplicationContext(applicationContext).build();
                }
            }
        }
    }

    @Override
    public void send(SendRequest request, ScheduleCallback callback) {
        // The event's priority replaces the one in the request's transport context before
        // scheduling.
        scheduler.schedule(
                request.getTransportContext().withPriority(request.getEvent().getPriority()),
                buildEventRecord(request),
                callback);
    }

    private EventRecord buildEventRecord(SendRequest request) {
        // Both clocks are read at send time, not when the event was created.
        return EventRecord.builder()
                .setUptimeMillis(this.uptimeClock.getTime())
                .setWallTimeMillis(this.wallClock.getTime())
                .setTransportName(request.getTransportName())
                .setEncodedPayload(new EncodedPayload(request.getEncoding(), request.getPayload()))
                .setCode(request.getEvent().getCode())
                .build();
    }

    public Uploader getUploader() {
        return uploader;
    }

}
