package jobs;

/**
 * What would send stored events to their backends. No job uploads, and TransportRuntime only hands
 * it out (getUploader), so it has no members.
 */
public final class Uploader {
}
