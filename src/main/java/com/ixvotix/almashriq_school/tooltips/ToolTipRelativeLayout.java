/*
 * showToolTip measures the tooltip and converts the anchor's window position into this layout's
 * coordinates. It then places the tooltip with left and top margins and returns the child it
 * added.
 */
package com.ixvotix.almashriq_school.tooltips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import tooltip.ToolTip;
import tooltip.ToolTipBuilder;

/**
 * A layer laid over a screen that shows tooltips: each stands just above its anchor view, centred
 * on it, or below it when there is no room above.
 */
public class ToolTipRelativeLayout extends RelativeLayout {

    public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolTip showToolTip(ToolTipBuilder builder, View anchor) {
        ToolTip toolTip = new ToolTip(getContext(), builder);
        // Measuring before placing gives the size used below: the width is capped at this layout's
        // width and the height is unbounded.
        toolTip.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int[] layoutPlace = new int[2];
        int[] anchorPlace = new int[2];
        getLocationInWindow(layoutPlace);
        anchor.getLocationInWindow(anchorPlace);
        // Example: with the layout at x 0, an anchor at x 100 that is 80 wide, and a tooltip 120
        // wide, left = 100 + (80 - 120) / 2 = 80.
        int left = anchorPlace[0] - layoutPlace[0] + (anchor.getWidth() - toolTip.getMeasuredWidth()) / 2;
        int top = anchorPlace[1] - layoutPlace[1] - toolTip.getMeasuredHeight();
        // A negative top means the tooltip would start above this layout, so it goes just under
        // the anchor instead.
        if (top < 0)
            top = anchorPlace[1] - layoutPlace[1] + anchor.getHeight();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        // Clamps the margin to the range 0 to width minus the tooltip's width, so a computed left
        // of -20 becomes 0.
        lp.leftMargin = Math.max(0, Math.min(left, getWidth() - toolTip.getMeasuredWidth()));
        lp.topMargin = top;
        addView(toolTip, lp);
        return toolTip;
    }
}
