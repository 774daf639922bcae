/*
 * Sends error messages with their exception to Android's Log.e under the tag given.
 */
package logging;

import android.util.Log;

public final class Logging {

    private Logging() {}

    public static void error(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
