/*
 * Encodes any object to bytes with one shared encoder built from the request configuration;
 * subclasses expose a Request.
 */
package transport;

import encoders.BinaryEncoder;

import request.Request;

public abstract class EncodedRequest {

    private static final BinaryEncoder ENCODER = BinaryEncoder.builder().configureWith(RequestEncoderConfig.CONFIG).build();

    private EncodedRequest() {}

    public static byte[] encode(Object o) {
        return ENCODER.encode(o);
    }

    public abstract Request request();
}
