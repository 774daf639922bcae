// Stand-in for Google Analytics' entry point (play-services-analytics is not served here, and no
// analytics server is rebuilt): makes the tracker that the app's screens report to.
package analytics;

import android.content.Context;

public class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance(Context context) {
        return INSTANCE;
    }

    /** A tracker for the given tracker configuration (an xml resource). */
    public AnalyticsTracker newTracker(int configResId) {
        return new AnalyticsTracker(configResId);
    }
}
