package eventbus;

/**
 * Unchecked failure of the event bus.
 */
public class EventBusException extends RuntimeException {

    public EventBusException(String message) {
        super(message);
    }
}
