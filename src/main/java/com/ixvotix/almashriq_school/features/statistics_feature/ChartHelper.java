package com.ixvotix.almashriq_school.features.statistics_feature;

/**
 * One label of a line chart's x-axis: the point's x index and the value its label shows (a month
 * in epoch milliseconds).
 */
public class ChartHelper {
    private int x;
    private long value;

    public ChartHelper(int x, long value) {
        this.x = x;
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
