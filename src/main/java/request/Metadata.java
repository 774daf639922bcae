package request;

/**
 * A request's metadata, a nested message; Request reads no field of it, so it has none.
 */
public final class Metadata {
}
