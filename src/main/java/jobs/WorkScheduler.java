package jobs;

/**
 * What would schedule the uploads of stored events. No job uploads, so it has no members.
 */
public final class WorkScheduler {
}
