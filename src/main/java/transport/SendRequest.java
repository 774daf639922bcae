/*
 * Fields are final and set only in the constructor; the payload array is held as given, not
 * copied.
 */
package transport;

import api.Encoding;

/**
 * One event to send: where it goes, the transport it comes from, and its encoded payload.
 */
public final class SendRequest {
    private final BackendContext transportContext;
    private final String transportName;
    /**
     * Carries the code and its own priority, kept apart from the context's priority, which
     * BackendContext's builder leaves at 0.
     */
    private final Event event;
    private final Encoding encoding;
    private final byte[] payload;

    public SendRequest(BackendContext transportContext, String transportName, Event event, Encoding encoding, byte[] payload) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.encoding = encoding;
        this.payload = payload;
    }

    public BackendContext getTransportContext() {
        return transportContext;
    }

    public String getTransportName() {
        return transportName;
    }

    public Event getEvent() {
        return event;
    }

    public Encoding getEncoding() {
        return encoding;
    }

    public byte[] getPayload() {
        return payload;
    }
}
