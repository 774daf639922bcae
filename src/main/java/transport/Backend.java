package transport;

/**
 * A destination for events: its name and the extra bytes its context carries.
 */
public interface Backend {
    String getName();

    byte[] getExtras();
}
