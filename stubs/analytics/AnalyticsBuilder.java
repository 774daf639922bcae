// Stand-in for Google Analytics' screen-view hit builder (play-services-analytics is not served
// here): builds the hit that a tracker sends when a screen is shown.
package analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsBuilder {

    public Map<String, String> build() {
        Map<String, String> hit = new HashMap<>();
        hit.put("hitType", "screenview");
        return hit;
    }
}
