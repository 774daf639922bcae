package request;

/**
 * A request's type, encoded as a varint of its ordinal.
 */
public enum RequestType {
    UNKNOWN,
    DEFAULT
}
