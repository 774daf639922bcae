package exceptions;

/**
 * Unchecked wrapper for any failure to create an instance.
 */
public class InstantiatorException extends RuntimeException {

    public InstantiatorException(Throwable cause) {
        super(cause);
    }
}
