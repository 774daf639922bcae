package api;

/**
 * What TransportRuntime.createFactory hands out for one backend.
 */
public interface TransportFactory {
}
