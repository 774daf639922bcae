package transport;

import request.Request;

/**
 * The encoder configuration for requests: the one message type that EncodedRequest encodes.
 */
public final class RequestEncoderConfig {
    public static final RequestEncoderConfig CONFIG = new RequestEncoderConfig(Request.class);

    private final Class<?> messageType;

    private RequestEncoderConfig(Class<?> messageType) {
        this.messageType = messageType;
    }

    public boolean encodes(Object o) {
        return messageType.isInstance(o);
    }
}
