// Stand-in for MPAndroidChart's LineChart (the library is not served here): a View that draws its
// data sets as lines through their points, over an x-axis labelled by the axis's ValueFormatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each line data set as straight segments through its points, scaled so the data's x and y
 * extremes fill the area inside the margins. With no points it draws only the description, where
 * MPAndroidChart writes its no-data text. It draws no legend of data sets, which the library shows
 * by default.
 */
public class LineChart extends Chart {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDescription(canvas);
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : ((LineDataSet) set).getEntries()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMin > xMax) {
            return; // no points
        }
        // The y range runs from the data's lowest value (or a fixed axis minimum) to its highest,
        // without the extra space above and below that the library's YAxis adds by default.
        float yLow = axisLeft.getAxisMinimum(yMin);
        float yHigh = yMax > yLow ? yMax : yLow + 1f;
        float xRange = xMax > xMin ? xMax - xMin : 1f;

        float labelSize = dp(xAxis.getTextSize());
        float left = axisLeft.isEnabled() ? dp(30) : dp(10);
        float right = getWidth() - (axisRight.isEnabled() ? dp(30) : dp(10));
        float top = dp(15);
        float bottom = getHeight() - labelSize - dp(xAxis.getYOffset()) - dp(5);

        drawYAxis(canvas, axisLeft, left - dp(3), Paint.Align.RIGHT, yMin, yHigh, top, bottom);
        drawYAxis(canvas, axisRight, right + dp(3), Paint.Align.LEFT, yMin, yHigh, top, bottom);
        if (xAxis.isDrawAxisLine()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        float step = xAxis.labelStep(xMax - xMin);
        int labels = (int) Math.floor((xMax - xMin) / step + 0.001f) + 1;
        for (int i = 0; i < labels; i++) {
            float x = xMin + i * step;
            float px = left + (x - xMin) / xRange * (right - left);
            if (xAxis.isDrawGridLines()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(dp(1));
                canvas.drawLine(px, top, px, bottom, paint);
            }
            Paint.Align align = Paint.Align.CENTER;
            if (xAxis.isAvoidFirstLastClipping() && labels > 1) {
                align = i == 0 ? Paint.Align.LEFT : i == labels - 1 ? Paint.Align.RIGHT : align;
            }
            textPaint(xAxis.getTextSize(), Color.DKGRAY, align).setTypeface(null);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px,
                    bottom + dp(xAxis.getYOffset()) + labelSize, paint);
        }

        ValueFormatter values = new ValueFormatter();
        for (ILineDataSet s : data.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            Path path = new Path();
            float[][] points = new float[set.getEntries().size()][];
            for (int i = 0; i < points.length; i++) {
                Entry e = set.getEntries().get(i);
                points[i] = new float[]{left + (e.getX() - xMin) / xRange * (right - left),
                        bottom - (e.getY() - yLow) / (yHigh - yLow) * (bottom - top)};
                if (i == 0) {
                    path.moveTo(points[i][0], points[i][1]);
                } else {
                    path.lineTo(points[i][0], points[i][1]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            for (int i = 0; i < points.length; i++) {
                if (set.isDrawCircles()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    // Circles are solid discs here, where the library by default draws each with a
                    // hole in it.
                    canvas.drawCircle(points[i][0], points[i][1], dp(set.getCircleRadius()), paint);
                }
                if (set.isDrawValues()) {
                    textPaint(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER)
                            .setTypeface(set.getValueTypeface());
                    canvas.drawText(values.getFormattedValue(set.getEntries().get(i).getY()),
                            points[i][0], points[i][1] - dp(set.getCircleRadius() + 4), paint);
                }
            }
        }
    }

    /** The axis's lowest and highest value beside the plot, when the axis is enabled. */
    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, float dataMin,
                           float dataMax, float top, float bottom) {
        if (!axis.isEnabled()) {
            return;
        }
        ValueFormatter values = new ValueFormatter();
        textPaint(axis.getTextSize(), Color.DKGRAY, align).setTypeface(null);
        // Only the bottom and top values are written here, where the library's axis writes a row
        // of evenly spaced labels.
        canvas.drawText(values.getFormattedValue(axis.getAxisMinimum(dataMin)), x, bottom, paint);
        canvas.drawText(values.getFormattedValue(dataMax), x, top + dp(axis.getTextSize()), paint);
    }
}
