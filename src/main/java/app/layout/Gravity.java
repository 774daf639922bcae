/*
 * Maps three horizontal positions to Android values in two forms: layout gravity flags and view
 * text-alignment constants. getGravity returns START, CENTER_HORIZONTAL or END for use on views
 * and layouts. getRelativeGravity returns the matching TEXT_ALIGNMENT value, which needs API 17.
 */
package app.layout;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public enum Gravity {
    START, CENTER, END;

    /**
     * Because this is fixed true, getGravity yields START and END, which mirror under
     * right-to-left layout direction instead of staying on a fixed side.
     */
    private final static boolean useRelativeGravity = true;

    @SuppressLint("RtlHardcoded")
    public int getGravity() {
        switch (this) {
            case START:
                return useRelativeGravity ? android.view.Gravity.START : android.view.Gravity.LEFT;
            case CENTER:
                return android.view.Gravity.CENTER_HORIZONTAL;
            case END:
                return useRelativeGravity ? android.view.Gravity.END : android.view.Gravity.RIGHT;
            default:
                throw new IllegalStateException("Invalid gravity constant");
        }
    }

    // Text alignment matching this position
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int getRelativeGravity() {
        switch (this) {
            case CENTER:
                return View.TEXT_ALIGNMENT_CENTER;
            case END:
                return View.TEXT_ALIGNMENT_VIEW_END;
            // START lands here, aligning text to the view's start edge.
            default:
                return View.TEXT_ALIGNMENT_VIEW_START;
        }
    }
}
