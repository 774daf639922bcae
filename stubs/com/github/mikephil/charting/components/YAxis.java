// Stand-in for MPAndroidChart's YAxis (the library is not served here): a line chart's vertical
// axis on one side, with the lowest value it shows.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    private Float axisMinimum;

    /** Fixes the bottom of the axis; unset, the bottom is the lowest value in the data. */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }
}
