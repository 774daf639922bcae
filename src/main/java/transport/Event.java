package transport;

/**
 * What a sender says of an event besides its payload: its code, which may be null, and its priority.
 */
public final class Event {
    private final Integer code;
    private final int priority;

    public Event(Integer code, int priority) {
        this.code = code;
        this.priority = priority;
    }

    public Integer getCode() {
        return code;
    }

    public int getPriority() {
        return priority;
    }
}
