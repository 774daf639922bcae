// Stand-in for MPAndroidChart's PieChart (the library is not served here): a View that draws one
// slice an entry in the data set's colours, with the entry's label and value on it, and the legend
// of labels below the pie.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Draws one slice for each entry, starting at the top and sized by its share of the total, with
 * the entry's label and value at 0.6 of the radius and a legend row below. Unlike MPAndroidChart's
 * PieChart, it draws a full disc with no hole in the centre. With no data it draws only the
 * description rather than the library's no-data text.
 */
public class PieChart extends Chart {

    private static final float ENTRY_LABEL_SIZE = 13f;

    private final Legend legend = new Legend();
    private PieData data;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface = Typeface.DEFAULT;
    /** The share of each slice's angle drawn so far: 1 unless an animation runs. */
    private float phase = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    /** Grows the slices from nothing to their full angles over the given milliseconds. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDescription(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry e : entries) {
            total += e.getY();
        }
        float legendHeight = legend.isEnabled() && !legend.isDrawInside()
                ? dp(legend.getTextSize() + legend.getYOffset() + 10) : 0;
        float size = Math.min(getWidth(), getHeight() - legendHeight) - dp(10);
        float radius = size / 2;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        ValueFormatter values = new ValueFormatter();
        float angle = 270f; // the first slice starts at the top
        for (int i = 0; i < entries.size() && total > 0; i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getY() / total * 360f * phase;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (sweep > 0) {
                double middle = Math.toRadians(angle + sweep / 2);
                float x = cx + (float) Math.cos(middle) * radius * 0.6f;
                float y = cy + (float) Math.sin(middle) * radius * 0.6f;
                textPaint(ENTRY_LABEL_SIZE, entryLabelColor, Paint.Align.CENTER)
                        .setTypeface(entryLabelTypeface);
                canvas.drawText(e.getLabel(), x, y, paint);
                if (set.isDrawValues()) {
                    textPaint(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER)
                            .setTypeface(set.getValueTypeface());
                    canvas.drawText(values.getFormattedValue(e.getY()), x,
                            y + dp(set.getValueTextSize() + 2), paint);
                }
            }
            angle += sweep;
        }
        drawLegend(canvas, set);
    }

    /** One row, centred at the bottom: a colour square and the label of each entry. */
    private void drawLegend(Canvas canvas, PieDataSet set) {
        if (!legend.isEnabled()) {
            return;
        }
        textPaint(legend.getTextSize(), Color.DKGRAY, Paint.Align.LEFT).setTypeface(null);
        float box = dp(legend.getTextSize());
        float gap = dp(4);
        float width = 0;
        for (PieEntry e : set.getEntries()) {
            width += box + gap + paint.measureText(e.getLabel()) + dp(legend.getXEntrySpace());
        }
        // The row is always centred, whatever alignment is set, where the library's default legend
        // sits at the bottom left.
        float x = (getWidth() - width + dp(legend.getXEntrySpace())) / 2f;
        float baseline = getHeight() - dp(legend.getYOffset()) - dp(5);
        for (int i = 0; i < set.getEntries().size(); i++) {
            String label = set.getEntries().get(i).getLabel();
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            x += box + gap;
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + dp(legend.getXEntrySpace());
        }
    }
}
