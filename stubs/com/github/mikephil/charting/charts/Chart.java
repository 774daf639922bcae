// Stand-in for MPAndroidChart's Chart (the library is not served here): what the line and pie
// charts share, a description text and dp sizes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;

public abstract class Chart extends View {

    private Description description = new Description();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** A text paint in the given size (dp), colour and typeface. */
    protected Paint textPaint(float size, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(size));
        paint.setColor(color);
        paint.setTextAlign(align);
        return paint;
    }

    protected void drawDescription(Canvas canvas) {
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint(description.getTextSize(), Color.BLACK, Paint.Align.RIGHT).setTypeface(null);
            canvas.drawText(description.getText(), getWidth() - dp(5),
                    getHeight() - dp(description.getYOffset()), paint);
        }
    }
}
