package request;

/**
 * One item of a request, a nested message; Request reads no field of it, so it has none.
 */
public final class Item {
}
