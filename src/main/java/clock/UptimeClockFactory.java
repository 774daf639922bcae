package clock;

import android.os.SystemClock;

import inject.Factory;

/**
 * Provides the monotonic clock: milliseconds since boot, deep sleep included.
 */
public final class UptimeClockFactory implements Factory<Clock> {
    private static final UptimeClockFactory INSTANCE = new UptimeClockFactory();

    public static UptimeClockFactory create() {
        return INSTANCE;
    }

    @Override
    public Clock get() {
        return SystemClock::elapsedRealtime;
    }
}
