package api;

/**
 * How long a reply stays usable from the cache, in seconds.
 */
public enum CacheAge {
    RealConnection(0),
    VeryLongAge(30 * 24 * 60 * 60);

    final int seconds;

    CacheAge(int seconds) {
        this.seconds = seconds;
    }
}
