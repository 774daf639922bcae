/*
 * Static helpers for screen-dependent layout and user feedback: two screen-size checks read from
 * the activity's configuration, a dp-to-pixel conversion that uses the system display density, and
 * a toast or a snackbar shown on a given activity.
 */
package utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Screen size checks, dp to pixels, and short messages.
 */
public class ViewUtils {

    public static boolean isTablet(FragmentActivity activity) {
        // A smallest width of 600 dp or more counts as a tablet, so a phone whose short side is
        // 411 dp gives false.
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLargeScreen(FragmentActivity activity) {
        // The mask keeps only the size bits of screenLayout, so both LARGE and XLARGE pass.
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** dp to pixels on this device's screen. */
    public static float toPixels(int dp) {
        // Uses the system display density rather than an activity's, e.g. 16 dp at density 2.625
        // gives 42.0.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void showToast(FragmentActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(FragmentActivity activity, String message) {
        // Anchored to the activity's root content view, so that view must already be set.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }
}
