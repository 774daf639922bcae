package jobs;

/**
 * How uploads would be spaced out. No job uploads, so it sets nothing.
 */
public final class SchedulerConfig {
}
