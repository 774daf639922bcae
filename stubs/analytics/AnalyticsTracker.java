// Stand-in for Google Analytics' Tracker (play-services-analytics is not served here, and no
// analytics server is rebuilt): a hit that it is sent is tagged with the current screen's name
// and written to the log instead of the network.
package analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {

    private final int configResId;
    private String screenName;

    AnalyticsTracker(int configResId) {
        this.configResId = configResId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("screenName", screenName);
        Log.i("Analytics", "tracker " + configResId + " hit " + sent);
    }
}
