/*
 * The view's look is set once, in the constructor, from the builder's fields. Changing the builder
 * afterwards doesn't reach a tooltip already made.
 */
package tooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A shown tooltip: the builder's text in its colours. A tap removes it and tells its listener;
 * dismiss removes it.
 */
public class ToolTip extends TextView {

    public interface OnToolTipViewClickedListener {
        void onToolTipViewClicked(ToolTip toolTip);
    }

    private OnToolTipViewClickedListener listener;

    public ToolTip(Context context, ToolTipBuilder builder) {
        super(context);
        setText(builder.text);
        setTextColor(builder.textColor);
        setBackgroundColor(builder.backgroundColor);
        setGravity(Gravity.CENTER);
        // 8 dp in pixels: on a screen of density 2.0, 8 × 2.0 = 16 px of padding on each side.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // The tooltip removes itself before calling the listener, so the listener sees it already
        // detached.
        setOnClickListener(view -> {
            dismiss();
            // The listener is optional; with none set, a tap only removes the view.
            if (listener != null)
                listener.onToolTipViewClicked(this);
        });
    }

    public void setOnToolTipViewClickedListener(OnToolTipViewClickedListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        // Does nothing when the view has no parent, as after an earlier dismiss; the parent is
        // assumed to be a ViewGroup.
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
    }
}
