package clock;

import inject.Factory;

/**
 * Provides the wall clock: milliseconds since the epoch.
 */
public final class WallClockFactory implements Factory<Clock> {
    private static final WallClockFactory INSTANCE = new WallClockFactory();

    public static WallClockFactory create() {
        return INSTANCE;
    }

    @Override
    public Clock get() {
        return System::currentTimeMillis;
    }
}
