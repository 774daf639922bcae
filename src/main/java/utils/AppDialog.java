/*
 * Builds a white, padded vertical dialog in code, with an icon, a title, a message and a row
 * holding a positive and a negative button. Both buttons stay hidden until their setters run. Each
 * setter changes one view and returns the same dialog, so calls can be chained before show().
 * show() makes the window background transparent once the dialog is up and, when setLarge was
 * called first, widens the window to the screen width.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A message dialog: tinted icon, title, message and up to two buttons, set up by chained calls.
 */
public class AppDialog extends Dialog {

    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final Button positiveButton;
    private final Button negativeButton;
    /**
     * Read only in show(), so setLarge must be called before show() to widen the window.
     */
    private boolean large;

    public AppDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp turned into whole pixels, e.g. 32 px on a screen of density 2.0, used on all four
        // sides.
        int padding = Math.round(ViewUtils.toPixels(16));
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        LinearLayout buttons = new LinearLayout(context);
        positiveButton = new Button(context);
        negativeButton = new Button(context);
        // Both start GONE, so a dialog that sets only one button shows just that one and leaves no
        // gap for the other.
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        buttons.addView(positiveButton);
        buttons.addView(negativeButton);
        content.addView(icon);
        content.addView(title);
        content.addView(message);
        content.addView(buttons);
        setContentView(content);
    }

    public AppDialog setIcon(int drawable, int color) {
        icon.setImageResource(drawable);
        // color is a color resource id, resolved against the dialog's context before it tints the
        // icon.
        icon.setColorFilter(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public AppDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public AppDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public AppDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        // Showing the button happens only here, so setting its color alone never makes it appear.
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AppDialog setPositiveButtonColor(int color) {
        // The id is resolved to a color for the background, and the text turns white whatever
        // color is given.
        positiveButton.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        positiveButton.setTextColor(Color.WHITE);
        return this;
    }

    public AppDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shown across the whole width of the screen. */
    public AppDialog setLarge() {
        large = true;
        return this;
    }

    @Override
    public void show() {
        // The window is changed after super.show(); with a transparent window background only the
        // content's own white panel is seen.
        super.show();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, but only as tall as the content.
        if (large)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
