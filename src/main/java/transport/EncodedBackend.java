package transport;

import java.util.Set;

import api.Encoding;

/**
 * A backend that declares which payload encodings it accepts.
 */
public interface EncodedBackend extends Backend {
    Set<Encoding> getEncodings();
}
