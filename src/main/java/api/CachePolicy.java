package api;

/**
 * FromCache stores replies and answers from a stored one, within its CacheAge, when the server
 * can't be reached. NoCache always asks the server.
 */
public enum CachePolicy {
    FromCache,
    NoCache
}
