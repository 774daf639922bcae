/*
 * Built through its Builder, which holds mutable fields until build copies them into the record's
 * final fields.
 */
package transport;

/**
 * An event as it is stored: its transport, code, payload, and the times of both clocks at send.
 */
public final class EventRecord {
    private final String transportName;
    private final Integer code;
    private final EncodedPayload encodedPayload;
    private final long uptimeMillis;
    private final long wallTimeMillis;

    /**
     * Reads the builder's fields at this moment. Later setter calls on the same builder don't
     * change this record, and one builder can build several records.
     */
    private EventRecord(Builder builder) {
        this.transportName = builder.transportName;
        this.code = builder.code;
        this.encodedPayload = builder.encodedPayload;
        this.uptimeMillis = builder.uptimeMillis;
        this.wallTimeMillis = builder.wallTimeMillis;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTransportName() {
        return transportName;
    }

    public Integer getCode() {
        return code;
    }

    public EncodedPayload getEncodedPayload() {
        return encodedPayload;
    }

    public long getUptimeMillis() {
        return uptimeMillis;
    }

    public long getWallTimeMillis() {
        return wallTimeMillis;
    }

    public static final class Builder {
        private String transportName;
        /**
         * An Integer so that a record can have no code; LocalEventStore then writes NULL in the
         * code column.
         */
        private Integer code;
        /**
         * Null unless set. LocalEventStore reads its encoding without a check, so a record meant
         * for storing needs a payload.
         */
        private EncodedPayload encodedPayload;
        /**
         * Both times are 0 when their setters are never called, and the store keeps whatever
         * values are here.
         */
        private long uptimeMillis;
        private long wallTimeMillis;

        private Builder() {}

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public Builder setEncodedPayload(EncodedPayload encodedPayload) {
            this.encodedPayload = encodedPayload;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public Builder setWallTimeMillis(long wallTimeMillis) {
            this.wallTimeMillis = wallTimeMillis;
            return this;
        }

        /**
         * Required fields are not checked here. A missing transport name or payload shows up only
         * when the record is stored.
         */
        public EventRecord build() {
            return new EventRecord(this);
        }
    }
}
