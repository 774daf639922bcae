/*
 * Gson model for one monthly point of the chart response, with every field read as text.
 */
package com.ixvotix.almashriq_school.features.marks_details_feature;

import com.google.gson.annotations.SerializedName;

public class MarksChart {

    @SerializedName("Average")
    private String average;
    @SerializedName("Month")
    private String month;
    @SerializedName("SubjectMaxMark")
    private String subjectMaxMark;

    /**
     * Parses the average text; null or non-numeric text gives 0, and the fragment drops points
     * whose average is 0, so such months are not plotted. For example, "72.5" plots 72.5 and "n/a"
     * is skipped.
     */
    public float getAverage() {
        try {
            return Float.parseFloat(average);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    public String getMonth() {
        return month;
    }

    public String getSubjectMaxMark() {
        return subjectMaxMark;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSubjectMaxMark(String subjectMaxMark) {
        this.subjectMaxMark = subjectMaxMark;
    }
}
