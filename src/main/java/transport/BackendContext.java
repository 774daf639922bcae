/*
 * The builder sets the name and extras with priority 0, and withPriority makes copies at other
 * priorities; all fields are final.
 */
package transport;

/**
 * Where an event goes: the backend's name and extras, and the event's priority.
 */
public final class BackendContext {
    private final String backendName;
    private final byte[] extras;
    private final int priority;

    private BackendContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        // The array is kept as given, not copied. Changes to it show through getExtras and in
        // every copy made by withPriority.
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * A copy of this context with the given priority.
     */
    public BackendContext withPriority(int priority) {
        // The name and extras array are shared with this context; only the priority differs. This
        // is the only way to get a non-zero priority.
        return new BackendContext(backendName, extras, priority);
    }

    public static final class Builder {
        private String backendName;
        private byte[] extras;

        private Builder() {}

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        public BackendContext build() {
            // Priority always starts at 0; a name or extras that was never set stays null.
            return new BackendContext(backendName, extras, 0);
        }
    }
}
