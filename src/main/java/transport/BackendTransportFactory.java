package transport;

import java.util.Set;

import api.Encoding;
import api.TransportFactory;

/**
 * The factory for one backend: the encodings it supports, its context and the sender its events
 * go through.
 */
final class BackendTransportFactory implements TransportFactory {
    private final Set<Encoding> supportedEncodings;
    private final BackendContext backendContext;
    private final TransportSender sender;

    BackendTransportFactory(Set<Encoding> supportedEncodings, BackendContext backendContext, TransportSender sender) {
        this.supportedEncodings = supportedEncodings;
        this.backendContext = backendContext;
        this.sender = sender;
    }
}
