/*
 * Pairs one month's date, as epoch milliseconds, with that month's average, so the fragment can
 * sort chart points by date before giving them x indices.
 */
package com.ixvotix.almashriq_school.features.marks_details_feature;

public class EnteryHelper {
    private long date;
    private float average;

    public EnteryHelper(long date, float average) {
        this.date = date;
        this.average = average;
    }

    public float getAverage() {
        return average;
    }

    public long getDate() {
        return date;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
