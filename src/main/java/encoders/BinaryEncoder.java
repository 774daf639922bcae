/*
 * The builder stores a config, and encode checks that the config accepts the object before handing
 * it to ProtoEncoder.
 */
package encoders;

import encoding.ProtoEncoder;

import transport.RequestEncoderConfig;

/**
 * Encodes the message types its config names into protocol-buffer wire format.
 */
public final class BinaryEncoder {
    private final RequestEncoderConfig config;

    private BinaryEncoder(RequestEncoderConfig config) {
        this.config = config;
    }

    public static Builder builder() {
        return new Builder();
    }

    public byte[] encode(Object o) {
        // Rejects types the config does not name before any reflection runs.
        if (!config.encodes(o)) {
            throw new IllegalArgumentException("No encoder for " + o.getClass().getName());
        }
        return ProtoEncoder.encode(o);
    }

    public static final class Builder {
        private RequestEncoderConfig config;

        private Builder() {}

        public Builder configureWith(RequestEncoderConfig config) {
            this.config = config;
            return this;
        }

        /**
         * build does not check that a config was set, so configureWith must be called before build
         * for encode to work.
         */
        public BinaryEncoder build() {
            return new BinaryEncoder(config);
        }
    }
}
