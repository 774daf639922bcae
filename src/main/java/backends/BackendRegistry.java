package backends;

/**
 * The backends that stored events would be uploaded to. No job registers a backend or uploads, so
 * it holds none.
 */
public final class BackendRegistry {
}
